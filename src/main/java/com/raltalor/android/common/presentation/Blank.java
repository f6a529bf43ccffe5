package com.raltalor.android.common.presentation;

/**
 * Only instance; the private constructor blocks others, so identity checks are enough.
 */
public final class Blank extends ViewState {
    public static final Blank instance = new Blank();

    private Blank() {
        super(null);
    }
}
