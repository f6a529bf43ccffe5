/*
 * Dagger factory for SearchViewModel, built by SearchViewModelModule.provideViewModel from a
 * ViewModelProvider.Factory and a SearchActivity. Both are resolved from providers on every get()
 * call, and the module is kept for the life of this factory. The constructor, create and provide
 * all take their arguments in the same order: module, factory, then activity.
 */
package com.raltalor.android.di.subcomponent2;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.search.viewmodel.SearchViewModel;
import com.raltalor.android.search.view.activity.SearchActivity;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchViewModelFactory implements Factory<SearchViewModel> {
  private SearchViewModelModule module;

  /**
   * This provider supplies the SearchActivity that is passed to the module as its second argument.
   */
  private Provider<SearchActivity> fragment;

  private Provider<ViewModelProvider.Factory> factory;

  public SearchViewModelFactory(SearchViewModelModule module, Provider<ViewModelProvider.Factory> factory, Provider<SearchActivity> fragment) {
    this.module = module;
    this.factory = factory;
    this.fragment = fragment;
  }

  public static SearchViewModelFactory create(SearchViewModelModule module, Provider<ViewModelProvider.Factory> factory, Provider<SearchActivity> fragment) {
    return new SearchViewModelFactory(module, factory, fragment);
  }

  public static SearchViewModel provide(SearchViewModelModule module, ViewModelProvider.Factory factory, SearchActivity fragment) {
    // A null from the module becomes a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewModel(factory, fragment));
  }

  @Override
  public SearchViewModel get() {
    return provide(module, factory.get(), fragment.get());
  }
}
