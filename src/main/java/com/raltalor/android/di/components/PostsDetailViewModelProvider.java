package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModel;

/**
 * Each get() makes a fresh providePostsListViewModel() call on PostsListViewModelModule, which
 * starts from a new TournamentViewModel.
 */
public final class PostsDetailViewModelProvider
    implements e.b.d_2<ViewModel> {
  private final PostsListViewModelModule module;

  public PostsDetailViewModelProvider(PostsListViewModelModule module) {
    this.module = module;
  }

  @Override
  public ViewModel get() {
    return provideInstance(module);
  }

  public static PostsDetailViewModelProvider create(
      PostsListViewModelModule module) {
    return new PostsDetailViewModelProvider(module);
  }

  public static ViewModel provideInstance(PostsListViewModelModule module) {
    return e.b.h_2.d(module.providePostsListViewModel());
  }
}
