package com.raltalor.android.common.presentation;

/**
 * Only instance; the private constructor blocks others, so identity checks are enough.
 */
public final class Success extends ViewState {
    public static final Success instance = new Success();

    private Success() {
        super(null);
    }
}
