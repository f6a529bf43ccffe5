package com.raltalor.android.common.presentation;

/**
 * Only instance; the private constructor blocks others, so identity checks are enough.
 */
public final class Empty extends ViewState {
    public static final Empty instance = new Empty();

    private Empty() {
        super(null);
    }
}
