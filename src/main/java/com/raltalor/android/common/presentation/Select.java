package com.raltalor.android.common.presentation;

/**
 * Only instance; the private constructor blocks others, so identity checks are enough.
 */
public final class Select extends ViewState {
    public static final Select instance = new Select();

    private Select() {
        super(null);
    }
}
