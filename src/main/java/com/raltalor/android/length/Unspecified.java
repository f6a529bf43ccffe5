package com.raltalor.android.length;

/**
 * Shared singleton. Compare by identity, since the constructor is private.
 */
public final class Unspecified extends ValidationResult {
    public static final Unspecified instance = new Unspecified();

    private Unspecified() {
    }
}
