/*
 * Supplies a CompetitionTeamViewModel by having CompetitionTeamDetailViewModelModule build it from
 * a ViewModelProvider.Factory and a CompetitionTeamDetailActivity. Each call to get() fetches both
 * values from their providers and delegates to the static providePresenter. providePresenter
 * null-checks the module's result. The class has no static create method, so it is built with its
 * constructor.
 */
package com.raltalor.android.competitions.di2;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.competition.detail.CompetitionTeamViewModel;
import com.raltalor.android.competitions.view.activity.CompetitionTeamDetailActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TeamDetailPresenterFactory implements Factory<CompetitionTeamViewModel> {
  private CompetitionTeamDetailViewModelModule module;

  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private Provider<CompetitionTeamDetailActivity> activityProvider;

  public TeamDetailPresenterFactory(CompetitionTeamDetailViewModelModule module,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CompetitionTeamDetailActivity> activityProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public CompetitionTeamViewModel get() {
    // The activity is resolved when get() runs, so the activity provider must be able to supply
    // one at that moment.
    return providePresenter(module, viewModelFactoryProvider.get(), activityProvider.get());
  }

  public static CompetitionTeamViewModel providePresenter(
      CompetitionTeamDetailViewModelModule instance,
      ViewModelProvider.Factory viewModelFactory,
      CompetitionTeamDetailActivity activity) {
    // checkNotNullFromProvides turns a null from the module into an immediate failure.
    final CompetitionTeamViewModel viewModel =
        Preconditions.checkNotNullFromProvides(
            instance.provideCompetitionTeamDetailViewModel(viewModelFactory, activity));
    return viewModel;
  }
}
