/*
 * Profile event that carries one text string, stored as given and returned by getText.
 */
package com.raltalor.android.common.presentation;

public final class TextAction extends ProfileEvent {
    private final String text;

    public TextAction(String text) {
        super(null);
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }
}
