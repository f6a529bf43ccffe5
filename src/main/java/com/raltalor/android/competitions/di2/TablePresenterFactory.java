package com.raltalor.android.competitions.di2;

import androidx.lifecycle.u;
import com.raltalor.android.competition.detail.CompetitionListViewModel;
import com.raltalor.android.competitions.view.fragment.CompetitionsFragment;

/**
 * Yields the CompetitionListViewModel the module builds from the view model factory and the
 * fragment, both looked up again on every get().
 */
public final class TablePresenterFactory implements e.b.d_2<CompetitionListViewModel> {
  private  CompetitionPageFragmentViewModelModule module;

  private  g.a.a<u.a> viewModelFactoryProvider;

  private  g.a.a<CompetitionsFragment> fragmentProvider;

  public static CompetitionListViewModel provide(CompetitionPageFragmentViewModelModule module,
      u.a viewModelFactory, CompetitionsFragment fragment) {
    return e.b.h_2.d(module.provideCompetitionPageViewModel(viewModelFactory, fragment));
  }

  @Override
  public CompetitionListViewModel get() {
    return provide(module, viewModelFactoryProvider.get(), fragmentProvider.get());
  }
}
