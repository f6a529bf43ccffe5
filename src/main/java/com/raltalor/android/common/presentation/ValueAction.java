/*
 * Profile event that wraps one value of any type, returned unchanged by getValue.
 */
package com.raltalor.android.common.presentation;

public final class ValueAction<T> extends ProfileEvent {
    private final T value;

    public ValueAction(T value) {
        super(null);
        this.value = value;
    }

    public final T getValue() {
        return this.value;
    }
}
