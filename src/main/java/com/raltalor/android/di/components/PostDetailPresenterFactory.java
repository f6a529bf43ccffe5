/*
 * Supplies a PostsViewModel by passing the current ViewModelProvider.Factory and
 * PostDetailActivity to PostDetailViewModelModule.providePostDetailActionsViewModel. get() pulls
 * both inputs from their providers on every call and hands them to provideInstance, which makes
 * the module call and can also be used with values already resolved.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.posts.presentation.PostsViewModel;
import com.raltalor.android.posts.view.activity.PostDetailActivity;

public final class PostDetailPresenterFactory
    implements dagger.internal.Factory<PostsViewModel> {
  private javax.inject.Provider<PostDetailActivity> activity;

  private javax.inject.Provider<ViewModelProvider.Factory> viewModelFactory;

  private PostDetailViewModelModule module;

  public PostDetailPresenterFactory(
      PostDetailViewModelModule module,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactory,
      javax.inject.Provider<PostDetailActivity> activity) {
    this.module = module;
    this.viewModelFactory = viewModelFactory;
    this.activity = activity;
  }

  @Override
  public PostsViewModel get() {
    // Java evaluates arguments left to right, so the factory provider is queried before the
    // activity provider.
    return provideInstance(module, viewModelFactory.get(), activity.get());
  }

  public static PostsViewModel provideInstance(
      PostDetailViewModelModule module,
      ViewModelProvider.Factory viewModelFactory, PostDetailActivity activity) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // never returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePostDetailActionsViewModel(viewModelFactory,
        activity));
  }
}
