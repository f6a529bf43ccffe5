package com.raltalor.android.common.presentation;

/**
 * Only instance; the private constructor blocks others, so identity checks are enough.
 */
public final class Pause extends ViewState {
    public static final Pause instance = new Pause();

    private Pause() {
        super(null);
    }
}
