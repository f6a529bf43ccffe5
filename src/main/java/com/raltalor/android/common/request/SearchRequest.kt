package com.raltalor.android.common.request

/**
 * One cursor page: [query] is the cursor sent to the API (null for the first page).
 */
class SearchRequest(cursor: String? = null, val limit: Int = 20, val hardRefresh: Boolean = false) {
    val query: String? = cursor

    constructor(filter: String?, limit: Int) : this(cursor = filter, limit = limit)
}
