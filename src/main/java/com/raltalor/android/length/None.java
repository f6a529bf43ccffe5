package com.raltalor.android.length;

/**
 * Shared singleton result. Compare by identity.
 */
public final class None extends ValidationResult {
    public static final None instance = new None();

    private None() {
    }
}
