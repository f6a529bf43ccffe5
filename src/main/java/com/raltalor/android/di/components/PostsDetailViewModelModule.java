/*
 * Builds a new AmountViewModel on each call and returns it typed as a plain ViewModel.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.posts.presentation.AmountViewModel;

public final class PostsDetailViewModelModule {

  public final ViewModel providePostsDetailViewModel() {
    return new AmountViewModel();
  }
}
