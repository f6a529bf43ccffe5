/*
 * Supplies an OddsViewModel for a StepStakeFragment through
 * SuggestionFragmentViewModelModule.provideSuggestionFragmentViewModel, fed with the
 * ViewModelProvider.Factory and fragment read from their providers when get() runs.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.posts.presentation.OddsViewModel;
import com.raltalor.android.posts.view.fragment.StepStakeFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PostPresenterFactoryM implements Factory<OddsViewModel> {
  private SuggestionFragmentViewModelModule module;

  private Provider<ViewModelProvider.Factory> viewModelProvider;

  /**
   * A provider rather than the fragment itself, so the fragment current at each get() call is
   * used.
   */
  private Provider<StepStakeFragment> fragmentProvider;

  public PostPresenterFactoryM(
      SuggestionFragmentViewModelModule module,
      Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<StepStakeFragment> fragmentProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
    this.fragmentProvider = fragmentProvider;
  }

  public static OddsViewModel provideInstance(
      SuggestionFragmentViewModelModule module,
      ViewModelProvider.Factory viewModelProvider,
      StepStakeFragment fragment) {
    // A null from the module is turned into a NullPointerException, so no null OddsViewModel
    // escapes.
    return Preconditions.checkNotNull(
        module.provideSuggestionFragmentViewModel(viewModelProvider, fragment));
  }

  @Override
  public OddsViewModel get() {
    return provideInstance(module, viewModelProvider.get(), fragmentProvider.get());
  }
}
