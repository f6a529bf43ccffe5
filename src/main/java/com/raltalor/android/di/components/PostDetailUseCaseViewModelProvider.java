/*
 * Supplies a plain ViewModel built by
 * MarketSuggestionsUseCaseModule.provideMarketSuggestionsViewModelState from a
 * GetMarketSuggestionsUseCase. create() is equivalent to the constructor, and get() resolves the
 * use case from its provider on each call before passing it to provideInstance.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.posts.usecase.GetMarketSuggestionsUseCase;

public final class PostDetailUseCaseViewModelProvider
    implements dagger.internal.Factory<ViewModel> {
  private final MarketSuggestionsUseCaseModule module;

  private final javax.inject.Provider<GetMarketSuggestionsUseCase> useCase;

  public PostDetailUseCaseViewModelProvider(MarketSuggestionsUseCaseModule module,
                                            javax.inject.Provider<GetMarketSuggestionsUseCase> useCase) {
    this.module = module;
    this.useCase = useCase;
  }

  @Override
  public ViewModel get() {
    return provideInstance(module, useCase.get());
  }

  public static PostDetailUseCaseViewModelProvider create(
      MarketSuggestionsUseCaseModule module,
      javax.inject.Provider<GetMarketSuggestionsUseCase> useCase) {
    return new PostDetailUseCaseViewModelProvider(module, useCase);
  }

  public static ViewModel provideInstance(
      MarketSuggestionsUseCaseModule module,
      GetMarketSuggestionsUseCase useCase) {
    // A null from the module raises NullPointerException here, so callers never receive null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMarketSuggestionsViewModelState(useCase));
  }
}
