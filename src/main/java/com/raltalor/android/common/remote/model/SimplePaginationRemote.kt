/*
 * Holds one page of items and a flag telling whether more items exist.
 */
package com.raltalor.android.common.remote.model

class SimplePaginationRemote<T>(
    val data: List<T>,
    val moreItems: Boolean
)
