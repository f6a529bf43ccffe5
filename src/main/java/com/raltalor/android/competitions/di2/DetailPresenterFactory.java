/*
 * Supplies a CompetitionDetailViewModel by resolving a ViewModelProvider.Factory and the
 * CompetitionDetailActivity, then leaving construction to the module's
 * provideCompetitionDetailViewModel.
 */
package com.raltalor.android.competitions.di2;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.competition.detail.CompetitionDetailViewModel;
import com.raltalor.android.competitions.view.activity.CompetitionDetailActivity;

public final class DetailPresenterFactory implements dagger.internal.Factory<CompetitionDetailViewModel> {
  private  CompetitionDetailViewModelModule module;

  private  javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private  javax.inject.Provider<CompetitionDetailActivity> activityProvider;

  public DetailPresenterFactory(CompetitionDetailViewModelModule module,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      javax.inject.Provider<CompetitionDetailActivity> activityProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.activityProvider = activityProvider;
  }

  public static CompetitionDetailViewModel provide(CompetitionDetailViewModelModule module,
      ViewModelProvider.Factory viewModelFactory, CompetitionDetailActivity activity) {
    // A null result from the module is rejected with a NullPointerException rather than returned,
    // so callers can rely on a non-null view model.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCompetitionDetailViewModel(viewModelFactory, activity));
  }

  @Override
  public CompetitionDetailViewModel get() {
    // The factory is resolved before the activity, matching provide's parameter order; no instance
    // is kept between calls.
    return provide(module, viewModelFactoryProvider.get(), activityProvider.get());
  }
}
