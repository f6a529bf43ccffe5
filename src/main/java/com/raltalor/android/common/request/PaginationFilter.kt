package com.raltalor.android.common.request

/**
 * A page of one month: [fromId] is the year, [toId] the month (1-12); both null for all months.
 */
class PaginationFilter(val pagination: Pagination, year: Int? = null, month: Int? = null) {
    val fromId: Int? = year
    val toId: Int? = month
}
