package com.raltalor.android.competitions.di2;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.competition.detail.CompetitionListViewModel;
import com.raltalor.android.competitions.view.fragment.CompetitionsFragment;

/**
 * Yields the CompetitionListViewModel the module builds from the view model factory and the
 * fragment, both looked up again on every get().
 */
public final class TablePresenterFactory implements e.b.d_2<CompetitionListViewModel> {
  private  CompetitionPageFragmentViewModelModule module;

  private  javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private  javax.inject.Provider<CompetitionsFragment> fragmentProvider;

  public TablePresenterFactory(CompetitionPageFragmentViewModelModule module,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      javax.inject.Provider<CompetitionsFragment> fragmentProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  public static CompetitionListViewModel provide(CompetitionPageFragmentViewModelModule module,
      ViewModelProvider.Factory viewModelFactory, CompetitionsFragment fragment) {
    return e.b.h_2.d(module.provideCompetitionPageViewModel(viewModelFactory, fragment));
  }

  @Override
  public CompetitionListViewModel get() {
    return provide(module, viewModelFactoryProvider.get(), fragmentProvider.get());
  }
}
