package com.raltalor.android.di.components;

import androidx.lifecycle.s;
import com.raltalor.android.posts.presentation.DateViewModel;

public final class PostsViewModelModule {

  /**
   * Creates a new DateViewModel on every call; callers see it only as s.
   */
  public final s providePostsViewModel() {
    return new DateViewModel();
  }
}
