/*
 * Dagger provider for a ViewModel made by PromotionViewModelFactory.createPromotionViewModel from
 * GetRandomPromoUseCase, RejectPromoUseCase, ViewPromoUseCase and GetConsentsUseCase. The module
 * and four providers are stored at construction; get resolves all four and forwards them to the
 * static provideViewModel, which can also be called with values already in hand.
 */
package com.raltalor.android.di.component;

import androidx.lifecycle.ViewModel;

import com.raltalor.android.di.factory.GetConsentsUseCase;
import com.raltalor.android.di.factory.GetRandomPromoUseCase;
import com.raltalor.android.di.factory.RejectPromoUseCase;
import com.raltalor.android.di.factory.ViewPromoUseCase;

public final class SecondaryLandingsViewModelFactory implements dagger.internal.Factory<ViewModel> {
  private final PromotionViewModelFactory module;

  /**
   * Supplies the GetRandomPromoUseCase, the first argument given to createPromotionViewModel; the
   * remaining providers are passed in field order.
   */
  private final javax.inject.Provider<GetRandomPromoUseCase> landingsProvider;

  private final javax.inject.Provider<RejectPromoUseCase> repositoryProvider;

  private final javax.inject.Provider<ViewPromoUseCase> dataSourceProvider;

  private final javax.inject.Provider<GetConsentsUseCase> modelProvider;

  public SecondaryLandingsViewModelFactory(PromotionViewModelFactory module,
      javax.inject.Provider<GetRandomPromoUseCase> landingsProvider,
      javax.inject.Provider<RejectPromoUseCase> repositoryProvider,
      javax.inject.Provider<ViewPromoUseCase> dataSourceProvider,
      javax.inject.Provider<GetConsentsUseCase> modelProvider) {
    this.module = module;
    this.landingsProvider = landingsProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ViewModel get() {
    // Each call resolves all four providers afresh before building, so an exception from any one
    // of them stops the ViewModel from being created.
    return provideViewModel(module, landingsProvider.get(), repositoryProvider.get(), dataSourceProvider.get(), modelProvider.get());
  }

  public static SecondaryLandingsViewModelFactory create(PromotionViewModelFactory module,
      javax.inject.Provider<GetRandomPromoUseCase> landingsProvider,
      javax.inject.Provider<RejectPromoUseCase> repositoryProvider,
      javax.inject.Provider<ViewPromoUseCase> dataSourceProvider,
      javax.inject.Provider<GetConsentsUseCase> modelProvider) {
    return new SecondaryLandingsViewModelFactory(module, landingsProvider, repositoryProvider, dataSourceProvider, modelProvider);
  }

  public static ViewModel provideViewModel(PromotionViewModelFactory module,
      GetRandomPromoUseCase landingsUseCase, RejectPromoUseCase promotionRepository,
      ViewPromoUseCase viewPromoUseCase, GetConsentsUseCase getConsentsUseCase) {
    // A null result from the module is turned into a NullPointerException here rather than being
    // returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createPromotionViewModel(landingsUseCase, promotionRepository, viewPromoUseCase, getConsentsUseCase));
  }
}
