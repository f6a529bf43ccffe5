/*
 * ViewCommand carrying only the search term as a string.
 */
package com.raltalor.android.common.presentation

class SearchRequested(
        val searchTerm: String) : ViewCommand()
