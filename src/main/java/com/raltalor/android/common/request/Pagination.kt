package com.raltalor.android.common.request

/**
 * An index page: [page] is the first index (from), [pageSize] the count (to).
 */
class Pagination(val page: Int = 0, size: Int = 20, val ascending: Boolean = false) {
    val pageSize: Int = size
    val from: Int get() = page
    val to: Int get() = pageSize
}
