package com.raltalor.android.common.presentation;

/**
 * Only instance; the private constructor blocks others, so identity checks are enough.
 */
public final class Tap extends ProfileEvent {
    public static final Tap instance = new Tap();

    private Tap() {
        super(null);
    }
}
