package com.raltalor.android.common.presentation;

/**
 * Only instance; the private constructor blocks others, so identity checks are enough.
 */
public final class Reset extends ViewState {
    public static final Reset instance = new Reset();

    private Reset() {
        super(null);
    }
}
