/*
 * Supplies a plain ViewModel built by PostDetailUseCaseModule.providePostDetailViewModelState from
 * a UserBasicUseCase and a GetPostUseCase. create() is equivalent to the constructor, and get()
 * resolves both use cases from their providers on each call, UserBasicUseCase first, before
 * passing them to provideInstance.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.posts.usecase.GetPostUseCase;
import com.raltalor.android.user.usecase.UserBasicUseCase;

public final class PostsListViewModelProvider
    implements dagger.internal.Factory<ViewModel> {
  private final PostDetailUseCaseModule module;

  /**
   * Provider of the UserBasicUseCase, which is always the first argument after the module in each
   * method here.
   */
  private final javax.inject.Provider<UserBasicUseCase> repository;

  private final javax.inject.Provider<GetPostUseCase> useCases;

  public PostsListViewModelProvider(PostDetailUseCaseModule module,
      javax.inject.Provider<UserBasicUseCase> repository,
      javax.inject.Provider<GetPostUseCase> useCases) {
    this.module = module;
    this.repository = repository;
    this.useCases = useCases;
  }

  @Override
  public ViewModel get() {
    return provideInstance(module, repository.get(), useCases.get());
  }

  public static PostsListViewModelProvider create(
      PostDetailUseCaseModule module,
      javax.inject.Provider<UserBasicUseCase> repository,
      javax.inject.Provider<GetPostUseCase> useCases) {
    return new PostsListViewModelProvider(module, repository, useCases);
  }

  public static ViewModel provideInstance(
      PostDetailUseCaseModule module, UserBasicUseCase repository,
      GetPostUseCase useCases) {
    // The module result is checked here, so a null raises NullPointerException instead of reaching
    // the caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePostDetailViewModelState(repository, useCases));
  }
}
