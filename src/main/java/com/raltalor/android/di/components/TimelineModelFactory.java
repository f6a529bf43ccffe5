/*
 * Supplies a FeaturedTipsViewModel for a TimelineFragment by calling
 * TimelineFragmentViewModelModule.provideTimelineStatsViewModel with the ViewModelProvider.Factory
 * and fragment read from their providers at get() time.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.comparator.home.FeaturedTipsViewModel;
import com.raltalor.android.posts.view.fragment.TimelineFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TimelineModelFactory implements Factory<FeaturedTipsViewModel> {
  private TimelineFragmentViewModelModule module;

  private Provider<ViewModelProvider.Factory> viewModelProvider;

  /**
   * Same TimelineFragment provider type as the other TimelineFragmentViewModelModule factories;
   * the fragment is fetched on every get() call.
   */
  private Provider<TimelineFragment> fragmentProvider;

  public TimelineModelFactory(
      TimelineFragmentViewModelModule module,
      Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<TimelineFragment> fragmentProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
    this.fragmentProvider = fragmentProvider;
  }

  public static FeaturedTipsViewModel provideInstance(
      TimelineFragmentViewModelModule module,
      ViewModelProvider.Factory viewModelProvider,
      TimelineFragment fragment) {
    // checkNotNull turns a null from the module into a NullPointerException, so callers always get
    // a view model or an exception.
    return Preconditions.checkNotNull(
        module.provideTimelineStatsViewModel(viewModelProvider, fragment));
  }

  @Override
  public FeaturedTipsViewModel get() {
    return provideInstance(module, viewModelProvider.get(), fragmentProvider.get());
  }
}
