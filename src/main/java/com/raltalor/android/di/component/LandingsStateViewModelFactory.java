/*
 * Dagger provider for a ViewModel built by PageViewModelFactory.createPageViewModel from five use
 * cases: GetPageUseCase, ViewPromoUseCase, AcceptConsentUseCase, UpdateFormResponsesUseCase and
 * FollowUserUseCase. create or the constructor stores the module and one provider per use case;
 * each get call asks every provider for a value and passes them, in that fixed order, to the
 * static provideViewModel, which rejects a null result. Code that already holds the use cases can
 * call provideViewModel directly.
 */
package com.raltalor.android.di.component;

import androidx.lifecycle.ViewModel;

import com.raltalor.android.di.factory.AcceptConsentUseCase;
import com.raltalor.android.di.factory.GetPageUseCase;
import com.raltalor.android.di.factory.UpdateFormResponsesUseCase;
import com.raltalor.android.di.factory.ViewPromoUseCase;
import com.raltalor.android.user.usecase.FollowUserUseCase;

public final class LandingsStateViewModelFactory implements dagger.internal.Factory<ViewModel> {
  private final PageViewModelFactory module;

  /**
   * Supplies the GetPageUseCase passed first to createPageViewModel; the other providers follow
   * the argument order used below.
   */
  private final javax.inject.Provider<GetPageUseCase> fragmentProvider;

  private final javax.inject.Provider<ViewPromoUseCase> repositoryProvider;

  private final javax.inject.Provider<AcceptConsentUseCase> dataSourceProvider;

  private final javax.inject.Provider<UpdateFormResponsesUseCase> modelProvider;

  private final javax.inject.Provider<FollowUserUseCase> analyticsProvider;

  public LandingsStateViewModelFactory(PageViewModelFactory module,
      javax.inject.Provider<GetPageUseCase> fragmentProvider,
      javax.inject.Provider<ViewPromoUseCase> repositoryProvider,
      javax.inject.Provider<AcceptConsentUseCase> dataSourceProvider,
      javax.inject.Provider<UpdateFormResponsesUseCase> modelProvider,
      javax.inject.Provider<FollowUserUseCase> analyticsProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.modelProvider = modelProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ViewModel get() {
    // Providers are queried on every call and nothing here caches, so whether the use cases and
    // the ViewModel are new each time depends on how those providers are scoped.
    return provideViewModel(module, fragmentProvider.get(), repositoryProvider.get(), dataSourceProvider.get(), modelProvider.get(), analyticsProvider.get());
  }

  public static LandingsStateViewModelFactory create(PageViewModelFactory module,
      javax.inject.Provider<GetPageUseCase> fragmentProvider,
      javax.inject.Provider<ViewPromoUseCase> repositoryProvider,
      javax.inject.Provider<AcceptConsentUseCase> dataSourceProvider,
      javax.inject.Provider<UpdateFormResponsesUseCase> modelProvider,
      javax.inject.Provider<FollowUserUseCase> analyticsProvider) {
    return new LandingsStateViewModelFactory(module, fragmentProvider, repositoryProvider, dataSourceProvider, modelProvider, analyticsProvider);
  }

  public static ViewModel provideViewModel(PageViewModelFactory module, GetPageUseCase getPageUseCase,
      ViewPromoUseCase viewPromoUseCase, AcceptConsentUseCase acceptConsentUseCase,
      UpdateFormResponsesUseCase submissionsDataSource, FollowUserUseCase followUserUseCase) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get
    // never hands null to its caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createPageViewModel(getPageUseCase, viewPromoUseCase, acceptConsentUseCase, submissionsDataSource, followUserUseCase));
  }
}
