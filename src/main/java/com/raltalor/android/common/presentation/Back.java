package com.raltalor.android.common.presentation;

/**
 * Only instance; the private constructor blocks others, so identity checks are enough.
 */
public final class Back extends ProfileEvent {
    public static final Back instance = new Back();

    private Back() {
        super(null);
    }
}
