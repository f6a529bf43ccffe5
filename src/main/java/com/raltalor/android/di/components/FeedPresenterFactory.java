/*
 * Supplies a RepliesViewModel on demand by calling
 * TipsFragmentViewModelModule.provideTipsViewModel with the current ViewModelProvider.Factory and
 * RepliesDialogFragment, both taken from their providers only when get() runs.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.posts.presentation.RepliesViewModel;
import com.raltalor.android.posts.view.fragment.RepliesDialogFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeedPresenterFactory implements Factory<RepliesViewModel> {
  private TipsFragmentViewModelModule module;

  private Provider<ViewModelProvider.Factory> viewModelProvider;

  private Provider<RepliesDialogFragment> fragmentProvider;

  public FeedPresenterFactory(TipsFragmentViewModelModule module,
      Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<RepliesDialogFragment> fragmentProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Static entry for callers already holding the module, factory and fragment; get() routes
   * through it too.
   */
  public static RepliesViewModel provideInstance(
      TipsFragmentViewModelModule module,
      ViewModelProvider.Factory viewModelProvider,
      RepliesDialogFragment fragment) {
    // A null from the module becomes a NullPointerException here instead of a null binding.
    return Preconditions.checkNotNull(
        module.provideTipsViewModel(viewModelProvider, fragment));
  }

  @Override
  public RepliesViewModel get() {
    return provideInstance(module, viewModelProvider.get(), fragmentProvider.get());
  }
}
