package com.raltalor.android.common.presentation;

/**
 * Only instance; the private constructor blocks others, so identity checks are enough.
 */
public final class Refresh extends ProfileEvent {
    public static final Refresh instance = new Refresh();

    private Refresh() {
        super(null);
    }
}
