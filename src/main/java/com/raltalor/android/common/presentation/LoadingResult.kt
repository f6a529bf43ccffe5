package com.raltalor.android.common.presentation

/**
 * The name the post lists use for a [PagedValueState]: a value and the position it belongs to.
 */
typealias LoadingResult<T> = PagedValueState<T>
