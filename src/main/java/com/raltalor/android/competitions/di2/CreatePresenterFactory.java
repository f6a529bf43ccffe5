/*
 * Builds a CompetitionEditViewModel on demand by pulling a ViewModelProvider.Factory and the
 * CreateCompetitionActivity from their providers and passing both to the module's
 * provideCreateCompetitionViewModel.
 */
package com.raltalor.android.competitions.di2;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.competition.detail.CompetitionEditViewModel;
import com.raltalor.android.competitions.view.activity.CreateCompetitionActivity;

public final class CreatePresenterFactory implements dagger.internal.Factory<CompetitionEditViewModel> {
  private  CreateCompetitionViewModelModule module;

  private  javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private  javax.inject.Provider<CreateCompetitionActivity> activityProvider;

  public CreatePresenterFactory(CreateCompetitionViewModelModule module,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      javax.inject.Provider<CreateCompetitionActivity> activityProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.activityProvider = activityProvider;
  }

  /**
   * Static entry point that calls the module directly; checkNotNullFromProvides throws a
   * NullPointerException when the module returns null, so a returned value is never null.
   */
  public static CompetitionEditViewModel provide(CreateCompetitionViewModelModule module,
      ViewModelProvider.Factory viewModelFactory, CreateCompetitionActivity activity) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCreateCompetitionViewModel(viewModelFactory, activity));
  }

  @Override
  public CompetitionEditViewModel get() {
    // Each call reads both providers anew and keeps nothing, so whether the same view model comes
    // back depends on the module and the factory it receives.
    return provide(module, viewModelFactoryProvider.get(), activityProvider.get());
  }
}
