/*
 * Dagger provider for a PageViewModel obtained from PageViewModelProvider.providePageViewModel,
 * given a ViewModelProvider.Factory and the LandingFragment. get resolves both providers on each
 * call and passes the results with the module to the static provideViewModel.
 */
package com.raltalor.android.di.component;

import androidx.lifecycle.ViewModelProvider;

import com.raltalor.android.form.submission.PageViewModel;
import com.raltalor.android.landings.view.bindings.LandingFragment;

public final class ViewModelBindingFactory implements dagger.internal.Factory<PageViewModel> {
  private PageViewModelProvider module;

  private javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

  /**
   * Supplies the LandingFragment passed as the second argument to providePageViewModel, resolved
   * anew on each get.
   */
  private javax.inject.Provider<LandingFragment> fragmentProvider;

  public ViewModelBindingFactory(PageViewModelProvider module,
      javax.inject.Provider<ViewModelProvider.Factory> factoryProvider,
      javax.inject.Provider<LandingFragment> fragmentProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PageViewModel get() {
    // The factory provider is resolved before the fragment provider.
    return provideViewModel(module, factoryProvider.get(), fragmentProvider.get());
  }

  /**
   * Static form taking resolved values. The module result goes through Preconditions.checkNotNullFromProvides before it is
   * returned.
   */
  public static PageViewModel provideViewModel(
      PageViewModelProvider module, ViewModelProvider.Factory factory, LandingFragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePageViewModel(factory, fragment));
  }
}
