package com.raltalor.android.common.presentation;

/**
 * Only instance; the private constructor blocks others, so identity checks are enough.
 */
public final class NoConnection extends ViewCommand {
    public static final NoConnection instance = new NoConnection();

    private NoConnection() {
        super(null);
    }
}
