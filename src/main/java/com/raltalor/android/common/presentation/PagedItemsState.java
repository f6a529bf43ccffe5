/*
 * View result that pairs a value of any type with an integer count; both are set once in the
 * constructor, value first and then count.
 */
package com.raltalor.android.common.presentation;

public final class PagedItemsState<T> extends ViewResultBase {
    private final int count;
    private final T value;

    public PagedItemsState(T value, int count) {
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
