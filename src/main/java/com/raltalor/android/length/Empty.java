package com.raltalor.android.length;

/**
 * Shared singleton result. Compare by identity.
 */
public final class Empty extends ValidationResult {
    public static final Empty instance = new Empty();

    private Empty() {
    }
}
