/*
 * Creates a ViewModel from a single GetCompetitionDetailsUseCase through the module's
 * provideCompetitionViewModel, resolving the use case afresh on each get().
 */
package com.raltalor.android.competitions.di2;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.competitions.usecase.GetCompetitionDetailsUseCase;

public final class RankViewModelProvider implements dagger.internal.Factory<ViewModel> {
  private final CompetitionViewModelModule module;

  private final javax.inject.Provider<GetCompetitionDetailsUseCase> repositoryProvider;

  public RankViewModelProvider(CompetitionViewModelModule module,
      javax.inject.Provider<GetCompetitionDetailsUseCase> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static equivalent of the constructor; the provider stays unresolved until get().
   */
  public static RankViewModelProvider create(CompetitionViewModelModule module,
      javax.inject.Provider<GetCompetitionDetailsUseCase> repositoryProvider) {
    return new RankViewModelProvider(module, repositoryProvider);
  }

  public static ViewModel provide(CompetitionViewModelModule module,
      GetCompetitionDetailsUseCase getCompetitionDetails) {
    // Throws a NullPointerException when the module returns null, so get() never yields null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCompetitionViewModel(getCompetitionDetails));
  }

  @Override
  public ViewModel get() {
    return provide(module, repositoryProvider.get());
  }
}
