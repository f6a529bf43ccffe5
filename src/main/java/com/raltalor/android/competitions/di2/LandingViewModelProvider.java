/*
 * Produces a ViewModel from three use cases: get() resolves a PageBlocksUseCase, an
 * UpdateFormResponsesUseCase and a FollowUserUseCase, and provide hands them to the module's
 * provideCompetitionPageBlocksViewModel. The result is typed only as ViewModel, so callers must
 * cast if they need the concrete type.
 */
package com.raltalor.android.competitions.di2;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.competitions.usecase.PageBlocksUseCase;
import com.raltalor.android.di.factory.UpdateFormResponsesUseCase;
import com.raltalor.android.user.usecase.FollowUserUseCase;

public final class LandingViewModelProvider implements dagger.internal.Factory<ViewModel> {
  private final CompetitionPageBlocksViewModelModule module;

  /**
   * Supplies the PageBlocksUseCase; formatterProvider supplies the UpdateFormResponsesUseCase and
   * useCaseProvider the FollowUserUseCase, matching provide's first, second and third use-case
   * parameters.
   */
  private final javax.inject.Provider<PageBlocksUseCase> repositoryProvider;

  private final javax.inject.Provider<UpdateFormResponsesUseCase> formatterProvider;

  private final javax.inject.Provider<FollowUserUseCase> useCaseProvider;

  public LandingViewModelProvider(CompetitionPageBlocksViewModelModule module,
      javax.inject.Provider<PageBlocksUseCase> repositoryProvider,
      javax.inject.Provider<UpdateFormResponsesUseCase> formatterProvider,
      javax.inject.Provider<FollowUserUseCase> useCaseProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.formatterProvider = formatterProvider;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Static equivalent of the constructor, storing the same four references without resolving any
   * provider yet.
   */
  public static LandingViewModelProvider create(CompetitionPageBlocksViewModelModule module,
      javax.inject.Provider<PageBlocksUseCase> repositoryProvider,
      javax.inject.Provider<UpdateFormResponsesUseCase> formatterProvider,
      javax.inject.Provider<FollowUserUseCase> useCaseProvider) {
    return new LandingViewModelProvider(module, repositoryProvider, formatterProvider, useCaseProvider);
  }

  public static ViewModel provide(CompetitionPageBlocksViewModelModule module,
      PageBlocksUseCase pageBlocks, UpdateFormResponsesUseCase formatter,
      FollowUserUseCase followUser) {
    // A null from the module surfaces here as a NullPointerException instead of a null ViewModel.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCompetitionPageBlocksViewModel(pageBlocks, formatter, followUser));
  }

  @Override
  public ViewModel get() {
    // Providers are resolved in parameter order on each call, so every call asks the module for a
    // view model again.
    return provide(module, repositoryProvider.get(), formatterProvider.get(), useCaseProvider.get());
  }
}
