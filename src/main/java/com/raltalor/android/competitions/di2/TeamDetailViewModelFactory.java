/*
 * Produces the ViewModel that CompetitionTeamViewModelModule builds from a CompetitionTeamUseCase,
 * a GetCompetitionDetailsUseCase and an UpdateCompetitionUseCase. Each call to get() resolves the
 * three providers in that order and passes them, with the stored module, to the static
 * provideViewModel. provideViewModel null-checks the module's result through
 * checkNotNullFromProvides. The static create method only wraps the constructor.
 */
package com.raltalor.android.competitions.di2;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.competitions.usecase.CompetitionTeamUseCase;
import com.raltalor.android.competitions.usecase.GetCompetitionDetailsUseCase;
import com.raltalor.android.competitions.usecase.UpdateCompetitionUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TeamDetailViewModelFactory implements Factory<ViewModel> {
  /**
   * The one module instance that every get() call uses to build the view model.
   */
  private final CompetitionTeamViewModelModule module;

  private final Provider<CompetitionTeamUseCase> teamsUseCaseProvider;

  private final Provider<GetCompetitionDetailsUseCase> matchesUseCaseProvider;

  private final Provider<UpdateCompetitionUseCase> detailUseCaseProvider;

  public TeamDetailViewModelFactory(
      CompetitionTeamViewModelModule module,
      Provider<CompetitionTeamUseCase> teamsUseCaseProvider,
      Provider<GetCompetitionDetailsUseCase> matchesUseCaseProvider,
      Provider<UpdateCompetitionUseCase> detailUseCaseProvider) {
    this.module = module;
    this.teamsUseCaseProvider = teamsUseCaseProvider;
    this.matchesUseCaseProvider = matchesUseCaseProvider;
    this.detailUseCaseProvider = detailUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    // The three providers are resolved anew on every call and nothing is cached. Repeated get()
    // calls therefore share use cases only if the providers return shared instances.
    return provideViewModel(
        module,
        teamsUseCaseProvider.get(),
        matchesUseCaseProvider.get(),
        detailUseCaseProvider.get());
  }

  public static TeamDetailViewModelFactory create(
      CompetitionTeamViewModelModule module,
      Provider<CompetitionTeamUseCase> teamsUseCaseProvider,
      Provider<GetCompetitionDetailsUseCase> matchesUseCaseProvider,
      Provider<UpdateCompetitionUseCase> detailUseCaseProvider) {
    return new TeamDetailViewModelFactory(
        module, teamsUseCaseProvider, matchesUseCaseProvider, detailUseCaseProvider);
  }

  /**
   * This method can be called directly with ready instances. The arguments reach
   * provideCompetitionTeamViewModel positionally, in the order given.
   */
  public static ViewModel provideViewModel(
      CompetitionTeamViewModelModule module,
      CompetitionTeamUseCase teamsUseCaseProvider,
      GetCompetitionDetailsUseCase matchesUseCaseProvider,
      UpdateCompetitionUseCase detailUseCaseProvider) {
    return Preconditions.checkNotNullFromProvides(
        module.provideCompetitionTeamViewModel(
            teamsUseCaseProvider, matchesUseCaseProvider, detailUseCaseProvider));
  }
}
