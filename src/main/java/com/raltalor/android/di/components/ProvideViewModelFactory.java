/*
 * Supplies a ViewModel with no dependencies: each get() calls
 * PostsDetailViewModelModule.providePostsDetailViewModel through provideInstance and throws
 * NullPointerException if that returns null. The result is typed only as ViewModel.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewModelFactory implements Factory<ViewModel> {
  private final PostsDetailViewModelModule module;

  public ProvideViewModelFactory(PostsDetailViewModelModule module) {
    this.module = module;
  }

  public static ProvideViewModelFactory create(PostsDetailViewModelModule module) {
    return new ProvideViewModelFactory(module);
  }

  public static ViewModel provideInstance(PostsDetailViewModelModule module) {
    return Preconditions.checkNotNull(
        module.providePostsDetailViewModel());
  }

  @Override
  public ViewModel get() {
    return provideInstance(module);
  }
}
