/*
 * Produces the ViewModel that CompetitionRankingViewModelModule builds from seven use cases: user
 * rank position and page, teams ranking, members ranking, team profit, following and basic user
 * data. Each call to get() resolves every provider and forwards the instances, with the stored
 * module, to the static provideViewModel. provideViewModel null-checks the module's result through
 * checkNotNullFromProvides. The static create method is an alternative to the constructor and
 * stores the same references.
 */
package com.raltalor.android.competitions.di2;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.competitions.usecase.GetMembersRankingUseCase;
import com.raltalor.android.competitions.usecase.TeamProfitUseCase;
import com.raltalor.android.competitions.usecase.TeamsRankingUseCase;
import com.raltalor.android.competitions.usecase.UserRankPageUseCase;
import com.raltalor.android.competitions.usecase.UserRankPositionUseCase;
import com.raltalor.android.user.usecase.FollowUserUseCase;
import com.raltalor.android.user.usecase.UserBasicUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CompetitionViewModelFactory implements Factory<ViewModel> {
  /**
   * The single module instance that every get() call delegates construction to.
   */
  private final CompetitionRankingViewModelModule module;

  /**
   * Values are matched by position, not by name. This provider fills the UserRankPositionUseCase
   * slot, the first argument to provideCompetitionRankingViewModel.
   */
  private final Provider<UserRankPositionUseCase> loadCompetitionsProvider;

  /**
   * This provider supplies UserRankPageUseCase, the second argument.
   */
  private final Provider<UserRankPageUseCase> loadRankingProvider;

  /**
   * This provider supplies TeamsRankingUseCase, the third argument.
   */
  private final Provider<TeamsRankingUseCase> loadTeamsProvider;

  /**
   * This provider supplies GetMembersRankingUseCase, the fourth argument.
   */
  private final Provider<GetMembersRankingUseCase> loadResultsProvider;

  /**
   * This provider supplies TeamProfitUseCase, the fifth argument.
   */
  private final Provider<TeamProfitUseCase> loadStatsProvider;

  /**
   * This provider supplies FollowUserUseCase, the sixth argument.
   */
  private final Provider<FollowUserUseCase> schedulerProvider;

  /**
   * This provider supplies UserBasicUseCase, the seventh and last argument.
   */
  private final Provider<UserBasicUseCase> resourcesProvider;

  public CompetitionViewModelFactory(
      CompetitionRankingViewModelModule module,
      Provider<UserRankPositionUseCase> loadCompetitionsProvider,
      Provider<UserRankPageUseCase> loadRankingProvider,
      Provider<TeamsRankingUseCase> loadTeamsProvider,
      Provider<GetMembersRankingUseCase> loadResultsProvider,
      Provider<TeamProfitUseCase> loadStatsProvider,
      Provider<FollowUserUseCase> schedulerProvider,
      Provider<UserBasicUseCase> resourcesProvider) {
    this.module = module;
    this.loadCompetitionsProvider = loadCompetitionsProvider;
    this.loadRankingProvider = loadRankingProvider;
    this.loadTeamsProvider = loadTeamsProvider;
    this.loadResultsProvider = loadResultsProvider;
    this.loadStatsProvider = loadStatsProvider;
    this.schedulerProvider = schedulerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ViewModel get() {
    // All seven providers are queried on every call, in field order. Nothing is cached here, so
    // reuse of an instance depends only on each provider.
    return provideViewModel(
        module,
        loadCompetitionsProvider.get(),
        loadRankingProvider.get(),
        loadTeamsProvider.get(),
        loadResultsProvider.get(),
        loadStatsProvider.get(),
        schedulerProvider.get(),
        resourcesProvider.get());
  }

  public static CompetitionViewModelFactory create(
      CompetitionRankingViewModelModule module,
      Provider<UserRankPositionUseCase> loadCompetitionsProvider,
      Provider<UserRankPageUseCase> loadRankingProvider,
      Provider<TeamsRankingUseCase> loadTeamsProvider,
      Provider<GetMembersRankingUseCase> loadResultsProvider,
      Provider<TeamProfitUseCase> loadStatsProvider,
      Provider<FollowUserUseCase> schedulerProvider,
      Provider<UserBasicUseCase> resourcesProvider) {
    return new CompetitionViewModelFactory(
        module,
        loadCompetitionsProvider,
        loadRankingProvider,
        loadTeamsProvider,
        loadResultsProvider,
        loadStatsProvider,
        schedulerProvider,
        resourcesProvider);
  }

  /**
   * This method can be called directly with resolved instances. It forwards them to the module in
   * exactly the order received.
   */
  public static ViewModel provideViewModel(
      CompetitionRankingViewModelModule module,
      UserRankPositionUseCase loadCompetitionsProvider,
      UserRankPageUseCase loadRankingProvider,
      TeamsRankingUseCase loadTeamsProvider,
      GetMembersRankingUseCase loadResultsProvider,
      TeamProfitUseCase loadStatsProvider,
      FollowUserUseCase schedulerProvider,
      UserBasicUseCase resourcesProvider) {
    // Throws instead of returning null if the module yields no view model.
    return Preconditions.checkNotNullFromProvides(
        module.provideCompetitionRankingViewModel(
            loadCompetitionsProvider,
            loadRankingProvider,
            loadTeamsProvider,
            loadResultsProvider,
            loadStatsProvider,
            schedulerProvider,
            resourcesProvider));
  }
}
