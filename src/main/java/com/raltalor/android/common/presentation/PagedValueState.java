/*
 * View result that holds a generic value and an integer count, each stored unchanged and read back
 * through its getter; neither can change afterwards.
 */
package com.raltalor.android.common.presentation;

public final class PagedValueState<T> extends ViewResultBase {
    private final int count;
    private final T value;

    public PagedValueState(T value, int count) {
        super(null);
        this.value = value;
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final T getValue() {
        return this.value;
    }
}
