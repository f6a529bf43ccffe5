package com.raltalor.android.common.presentation.extensions

/**
 * True when both lists hold the same elements, in any order.
 */
fun <T> List<T>.hasSameContent(other: List<T>): Boolean =
    size == other.size && groupingBy { it }.eachCount() == other.groupingBy { it }.eachCount()
