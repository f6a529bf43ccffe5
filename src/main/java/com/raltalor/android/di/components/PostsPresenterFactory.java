/*
 * Supplies a FixturesViewModel by passing the current ViewModelProvider.Factory and
 * StepFixtureFragment to MarketFragmentViewModelModule.provideMarketViewModel. get() resolves both
 * inputs on each call, and provideInstance makes the module call and throws on a null result.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.posts.presentation.FixturesViewModel;
import com.raltalor.android.posts.view.fragment.StepFixtureFragment;

public final class PostsPresenterFactory
    implements dagger.internal.Factory<FixturesViewModel> {
  private javax.inject.Provider<StepFixtureFragment> fragment;

  private javax.inject.Provider<ViewModelProvider.Factory> viewModelFactory;

  private MarketFragmentViewModelModule module;

  /**
   * The constructor order is module, fragment, factory, but provideInstance takes module, factory,
   * fragment, so keep each order when calling.
   */
  public PostsPresenterFactory(MarketFragmentViewModelModule module,
      javax.inject.Provider<StepFixtureFragment> fragment,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactory) {
    this.module = module;
    this.fragment = fragment;
    this.viewModelFactory = viewModelFactory;
  }

  @Override
  public FixturesViewModel get() {
    return provideInstance(module, viewModelFactory.get(), fragment.get());
  }

  public static FixturesViewModel provideInstance(
      MarketFragmentViewModelModule module,
      ViewModelProvider.Factory viewModelFactory, StepFixtureFragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMarketViewModel(viewModelFactory,
        fragment));
  }
}
