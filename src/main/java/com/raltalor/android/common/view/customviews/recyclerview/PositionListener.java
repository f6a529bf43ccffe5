/*
 * Single-method callback through which a caller reports a selected int position.
 */
package com.raltalor.android.common.view.customviews.recyclerview;

public interface PositionListener {
    void onPositionSelected(int lastFullyVisibleItemPosition);
}
