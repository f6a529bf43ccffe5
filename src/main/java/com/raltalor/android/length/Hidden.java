package com.raltalor.android.length;

/**
 * Singleton error with no fields. Only one instance ever exists.
 */
public final class Hidden extends ValidationError {
    public static final Hidden instance = new Hidden();

    private Hidden() {
    }
}
