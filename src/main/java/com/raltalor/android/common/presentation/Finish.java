package com.raltalor.android.common.presentation;

/**
 * Only instance; the private constructor blocks others, so identity checks are enough.
 */
public final class Finish extends ViewState {
    public static final Finish instance = new Finish();

    private Finish() {
        super(null);
    }
}
