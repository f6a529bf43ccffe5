package com.raltalor.android.common.request

/**
 * A month range: [from] is the year, [to] the month (1-12); both null for all time.
 */
class IdRange(year: Int? = null, month: Int? = null) {
    val from: Int? = year
    val to: Int? = month
}
