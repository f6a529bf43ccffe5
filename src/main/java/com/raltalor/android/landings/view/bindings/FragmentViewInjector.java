/*
 * Fills a LandingFragment's vm field with a PageViewModel taken from a provider: injectMembers
 * casts and calls injectTarget, which passes the provided value to injectService.
 */
package com.raltalor.android.landings.view.bindings;

import com.raltalor.android.form.submission.PageViewModel;

  public final class FragmentViewInjector {
  private javax.inject.Provider<PageViewModel> provider;

  public FragmentViewInjector(javax.inject.Provider<PageViewModel> provider) {
    this.provider = provider;
  }

  public static void injectService(LandingFragment fragment, PageViewModel viewModel) {
    fragment.vm = viewModel;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public void injectTarget(LandingFragment target) {
    injectService(target, provider.get());
  }

  public void injectMembers(Object instance) {
    // Any instance that is not a LandingFragment fails here with ClassCastException.
    injectTarget((LandingFragment)instance);
  }
}
