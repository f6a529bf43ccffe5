/*
 * Sealed root for filter actions, of which SportsFiltersAction is one subclass.
 */
package com.raltalor.android.search.mapping.state

sealed class SearchFiltersAction
