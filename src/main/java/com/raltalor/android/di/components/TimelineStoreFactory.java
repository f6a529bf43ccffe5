/*
 * Supplies a TimelineViewModel for a TimelineFragment through
 * TimelineFragmentViewModelModule.provideTimelineFeedViewModel; the constructor only stores the
 * module and two providers, and get() resolves both on each call.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.posts.presentation.TimelineViewModel;
import com.raltalor.android.posts.view.fragment.TimelineFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TimelineStoreFactory implements Factory<TimelineViewModel> {
  private TimelineFragmentViewModelModule module;

  private Provider<ViewModelProvider.Factory> viewModelProvider;

  private Provider<TimelineFragment> fragmentProvider;

  public TimelineStoreFactory(
      TimelineFragmentViewModelModule module,
      Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<TimelineFragment> fragmentProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Shared by get() and by any caller that already holds the module, factory and fragment.
   */
  public static TimelineViewModel provideInstance(
      TimelineFragmentViewModelModule module,
      ViewModelProvider.Factory viewModelProvider,
      TimelineFragment fragment) {
    // A null from the module is reported as NullPointerException rather than returned.
    return Preconditions.checkNotNull(
        module.provideTimelineFeedViewModel(viewModelProvider, fragment));
  }

  @Override
  public TimelineViewModel get() {
    return provideInstance(module, viewModelProvider.get(), fragmentProvider.get());
  }
}
