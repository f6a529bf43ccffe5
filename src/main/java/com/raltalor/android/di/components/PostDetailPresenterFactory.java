package com.raltalor.android.di.components;

import androidx.lifecycle.u;
import com.raltalor.android.posts.presentation.PostsViewModel;
import com.raltalor.android.posts.view.activity.PostDetailActivity;

/**
 * Supplies a PostsViewModel from providePostDetailActionsViewModel, given the view-model factory
 * and the PostDetailActivity. Both are read again on each get() call.
 */
public final class PostDetailPresenterFactory
    implements e.b.d_2<PostsViewModel> {
  private g.a.a<PostDetailActivity> activity;

  private g.a.a<u.a> viewModelFactory;

  private PostDetailViewModelModule module;

  @Override
  public PostsViewModel get() {
    return provideInstance(module, viewModelFactory.get(), activity.get());
  }

  public static PostsViewModel provideInstance(
      PostDetailViewModelModule module,
      u.a viewModelFactory, PostDetailActivity activity) {
    return e.b.h_2.d(module.providePostDetailActionsViewModel(viewModelFactory,
        activity));
  }
}
