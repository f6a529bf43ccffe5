package com.raltalor.android.length;

/**
 * Singleton error with no fields. Only one instance ever exists.
 */
public final class Any extends ValidationError {
    public static final Any instance = new Any();

    private Any() {
    }
}
