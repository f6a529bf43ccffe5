/*
 * Supplies a CompetitionStartViewModel by asking CompetitionOverviewViewModelModule to build it
 * from a ViewModelProvider.Factory and a CompetitionStartFragment. Each call to get() pulls a
 * value from both providers and passes them, with the stored module, to the static
 * providePresenter. Callers that already hold the instances can call providePresenter directly,
 * without providers.
 */
package com.raltalor.android.competitions.di2;

import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.competition.detail.CompetitionStartViewModel;
import com.raltalor.android.competitions.view.fragment.CompetitionStartFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CompetitionFragmentPresenterFactory implements Factory<CompetitionStartViewModel> {
  private CompetitionOverviewViewModelModule rankingModule;

  /**
   * Providers are held rather than their values, so each get() call resolves its own factory and
   * fragment at call time.
   */
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private Provider<CompetitionStartFragment> fragmentProvider;

  public CompetitionFragmentPresenterFactory(
      CompetitionOverviewViewModelModule rankingModule,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CompetitionStartFragment> fragmentProvider) {
    this.rankingModule = rankingModule;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * This static entry point only wraps the constructor. It stores the same three references and
   * adds no checks.
   */
  public static CompetitionFragmentPresenterFactory create(
      CompetitionOverviewViewModelModule rankingModule,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CompetitionStartFragment> fragmentProvider) {
    return new CompetitionFragmentPresenterFactory(
        rankingModule, viewModelFactoryProvider, fragmentProvider);
  }

  @Override
  public CompetitionStartViewModel get() {
    return providePresenter(
        rankingModule, viewModelFactoryProvider.get(), fragmentProvider.get());
  }

  public static CompetitionStartViewModel providePresenter(
      CompetitionOverviewViewModelModule instance,
      ViewModelProvider.Factory viewModelFactory,
      CompetitionStartFragment fragment) {
    // checkNotNullFromProvides throws if the module returns null, so a null view model fails here
    // instead of reaching the caller of get().
    final CompetitionStartViewModel viewModel =
        Preconditions.checkNotNullFromProvides(
            instance.provideCompetitionOverviewViewModel(viewModelFactory, fragment));
    return viewModel;
  }
}
