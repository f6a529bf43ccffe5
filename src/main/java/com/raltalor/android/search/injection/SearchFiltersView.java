/*
 * Contract for a view that receives a filter configuration, a filter reset, or a new search term.
 */
package com.raltalor.android.search.injection;

import com.raltalor.android.search.presentation.utils.SearchFiltersConfiguration;

public interface SearchFiltersView {
    public void applyFilters(SearchFiltersConfiguration configuration, boolean reload);

    public void clearFilters();

    public void onTermChanged(String term, boolean clearFilters);

}
