package com.raltalor.android.length;

/**
 * Singleton error with no fields. Only one instance ever exists.
 */
public final class Optional extends ValidationError {
    public static final Optional instance = new Optional();

    private Optional() {
    }
}
