/*
 * Dagger provider for a ViewModel that SlideViewModelFactory.createSlideViewModel builds from a
 * single GetSlideUseCase; get resolves the use case from its provider on every call and forwards
 * it to the static provideViewModel.
 */
package com.raltalor.android.di.component;

import androidx.lifecycle.ViewModel;

import com.raltalor.android.di.factory.GetSlideUseCase;

public final class SecondaryViewModelFactory implements dagger.internal.Factory<ViewModel> {
  private final SlideViewModelFactory module;

  private final javax.inject.Provider<GetSlideUseCase> landingsProvider;

  public SecondaryViewModelFactory(SlideViewModelFactory module,
      javax.inject.Provider<GetSlideUseCase> landingsProvider) {
    this.module = module;
    this.landingsProvider = landingsProvider;
  }

  @Override
  public ViewModel get() {
    return provideViewModel(module, landingsProvider.get());
  }

  public static SecondaryViewModelFactory create(SlideViewModelFactory module,
      javax.inject.Provider<GetSlideUseCase> landingsProvider) {
    return new SecondaryViewModelFactory(module, landingsProvider);
  }

  public static ViewModel provideViewModel(SlideViewModelFactory module, GetSlideUseCase landingsUseCase) {
    // Throws NullPointerException if the module returns null instead of a ViewModel.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createSlideViewModel(landingsUseCase));
  }
}
