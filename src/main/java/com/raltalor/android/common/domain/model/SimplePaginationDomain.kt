/*
 * One page of items, where moreItems tells whether another page follows.
 */
package com.raltalor.android.common.domain.model

class SimplePaginationDomain<T>(
    val data: List<T>,
    val moreItems: Boolean
)
