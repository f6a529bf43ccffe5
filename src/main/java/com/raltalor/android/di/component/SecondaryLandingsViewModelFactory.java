package com.raltalor.android.di.component;

import androidx.lifecycle.s;

import com.raltalor.android.di.factory.GetConsentsUseCase;
import com.raltalor.android.di.factory.GetRandomPromoUseCase;
import com.raltalor.android.di.factory.RejectPromoUseCase;
import com.raltalor.android.di.factory.ViewPromoUseCase;

/**
 * Produces the s value from module.createPromotionViewModel, fed by four use-case providers.
 */
public final class SecondaryLandingsViewModelFactory implements e.b.d_2<s> {
  private final PromotionViewModelFactory module;

  /**
   * Names do not follow types. landingsProvider gives GetRandomPromoUseCase, repositoryProvider
   * gives RejectPromoUseCase, dataSourceProvider gives ViewPromoUseCase and modelProvider gives
   * GetConsentsUseCase.
   */
  private final g.a.a<GetRandomPromoUseCase> landingsProvider;

  private final g.a.a<RejectPromoUseCase> repositoryProvider;

  private final g.a.a<ViewPromoUseCase> dataSourceProvider;

  private final g.a.a<GetConsentsUseCase> modelProvider;

  public SecondaryLandingsViewModelFactory(PromotionViewModelFactory module,
      g.a.a<GetRandomPromoUseCase> landingsProvider,
      g.a.a<RejectPromoUseCase> repositoryProvider,
      g.a.a<ViewPromoUseCase> dataSourceProvider,
      g.a.a<GetConsentsUseCase> modelProvider) {
    this.module = module;
    this.landingsProvider = landingsProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public s get() {
    // Every provider is read on each call; nothing is kept between calls.
    return provideViewModel(module, landingsProvider.get(), repositoryProvider.get(), dataSourceProvider.get(), modelProvider.get());
  }

  public static SecondaryLandingsViewModelFactory create(PromotionViewModelFactory module,
      g.a.a<GetRandomPromoUseCase> landingsProvider,
      g.a.a<RejectPromoUseCase> repositoryProvider,
      g.a.a<ViewPromoUseCase> dataSourceProvider,
      g.a.a<GetConsentsUseCase> modelProvider) {
    return new SecondaryLandingsViewModelFactory(module, landingsProvider, repositoryProvider, dataSourceProvider, modelProvider);
  }

  /**
   * Parameter order mirrors createPromotionViewModel. The distinct types make a swap a compile
   * error.
   */
  public static s provideViewModel(PromotionViewModelFactory module,
      GetRandomPromoUseCase landingsUseCase, RejectPromoUseCase promotionRepository,
      ViewPromoUseCase viewPromoUseCase, GetConsentsUseCase getConsentsUseCase) {
    return e.b.h_2.d(module.createPromotionViewModel(landingsUseCase, promotionRepository, viewPromoUseCase, getConsentsUseCase));
  }
}
