package com.raltalor.android.common.presentation;

/**
 * Only instance; the private constructor blocks others, so identity checks are enough.
 */
public final class Load extends ProfileEvent {
    public static final Load instance = new Load();

    private Load() {
        super(null);
    }
}
