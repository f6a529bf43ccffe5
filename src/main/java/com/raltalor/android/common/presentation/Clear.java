package com.raltalor.android.common.presentation;

/**
 * Only instance; the private constructor blocks others, so identity checks are enough.
 */
public final class Clear extends ViewState {
    public static final Clear instance = new Clear();

    private Clear() {
        super(null);
    }
}
