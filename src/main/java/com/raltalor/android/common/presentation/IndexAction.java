/*
 * Profile event that carries one integer index, fixed at construction and read back through
 * getIndex.
 */
package com.raltalor.android.common.presentation;

public final class IndexAction extends ProfileEvent {
    private final int index;

    public IndexAction(int index) {
        super(null);
        this.index = index;
    }

    public final int getIndex() {
        return this.index;
    }
}
