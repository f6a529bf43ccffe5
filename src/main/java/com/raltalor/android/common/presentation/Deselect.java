package com.raltalor.android.common.presentation;

/**
 * Only instance; the private constructor blocks others, so identity checks are enough.
 */
public final class Deselect extends ViewState {
    public static final Deselect instance = new Deselect();

    private Deselect() {
        super(null);
    }
}
