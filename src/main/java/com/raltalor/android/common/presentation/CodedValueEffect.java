/*
 * Immutable view effect that pairs a value of any type with an integer code, both fixed at
 * construction.
 */
package com.raltalor.android.common.presentation;

public final class CodedValueEffect<T> extends ViewEffect {
    private final int code;
    private final T value;

    public CodedValueEffect(T value, int code) {
        super(null);
        this.value = value;
        this.code = code;
    }
}
