package com.raltalor.android.common.presentation;

/**
 * Only instance; the private constructor blocks others, so identity checks are enough.
 */
public final class Start extends ViewState {
    public static final Start instance = new Start();

    private Start() {
        super(null);
    }
}
