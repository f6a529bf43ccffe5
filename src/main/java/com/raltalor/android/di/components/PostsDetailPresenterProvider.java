/*
 * Supplies a TournamentViewModel from
 * TimelineScreenViewModelModule.provideTimelineScreenViewModel, given the current
 * ViewModelProvider.Factory and StepTournamentFragment. get() fetches both from their providers on
 * each call and delegates to provideInstance, which can also be called with values already
 * resolved.
 */
package com.raltalor.android.di.components;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.posts.presentation.TournamentViewModel;
import com.raltalor.android.posts.view.fragment.StepTournamentFragment;

public final class PostsDetailPresenterProvider
    implements dagger.internal.Factory<TournamentViewModel> {
  private javax.inject.Provider<StepTournamentFragment> fragment;

  private javax.inject.Provider<ViewModelProvider.Factory> viewModelFactory;

  private TimelineScreenViewModelModule module;

  /**
   * The parameters come in the same order as provideInstance: module, factory, fragment.
   */
  public PostsDetailPresenterProvider(TimelineScreenViewModelModule module,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactory,
      javax.inject.Provider<StepTournamentFragment> fragment) {
    this.module = module;
    this.viewModelFactory = viewModelFactory;
    this.fragment = fragment;
  }

  @Override
  public TournamentViewModel get() {
    return provideInstance(module, viewModelFactory.get(), fragment.get());
  }

  public static TournamentViewModel provideInstance(
      TimelineScreenViewModelModule module,
      ViewModelProvider.Factory viewModelFactory, StepTournamentFragment fragment) {
    // Throws NullPointerException if the module returns null, so get() never yields null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTimelineScreenViewModel(viewModelFactory,
        fragment));
  }
}
