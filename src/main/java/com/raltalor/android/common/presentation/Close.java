package com.raltalor.android.common.presentation;

/**
 * Only instance; the private constructor blocks others, so identity checks are enough.
 */
public final class Close extends ProfileEvent {
    public static final Close instance = new Close();

    private Close() {
        super(null);
    }
}
