/*
 * Builds a plain ViewModel from a FeaturedTipsUseCase via the module's
 * createFeaturedTipsViewModel. get() resolves the use case provider and calls the static method,
 * which throws a NullPointerException if the module returns null.
 */
package com.raltalor.android.comparator.di.activity;

import androidx.lifecycle.ViewModel;

import com.raltalor.android.comparator.usecase.FeaturedTipsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComparatorDetailViewModelProviderB implements Factory<ViewModel> {
  private final FeaturedTipsViewModelProvider module;

  private final Provider<FeaturedTipsUseCase> loader;

  public ComparatorDetailViewModelProviderB(FeaturedTipsViewModelProvider module,
      Provider<FeaturedTipsUseCase> loader) {
    this.module = module;
    this.loader = loader;
  }

  public static ComparatorDetailViewModelProviderB create(FeaturedTipsViewModelProvider module,
      Provider<FeaturedTipsUseCase> loader) {
    // Only stores the module and provider; the use case is not resolved here.
    return new ComparatorDetailViewModelProviderB(module, loader);
  }

  public static ViewModel provideFeaturedTipsViewModel(FeaturedTipsViewModelProvider module,
      FeaturedTipsUseCase loader) {
    return Preconditions.checkNotNullFromProvides(module.createFeaturedTipsViewModel(loader));
  }

  @Override
  public ViewModel get() {
    // The FeaturedTipsUseCase is obtained fresh from its provider on each call.
    return provideFeaturedTipsViewModel(module, loader.get());
  }
}
