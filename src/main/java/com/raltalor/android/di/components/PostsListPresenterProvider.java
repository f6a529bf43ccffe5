/*
 * Supplies a MarketSelectionViewModel by passing the current ViewModelProvider.Factory and
 * StepMarketFragment to MarketSuggestionFragmentViewModelModule.provideMarketSuggestionViewModel.
 * get() resolves both inputs on every call and delegates to provideInstance, which makes the
 * module call and rejects a null result with a NullPointerException.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.posts.presentation.MarketSelectionViewModel;
import com.raltalor.android.posts.view.fragment.StepMarketFragment;

public final class PostsListPresenterProvider
    implements dagger.internal.Factory<MarketSelectionViewModel> {
  private javax.inject.Provider<StepMarketFragment> fragment;

  private javax.inject.Provider<ViewModelProvider.Factory> viewModelFactory;

  private MarketSuggestionFragmentViewModelModule module;

  /**
   * The constructor takes fragment first and module last, the reverse of provideInstance, so
   * positional callers must follow each order.
   */
  public PostsListPresenterProvider(javax.inject.Provider<StepMarketFragment> fragment,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactory,
      MarketSuggestionFragmentViewModelModule module) {
    this.fragment = fragment;
    this.viewModelFactory = viewModelFactory;
    this.module = module;
  }

  @Override
  public MarketSelectionViewModel get() {
    return provideInstance(module, viewModelFactory.get(), fragment.get());
  }

  public static MarketSelectionViewModel provideInstance(
      MarketSuggestionFragmentViewModelModule module,
      ViewModelProvider.Factory viewModelFactory, StepMarketFragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMarketSuggestionViewModel(viewModelFactory,
        fragment));
  }
}
