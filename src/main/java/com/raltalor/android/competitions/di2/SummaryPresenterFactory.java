/*
 * Supplies a CompetitionTeamsViewModel by resolving a ViewModelProvider.Factory and a
 * CompetitionTeamsFragment and passing both to the module's
 * provideCompetitionMembersRankingViewModel.
 */
package com.raltalor.android.competitions.di2;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.competition.detail.CompetitionTeamsViewModel;
import com.raltalor.android.competitions.view.fragment.CompetitionTeamsFragment;

public final class SummaryPresenterFactory implements dagger.internal.Factory<CompetitionTeamsViewModel> {
  private  CompetitionMembersRankingViewModelModule module;

  private  javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private  javax.inject.Provider<CompetitionTeamsFragment> fragmentProvider;

  public SummaryPresenterFactory(
      CompetitionMembersRankingViewModelModule module,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      javax.inject.Provider<CompetitionTeamsFragment> fragmentProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  public static CompetitionTeamsViewModel provide(
      CompetitionMembersRankingViewModelModule module, ViewModelProvider.Factory viewModelFactory,
      CompetitionTeamsFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException on a null module result, so the
    // returned view model is never null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCompetitionMembersRankingViewModel(viewModelFactory, fragment));
  }

  @Override
  public CompetitionTeamsViewModel get() {
    // Both providers are read on each call, factory first, and no result is kept here.
    return provide(module, viewModelFactoryProvider.get(), fragmentProvider.get());
  }
}
