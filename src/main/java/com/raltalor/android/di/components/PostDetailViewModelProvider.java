package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModel;

/**
 * Each get() makes a fresh providePostsViewModel() call on PostsViewModelModule and passes its
 * result through e.b.h_2.d.
 */
public final class PostDetailViewModelProvider
    implements e.b.d_2<ViewModel> {
  private final PostsViewModelModule module;

  public PostDetailViewModelProvider(PostsViewModelModule module) {
    this.module = module;
  }

  @Override
  public ViewModel get() {
    return provideInstance(module);
  }

  public static PostDetailViewModelProvider create(
      PostsViewModelModule module) {
    return new PostDetailViewModelProvider(module);
  }

  public static ViewModel provideInstance(PostsViewModelModule module) {
    return e.b.h_2.d(module.providePostsViewModel());
  }
}
