/*
 * Injects an AffiliationFragment by taking an AffiliationHistoryViewModel from the held provider
 * and writing it into the fragment's vm field; injectMembers casts an untyped instance and
 * delegates.
 */
package com.raltalor.android.agreements.ui;

import com.raltalor.android.tracker.viewmodel.AffiliationHistoryViewModel;

import javax.inject.Provider;

public final class PresenterMembersInjector {
  private Provider<AffiliationHistoryViewModel> presenter;

  public PresenterMembersInjector(Provider<AffiliationHistoryViewModel> presenter) {
    this.presenter = presenter;
  }

  public static void setPresenter(AffiliationFragment instance,
      AffiliationHistoryViewModel presenter) {
    // A direct field write, so vm on AffiliationFragment must stay reachable from this package.
    instance.vm = presenter;
  }

  public void injectPresenter(AffiliationFragment instance) {
    setPresenter(instance, presenter.get());
  }

  public void injectMembers(Object instance) {
    injectPresenter((AffiliationFragment) instance);
  }
}
