/*
 * Supplies an AmountViewModel by passing the current ViewModelProvider.Factory and
 * StepOddsFragment to PollFragmentViewModelModule.providePollViewModel. get() resolves both inputs
 * anew on each call, and provideInstance makes the module call and applies the null check.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.posts.presentation.AmountViewModel;
import com.raltalor.android.posts.view.fragment.StepOddsFragment;

public final class PostsCommentsPresenterProvider
    implements dagger.internal.Factory<AmountViewModel> {
  private javax.inject.Provider<StepOddsFragment> fragment;

  private javax.inject.Provider<ViewModelProvider.Factory> viewModelFactory;

  private PollFragmentViewModelModule module;

  /**
   * The constructor order is module, fragment, factory, while provideInstance takes module,
   * factory, fragment, so keep each order when calling.
   */
  public PostsCommentsPresenterProvider(PollFragmentViewModelModule module,
      javax.inject.Provider<StepOddsFragment> fragment,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactory) {
    this.module = module;
    this.fragment = fragment;
    this.viewModelFactory = viewModelFactory;
  }

  @Override
  public AmountViewModel get() {
    // Arguments are evaluated left to right, so the factory provider is queried before the
    // fragment provider.
    return provideInstance(module, viewModelFactory.get(), fragment.get());
  }

  public static AmountViewModel provideInstance(
      PollFragmentViewModelModule module,
      ViewModelProvider.Factory viewModelFactory, StepOddsFragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePollViewModel(viewModelFactory,
        fragment));
  }
}
