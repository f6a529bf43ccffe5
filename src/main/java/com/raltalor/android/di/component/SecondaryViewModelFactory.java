package com.raltalor.android.di.component;

import androidx.lifecycle.s;

import com.raltalor.android.di.factory.GetSlideUseCase;

/**
 * Produces the s value from module.createSlideViewModel, using a single GetSlideUseCase.
 */
public final class SecondaryViewModelFactory implements e.b.d_2<s> {
  private final SlideViewModelFactory module;

  private final g.a.a<GetSlideUseCase> landingsProvider;

  public SecondaryViewModelFactory(SlideViewModelFactory module,
      g.a.a<GetSlideUseCase> landingsProvider) {
    this.module = module;
    this.landingsProvider = landingsProvider;
  }

  @Override
  public s get() {
    // landingsProvider is read again on every call, so each result is built from a new
    // GetSlideUseCase value.
    return provideViewModel(module, landingsProvider.get());
  }

  public static SecondaryViewModelFactory create(SlideViewModelFactory module,
      g.a.a<GetSlideUseCase> landingsProvider) {
    return new SecondaryViewModelFactory(module, landingsProvider);
  }

  public static s provideViewModel(SlideViewModelFactory module, GetSlideUseCase landingsUseCase) {
    return e.b.h_2.d(module.createSlideViewModel(landingsUseCase));
  }
}
