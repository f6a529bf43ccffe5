/*
 * Supplies a PostDetailViewModel by calling PostDetailViewModelModule.providePostDetailViewModel
 * with a ViewModelProvider.Factory and the PostDetailActivity. Each get() resolves both from their
 * providers and hands them to provideInstance, which makes the module call and rejects a null
 * result with a NullPointerException.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.posts.presentation.PostDetailViewModel;
import com.raltalor.android.posts.view.activity.PostDetailActivity;

public final class PostDetailPresenterProvider
    implements dagger.internal.Factory<PostDetailViewModel> {
  private javax.inject.Provider<PostDetailActivity> activity;

  private javax.inject.Provider<ViewModelProvider.Factory> viewModelFactory;

  private PostDetailViewModelModule module;

  /**
   * The constructor takes activity first and module last, while provideInstance takes module first
   * and activity last, so positional callers must keep each order.
   */
  public PostDetailPresenterProvider(javax.inject.Provider<PostDetailActivity> activity,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactory,
      PostDetailViewModelModule module) {
    this.activity = activity;
    this.viewModelFactory = viewModelFactory;
    this.module = module;
  }

  @Override
  public PostDetailViewModel get() {
    return provideInstance(module, viewModelFactory.get(), activity.get());
  }

  public static PostDetailViewModel provideInstance(
      PostDetailViewModelModule module,
      ViewModelProvider.Factory viewModelFactory, PostDetailActivity activity) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePostDetailViewModel(viewModelFactory,
        activity));
  }
}
