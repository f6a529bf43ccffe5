/*
 * View action that carries one ViewState, stored as given and returned through getCause.
 */
package com.raltalor.android.common.presentation;

public final class WrappedState extends ViewAction {
    private final ViewState cause;

    public WrappedState(ViewState cause) {
        super(null);
        this.cause = cause;
    }

    public final ViewState getCause() {
        return this.cause;
    }
}
