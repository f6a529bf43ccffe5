package com.raltalor.android.common.presentation;

/**
 * Only instance; the private constructor blocks others, so identity checks are enough.
 */
public final class Reload extends ProfileEvent {
    public static final Reload instance = new Reload();

    private Reload() {
        super(null);
    }
}
