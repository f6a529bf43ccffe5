/*
 * Injects an AgreementsFragment by taking a UserTrackersViewModel from the held provider and
 * assigning it to the fragment's vm field; injectMembers is the untyped entry point and casts
 * before delegating to injectPresenter.
 */
package com.raltalor.android.agreements.ui;

import com.raltalor.android.tracker.viewmodel.UserTrackersViewModel;

import javax.inject.Provider;

public final class ChannelMembersInjector {
  private Provider<UserTrackersViewModel> presenter;

  public ChannelMembersInjector(Provider<UserTrackersViewModel> presenter) {
    this.presenter = presenter;
  }

  public static void setPresenter(AgreementsFragment instance,
      UserTrackersViewModel presenter) {
    // Writes vm directly, so that field must stay visible to this package.
    instance.vm = presenter;
  }

  public void injectPresenter(AgreementsFragment instance) {
    setPresenter(instance, presenter.get());
  }

  public void injectMembers(Object instance) {
    // An instance that is not an AgreementsFragment fails here with ClassCastException.
    injectPresenter((AgreementsFragment) instance);
  }
}
