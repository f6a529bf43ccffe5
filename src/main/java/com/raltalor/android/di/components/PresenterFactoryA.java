/*
 * Supplies a CommentsViewModel for a CommentsFragment: get() resolves the
 * ViewModelProvider.Factory and the fragment from their providers, then
 * CommentsViewModelModule.provideCommentsViewModel builds the result, which must not be null.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.posts.presentation.CommentsViewModel;
import com.raltalor.android.posts.view.fragment.CommentsFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterFactoryA implements Factory<CommentsViewModel> {
  private CommentsViewModelModule module;

  private Provider<ViewModelProvider.Factory> viewModelProvider;

  private Provider<CommentsFragment> fragmentProvider;

  public PresenterFactoryA(
      CommentsViewModelModule module,
      Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<CommentsFragment> fragmentProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Static so the same construction path serves both get() and callers that already hold the three
   * values.
   */
  public static CommentsViewModel provideInstance(
      CommentsViewModelModule module,
      ViewModelProvider.Factory viewModelProvider,
      CommentsFragment fragment) {
    // Null from the module raises NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideCommentsViewModel(viewModelProvider, fragment));
  }

  @Override
  public CommentsViewModel get() {
    return provideInstance(module, viewModelProvider.get(), fragmentProvider.get());
  }
}
