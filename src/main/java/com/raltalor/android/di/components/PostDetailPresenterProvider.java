package com.raltalor.android.di.components;

import androidx.lifecycle.u;
import com.raltalor.android.posts.presentation.PostDetailViewModel;
import com.raltalor.android.posts.view.activity.PostDetailActivity;

/**
 * Supplies the PostDetailViewModel for a PostDetailActivity. The module builds it from the
 * view-model factory and the activity, and both are read again on each call.
 */
public final class PostDetailPresenterProvider
    implements e.b.d_2<PostDetailViewModel> {
  private g.a.a<PostDetailActivity> activity;

  private g.a.a<u.a> viewModelFactory;

  private PostDetailViewModelModule module;

  @Override
  public PostDetailViewModel get() {
    return provideInstance(module, viewModelFactory.get(), activity.get());
  }

  public static PostDetailViewModel provideInstance(
      PostDetailViewModelModule module,
      u.a viewModelFactory, PostDetailActivity activity) {
    return e.b.h_2.d(module.providePostDetailViewModel(viewModelFactory,
        activity));
  }
}
