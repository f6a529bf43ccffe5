package com.raltalor.android.common.presentation;

/**
 * Only instance; the private constructor blocks others, so identity checks are enough.
 */
public final class Hide extends ViewState {
    public static final Hide instance = new Hide();

    private Hide() {
        super(null);
    }
}
