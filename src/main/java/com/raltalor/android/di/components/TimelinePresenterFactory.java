/*
 * Supplies a StreamMessagesViewModel for a TimelineFragment by calling
 * TimelineFragmentViewModelModule.provideTimelineBookmarksViewModel with the
 * ViewModelProvider.Factory and fragment, both resolved only when get() runs.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.channels.chat.viewmodel.StreamMessagesViewModel;
import com.raltalor.android.posts.view.fragment.TimelineFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TimelinePresenterFactory implements Factory<StreamMessagesViewModel> {
  private TimelineFragmentViewModelModule module;

  private Provider<ViewModelProvider.Factory> viewModelProvider;

  private Provider<TimelineFragment> fragmentProvider;

  public TimelinePresenterFactory(
      TimelineFragmentViewModelModule module,
      Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<TimelineFragment> fragmentProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Static so it can be called without an instance; get() passes it the freshly resolved factory
   * and fragment.
   */
  public static StreamMessagesViewModel provideInstance(
      TimelineFragmentViewModelModule module,
      ViewModelProvider.Factory viewModelProvider,
      TimelineFragment fragment) {
    // Throws NullPointerException if the module returns null, so this binding never produces null.
    return Preconditions.checkNotNull(
        module.provideTimelineBookmarksViewModel(viewModelProvider, fragment));
  }

  @Override
  public StreamMessagesViewModel get() {
    // The factory provider is queried before the fragment provider.
    return provideInstance(module, viewModelProvider.get(), fragmentProvider.get());
  }
}
