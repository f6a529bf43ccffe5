package com.raltalor.android.length;

@kotlin.Deprecated(message = "Use LengthWithValues instead")
public final class Legacy extends ValidationError {
    /**
     * Singleton kept for existing callers. New code gets a warning.
     */
    public static final Legacy instance = new Legacy();

    private Legacy() {
    }
}
