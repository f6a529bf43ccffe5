package com.raltalor.android.common.presentation;

/**
 * Only instance; the private constructor blocks others, so identity checks are enough.
 */
public final class Stop extends ViewState {
    public static final Stop instance = new Stop();

    private Stop() {
        super(null);
    }
}
