/*
 * Yields a CompetitionRankingViewModel by giving the module's provideCompetitionRankViewModel a
 * ViewModelProvider.Factory and a CompetitionRankFragment, both taken from providers when get() is
 * called.
 */
package com.raltalor.android.competitions.di2;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.competition.detail.CompetitionRankingViewModel;
import com.raltalor.android.competitions.view.fragment.CompetitionRankFragment;

public final class RankPresenterFactory implements dagger.internal.Factory<CompetitionRankingViewModel> {
  private  CompetitionRankFragmentViewModelModule module;

  private  javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private  javax.inject.Provider<CompetitionRankFragment> fragmentProvider;

  public RankPresenterFactory(CompetitionRankFragmentViewModelModule module,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      javax.inject.Provider<CompetitionRankFragment> fragmentProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  public static CompetitionRankingViewModel provide(CompetitionRankFragmentViewModelModule module,
      ViewModelProvider.Factory viewModelFactory, CompetitionRankFragment fragment) {
    // Throws a NullPointerException if the module returns null, so no null view model leaves this
    // method.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCompetitionRankViewModel(viewModelFactory, fragment));
  }

  @Override
  public CompetitionRankingViewModel get() {
    // The factory is resolved before the fragment on each call, and nothing is stored between
    // calls.
    return provide(module, viewModelFactoryProvider.get(), fragmentProvider.get());
  }
}
