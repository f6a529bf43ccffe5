package com.raltalor.android.di.components;

import androidx.lifecycle.u;
import com.raltalor.android.posts.presentation.TournamentViewModel;
import com.raltalor.android.posts.view.fragment.StepTournamentFragment;

/**
 * Supplies the TournamentViewModel for a StepTournamentFragment through
 * provideTimelineScreenViewModel. The view-model factory and the fragment are read on each get()
 * call.
 */
public final class PostsDetailPresenterProvider
    implements e.b.d_2<TournamentViewModel> {
  private g.a.a<StepTournamentFragment> fragment;

  private g.a.a<u.a> viewModelFactory;

  private TimelineScreenViewModelModule module;

  @Override
  public TournamentViewModel get() {
    return provideInstance(module, viewModelFactory.get(), fragment.get());
  }

  public static TournamentViewModel provideInstance(
      TimelineScreenViewModelModule module,
      u.a viewModelFactory, StepTournamentFragment fragment) {
    return e.b.h_2.d(module.provideTimelineScreenViewModel(viewModelFactory,
        fragment));
  }
}
