package com.raltalor.android.common.presentation;

/**
 * Only instance; the private constructor blocks others, so identity checks are enough.
 */
public final class Open extends ViewState {
    public static final Open instance = new Open();

    private Open() {
        super(null);
    }
}
