package com.raltalor.android.common.presentation;

/**
 * Only instance; the private constructor blocks others, so identity checks are enough.
 */
public final class Ping extends ProfileEvent {
    public static final Ping instance = new Ping();

    private Ping() {
        super(null);
    }
}
