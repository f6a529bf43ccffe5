package com.raltalor.android.common.presentation;

/**
 * Only instance; the private constructor blocks others, so identity checks are enough.
 */
public final class Swipe extends ProfileEvent {
    public static final Swipe instance = new Swipe();

    private Swipe() {
        super(null);
    }
}
