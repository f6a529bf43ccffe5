package com.raltalor.android.length;

/**
 * Singleton error. Check for it with an identity or type test.
 */
public final class Required extends ValidationError {
    public static final Required instance = new Required();

    private Required() {
    }
}
