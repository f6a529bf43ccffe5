package com.raltalor.android.length;

/**
 * Singleton error with no fields. Only one instance ever exists.
 */
public final class Fixed extends ValidationError {
    public static final Fixed instance = new Fixed();

    private Fixed() {
    }
}
