/*
 * Writes a SearchViewModel into a SearchActivity's vm field, replacing whatever it held; the class
 * cannot be instantiated.
 */
package com.raltalor.android.search.view.activity;

import com.raltalor.android.search.viewmodel.SearchViewModel;

/**
 * Sets the view model of a SearchActivity.
 */
public final class SearchActivityMembersInjector {
  private SearchActivityMembersInjector() {
  }

  public static void injectViewModel(SearchActivity instance, SearchViewModel viewModel) {
    instance.vm = viewModel;
  }
}
