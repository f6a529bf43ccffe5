package com.raltalor.android.common.presentation;

/**
 * Only instance; the private constructor blocks others, so identity checks are enough.
 */
public final class Refreshing extends ViewState {
    public static final Refreshing instance = new Refreshing();

    private Refreshing() {
        super(null);
    }
}
