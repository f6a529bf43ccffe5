package com.raltalor.android.competitions.di2;

import androidx.lifecycle.s;
import com.raltalor.android.competitions.usecase.PageBlocksUseCase;
import com.raltalor.android.di.factory.UpdateFormResponsesUseCase;
import com.raltalor.android.user.usecase.FollowUserUseCase;

/**
 * Produces the view model through CompetitionPageBlocksViewModelModule with the page blocks, form
 * responses and follow use cases, in that order; each is requested again on every get().
 */
public final class LandingViewModelProvider implements e.b.d_2<s> {
  private final CompetitionPageBlocksViewModelModule module;

  private final g.a.a<PageBlocksUseCase> repositoryProvider;

  /**
   * Supplies UpdateFormResponsesUseCase, passed to the module second.
   */
  private final g.a.a<UpdateFormResponsesUseCase> formatterProvider;

  /**
   * Supplies FollowUserUseCase, passed to the module last.
   */
  private final g.a.a<FollowUserUseCase> useCaseProvider;

  public LandingViewModelProvider(CompetitionPageBlocksViewModelModule module,
      g.a.a<PageBlocksUseCase> repositoryProvider,
      g.a.a<UpdateFormResponsesUseCase> formatterProvider,
      g.a.a<FollowUserUseCase> useCaseProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.formatterProvider = formatterProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static LandingViewModelProvider create(CompetitionPageBlocksViewModelModule module,
      g.a.a<PageBlocksUseCase> repositoryProvider,
      g.a.a<UpdateFormResponsesUseCase> formatterProvider,
      g.a.a<FollowUserUseCase> useCaseProvider) {
    return new LandingViewModelProvider(module, repositoryProvider, formatterProvider, useCaseProvider);
  }

  public static s provide(CompetitionPageBlocksViewModelModule module,
      PageBlocksUseCase pageBlocks, UpdateFormResponsesUseCase formatter,
      FollowUserUseCase followUser) {
    return e.b.h_2.d(module.provideCompetitionPageBlocksViewModel(pageBlocks, formatter, followUser));
  }

  @Override
  public s get() {
    return provide(module, repositoryProvider.get(), formatterProvider.get(), useCaseProvider.get());
  }
}
