/*
 * Supplies a ViewModel from PostsListViewModelModule, whose shown method returns a new
 * TournamentViewModel per call, so each get() yields a distinct instance.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModel;

public final class PostsDetailViewModelProvider
    implements dagger.internal.Factory<ViewModel> {
  private final PostsListViewModelModule module;

  public PostsDetailViewModelProvider(PostsListViewModelModule module) {
    this.module = module;
  }

  @Override
  public ViewModel get() {
    return provideInstance(module);
  }

  /**
   * Static factory equivalent to the constructor; only the module is needed.
   */
  public static PostsDetailViewModelProvider create(
      PostsListViewModelModule module) {
    return new PostsDetailViewModelProvider(module);
  }

  public static ViewModel provideInstance(PostsListViewModelModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePostsListViewModel());
  }
}
