/*
 * Holds one page of items with a nullable next cursor; headCursor defaults to null when it is left
 * out.
 */
package com.raltalor.android.common.remote.model

class CursorPaginationRemote<T>(
    val data: List<T>,
    val nextCursor: String?,
    val headCursor: String? = null,
)
