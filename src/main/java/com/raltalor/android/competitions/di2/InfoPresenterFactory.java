/*
 * Produces the CompetitionPageBlocksViewModel for a CompetitionInstructionsFragment: get() obtains
 * a ViewModelProvider.Factory and the fragment, and the static provide method passes them to the
 * module's provideCompetitionFragmentViewModel.
 */
package com.raltalor.android.competitions.di2;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.competition.detail.CompetitionPageBlocksViewModel;
import com.raltalor.android.competitions.view.fragment.CompetitionInstructionsFragment;

public final class InfoPresenterFactory implements dagger.internal.Factory<CompetitionPageBlocksViewModel> {
  private  CompetitionFragmentViewModelModule module;

  private  javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private  javax.inject.Provider<CompetitionInstructionsFragment> fragmentProvider;

  public InfoPresenterFactory(CompetitionFragmentViewModelModule module,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      javax.inject.Provider<CompetitionInstructionsFragment> fragmentProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  public static CompetitionPageBlocksViewModel provide(CompetitionFragmentViewModelModule module,
      ViewModelProvider.Factory viewModelFactory, CompetitionInstructionsFragment fragment) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so the
    // return value is always non-null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCompetitionFragmentViewModel(viewModelFactory, fragment));
  }

  @Override
  public CompetitionPageBlocksViewModel get() {
    // Both providers are queried on every call; this class holds no cached view model of its own.
    return provide(module, viewModelFactoryProvider.get(), fragmentProvider.get());
  }
}
