package com.raltalor.android.common.presentation;

/**
 * Only instance; the private constructor blocks others, so identity checks are enough.
 */
public final class Offline extends ViewCommand {
    public static final Offline instance = new Offline();

    private Offline() {
        super(null);
    }
}
