package com.raltalor.android.common.presentation;

/**
 * Only instance; the private constructor blocks others, so identity checks are enough.
 */
public final class Scroll extends ProfileEvent {
    public static final Scroll instance = new Scroll();

    private Scroll() {
        super(null);
    }
}
