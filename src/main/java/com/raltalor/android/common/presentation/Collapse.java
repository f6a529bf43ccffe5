package com.raltalor.android.common.presentation;

/**
 * Only instance; the private constructor blocks others, so identity checks are enough.
 */
public final class Collapse extends ViewState {
    public static final Collapse instance = new Collapse();

    private Collapse() {
        super(null);
    }
}
