package com.raltalor.android.common.presentation;

/**
 * Only instance; the private constructor blocks others, so identity checks are enough.
 */
public final class Idle extends ViewAction {
    public static final Idle instance = new Idle();

    private Idle() {
        super(null);
    }
}
