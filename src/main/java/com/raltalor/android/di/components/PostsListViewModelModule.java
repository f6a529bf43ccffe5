/*
 * Builds a new TournamentViewModel on each call and returns it typed as a plain ViewModel.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.posts.presentation.TournamentViewModel;

public final class PostsListViewModelModule {

  public final ViewModel providePostsListViewModel() {
    return new TournamentViewModel();
  }
}
