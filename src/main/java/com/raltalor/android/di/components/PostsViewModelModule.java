/*
 * Builds a new DateViewModel on each call and returns it typed as a plain ViewModel.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.posts.presentation.DateViewModel;

public final class PostsViewModelModule {

  public final ViewModel providePostsViewModel() {
    return new DateViewModel();
  }
}
