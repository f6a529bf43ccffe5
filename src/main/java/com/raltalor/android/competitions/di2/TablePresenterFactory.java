/*
 * Supplies a CompetitionListViewModel by resolving a ViewModelProvider.Factory and a
 * CompetitionsFragment and passing both to the module's provideCompetitionPageViewModel.
 */
package com.raltalor.android.competitions.di2;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.competition.detail.CompetitionListViewModel;
import com.raltalor.android.competitions.view.fragment.CompetitionsFragment;

public final class TablePresenterFactory implements dagger.internal.Factory<CompetitionListViewModel> {
  private  CompetitionPageFragmentViewModelModule module;

  private  javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private  javax.inject.Provider<CompetitionsFragment> fragmentProvider;

  public TablePresenterFactory(CompetitionPageFragmentViewModelModule module,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      javax.inject.Provider<CompetitionsFragment> fragmentProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  public static CompetitionListViewModel provide(CompetitionPageFragmentViewModelModule module,
      ViewModelProvider.Factory viewModelFactory, CompetitionsFragment fragment) {
    // A null from the module is turned into a NullPointerException, so callers always get a
    // non-null view model.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCompetitionPageViewModel(viewModelFactory, fragment));
  }

  @Override
  public CompetitionListViewModel get() {
    // Factory then fragment are resolved on every call; this class caches nothing.
    return provide(module, viewModelFactoryProvider.get(), fragmentProvider.get());
  }
}
