/*
 * Builds the ViewModel that JoinCompetitionViewModelModule produces from five use cases. Each call
 * to get() resolves all five providers, in constructor order, and hands them with the stored
 * module to the static provideViewModel. provideViewModel rejects a null result from the module
 * through checkNotNullFromProvides, so a null fails at this point. The static create method only
 * wraps the constructor, so a caller can build the factory without using new.
 */
package com.raltalor.android.competitions.di2;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.competitions.usecase.PageBlocksUseCase;
import com.raltalor.android.competitions.usecase.ResetCompetitionCodeUseCase;
import com.raltalor.android.competitions.usecase.UpdateCompetitionUseCase;
import com.raltalor.android.di.factory.UpdateFormResponsesUseCase;
import com.raltalor.android.user.usecase.FollowUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CompetitionStateViewModelFactory implements Factory<ViewModel> {
  /**
   * The single module instance whose method does the construction. Every get() call uses it.
   */
  private final JoinCompetitionViewModelModule module;

  /**
   * Values are matched by position, not by name. This provider fills the UpdateCompetitionUseCase
   * slot, the first argument to provideJoinCompetitionViewModel.
   */
  private final Provider<UpdateCompetitionUseCase> competitionDetailUseCaseProvider;

  /**
   * This provider supplies FollowUserUseCase, the second argument.
   */
  private final Provider<FollowUserUseCase> repositoryProvider;

  /**
   * This provider supplies PageBlocksUseCase, the third argument.
   */
  private final Provider<PageBlocksUseCase> teamDetailUseCaseProvider;

  /**
   * This provider supplies ResetCompetitionCodeUseCase, the fourth argument.
   */
  private final Provider<ResetCompetitionCodeUseCase> teamStatsUseCaseProvider;

  /**
   * This provider supplies UpdateFormResponsesUseCase, the fifth and last argument.
   */
  private final Provider<UpdateFormResponsesUseCase> resourcesProvider;

  public CompetitionStateViewModelFactory(
      JoinCompetitionViewModelModule module,
      Provider<UpdateCompetitionUseCase> competitionDetailUseCaseProvider,
      Provider<FollowUserUseCase> repositoryProvider,
      Provider<PageBlocksUseCase> teamDetailUseCaseProvider,
      Provider<ResetCompetitionCodeUseCase> teamStatsUseCaseProvider,
      Provider<UpdateFormResponsesUseCase> resourcesProvider) {
    this.module = module;
    this.competitionDetailUseCaseProvider = competitionDetailUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.teamDetailUseCaseProvider = teamDetailUseCaseProvider;
    this.teamStatsUseCaseProvider = teamStatsUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ViewModel get() {
    // The providers are resolved in argument order on every call. This factory caches nothing, so
    // whether the use cases are new or shared depends only on each provider.
    return provideViewModel(
        module,
        competitionDetailUseCaseProvider.get(),
        repositoryProvider.get(),
        teamDetailUseCaseProvider.get(),
        teamStatsUseCaseProvider.get(),
        resourcesProvider.get());
  }

  public static CompetitionStateViewModelFactory create(
      JoinCompetitionViewModelModule module,
      Provider<UpdateCompetitionUseCase> competitionDetailUseCaseProvider,
      Provider<FollowUserUseCase> repositoryProvider,
      Provider<PageBlocksUseCase> teamDetailUseCaseProvider,
      Provider<ResetCompetitionCodeUseCase> teamStatsUseCaseProvider,
      Provider<UpdateFormResponsesUseCase> resourcesProvider) {
    return new CompetitionStateViewModelFactory(
        module,
        competitionDetailUseCaseProvider,
        repositoryProvider,
        teamDetailUseCaseProvider,
        teamStatsUseCaseProvider,
        resourcesProvider);
  }

  /**
   * This method takes resolved instances instead of providers, so it can be called with ready-made
   * use cases. It passes them to the module in the same order it receives them.
   */
  public static ViewModel provideViewModel(
      JoinCompetitionViewModelModule module,
      UpdateCompetitionUseCase competitionDetailUseCaseProvider,
      FollowUserUseCase repositoryProvider,
      PageBlocksUseCase teamDetailUseCaseProvider,
      ResetCompetitionCodeUseCase teamStatsUseCaseProvider,
      UpdateFormResponsesUseCase resourcesProvider) {
    return Preconditions.checkNotNullFromProvides(
        module.provideJoinCompetitionViewModel(
            competitionDetailUseCaseProvider,
            repositoryProvider,
            teamDetailUseCaseProvider,
            teamStatsUseCaseProvider,
            resourcesProvider));
  }
}
