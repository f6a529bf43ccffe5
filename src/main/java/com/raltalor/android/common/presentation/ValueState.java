/*
 * View action that wraps one generic value, stored once and returned as given by getValue.
 */
package com.raltalor.android.common.presentation;

public final class ValueState<T> extends ViewAction {
    private final T value;

    public ValueState(T value) {
        super(null);
        this.value = value;
    }

    public final T getValue() {
        return this.value;
    }
}
