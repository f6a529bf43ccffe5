package com.raltalor.android.common.presentation

/**
 * The name the post lists use for a [PagedItemsState]: a value and the position it belongs to.
 */
typealias PagedValue<T> = PagedItemsState<T>
