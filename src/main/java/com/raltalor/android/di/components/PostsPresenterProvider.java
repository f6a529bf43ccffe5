/*
 * Supplies a DateViewModel by passing the current ViewModelProvider.Factory and
 * StepStartTimeFragment to FixtureFragmentViewModelModule.provideFixtureViewModel. get() fetches
 * both from their providers on every call and delegates to provideInstance, which can also be used
 * with values already in hand.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.posts.presentation.DateViewModel;
import com.raltalor.android.posts.view.fragment.StepStartTimeFragment;

public final class PostsPresenterProvider
    implements dagger.internal.Factory<DateViewModel> {
  private javax.inject.Provider<StepStartTimeFragment> fragment;

  private javax.inject.Provider<ViewModelProvider.Factory> viewModelFactory;

  private FixtureFragmentViewModelModule module;

  public PostsPresenterProvider(
      FixtureFragmentViewModelModule module,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactory,
      javax.inject.Provider<StepStartTimeFragment> fragment) {
    this.module = module;
    this.viewModelFactory = viewModelFactory;
    this.fragment = fragment;
  }

  @Override
  public DateViewModel get() {
    return provideInstance(module, viewModelFactory.get(), fragment.get());
  }

  public static DateViewModel provideInstance(
      FixtureFragmentViewModelModule module,
      ViewModelProvider.Factory viewModelFactory, StepStartTimeFragment fragment) {
    // Throws NullPointerException if the module method returns null, so get() never returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFixtureViewModel(viewModelFactory,
        fragment));
  }
}
