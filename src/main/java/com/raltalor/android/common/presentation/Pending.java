package com.raltalor.android.common.presentation;

/**
 * Only instance; the private constructor blocks others, so identity checks are enough.
 */
public final class Pending extends ViewState {
    public static final Pending instance = new Pending();

    private Pending() {
        super(null);
    }
}
