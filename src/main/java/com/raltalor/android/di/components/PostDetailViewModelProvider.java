/*
 * Supplies the ViewModel from PostsViewModelModule, whose shown method constructs a new
 * DateViewModel on every call, so no instance is shared between get() calls.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModel;

/**
 * Each get() makes a fresh providePostsViewModel() call on PostsViewModelModule and passes its
 * result through Preconditions.checkNotNullFromProvides.
 */
public final class PostDetailViewModelProvider
    implements dagger.internal.Factory<ViewModel> {
  private final PostsViewModelModule module;

  public PostDetailViewModelProvider(PostsViewModelModule module) {
    this.module = module;
  }

  @Override
  public ViewModel get() {
    return provideInstance(module);
  }

  /**
   * Static factory equivalent to the constructor; only the module is needed, as there are no other
   * dependencies.
   */
  public static PostDetailViewModelProvider create(
      PostsViewModelModule module) {
    return new PostDetailViewModelProvider(module);
  }

  public static ViewModel provideInstance(PostsViewModelModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePostsViewModel());
  }
}
