/*
 * Supplies a plain ViewModel built by
 * FixtureSuggestionsUseCaseModule.provideFixtureSuggestionsViewModelState from a
 * GetFixtureSuggestionsUseCase. create() is equivalent to the constructor, and get() pulls the use
 * case from its provider on each call before handing it to provideInstance.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.posts.usecase.GetFixtureSuggestionsUseCase;

public final class PostsRepositoryViewModelProvider
    implements dagger.internal.Factory<androidx.lifecycle.ViewModel> {
  private final FixtureSuggestionsUseCaseModule module;

  /**
   * Provider of the GetFixtureSuggestionsUseCase that is the module method's only argument.
   */
  private final javax.inject.Provider<GetFixtureSuggestionsUseCase> repository;

  public PostsRepositoryViewModelProvider(FixtureSuggestionsUseCaseModule module,
                                          javax.inject.Provider<GetFixtureSuggestionsUseCase> repository) {
    this.module = module;
    this.repository = repository;
  }

  @Override
  public ViewModel get() {
    return provideInstance(module, repository.get());
  }

  public static PostsRepositoryViewModelProvider create(
      FixtureSuggestionsUseCaseModule module,
      javax.inject.Provider<GetFixtureSuggestionsUseCase> repository) {
    return new PostsRepositoryViewModelProvider(module, repository);
  }

  public static ViewModel provideInstance(
      FixtureSuggestionsUseCaseModule module,
      GetFixtureSuggestionsUseCase repository) {
    // A null from the module raises NullPointerException here rather than being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFixtureSuggestionsViewModelState(repository));
  }
}
