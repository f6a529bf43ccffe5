package com.raltalor.android.common.presentation;

/**
 * Only instance; the private constructor blocks others, so identity checks are enough.
 */
public final class Expand extends ViewState {
    public static final Expand instance = new Expand();

    private Expand() {
        super(null);
    }
}
