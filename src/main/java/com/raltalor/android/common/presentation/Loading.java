package com.raltalor.android.common.presentation;

/**
 * Only instance; the private constructor blocks others, so identity checks are enough.
 */
public final class Loading extends ViewState {
    public static final Loading instance = new Loading();

    private Loading() {
        super(null);
    }
}
