/*
 * Immutable search parameters: a query, a required SearchRequest, an optional Pagination, country
 * codes and sport ids, optional numeric bounds and step, and includeAll, which defaults to true.
 */
package com.raltalor.android.search.params

import com.raltalor.android.common.request.Pagination
import com.raltalor.android.common.request.SearchRequest

class SearchFilter(
    val query: String,
    val pagination: SearchRequest,
    val criteria: Pagination?,
    val enabled: Boolean?,
    val countryCodes: List<String>,
    val sportIds: List<Int>,
    val minValue: Int? = null,
    val maxValue: Int? = null,
    val step: Int? = null,
    val includeAll: Boolean = true
)
