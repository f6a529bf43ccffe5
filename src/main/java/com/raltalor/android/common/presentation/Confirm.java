package com.raltalor.android.common.presentation;

/**
 * Only instance; the private constructor blocks others, so identity checks are enough.
 */
public final class Confirm extends ViewState {
    public static final Confirm instance = new Confirm();

    private Confirm() {
        super(null);
    }
}
