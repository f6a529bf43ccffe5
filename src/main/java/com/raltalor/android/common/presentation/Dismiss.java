package com.raltalor.android.common.presentation;

/**
 * Only instance; the private constructor blocks others, so identity checks are enough.
 */
public final class Dismiss extends ViewState {
    public static final Dismiss instance = new Dismiss();

    private Dismiss() {
        super(null);
    }
}
