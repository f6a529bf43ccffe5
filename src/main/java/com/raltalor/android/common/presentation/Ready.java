package com.raltalor.android.common.presentation;

/**
 * Only instance; the private constructor blocks others, so identity checks are enough.
 */
public final class Ready extends ViewState {
    public static final Ready instance = new Ready();

    private Ready() {
        super(null);
    }
}
