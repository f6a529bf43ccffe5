/*
 * Writes a PublicProfileViewModel into a ProfileActivity's vm field, replacing any earlier one;
 * the class has no instances.
 */
package com.raltalor.android.user.view.activity;

import com.raltalor.android.billing.edit.PublicProfileViewModel;

/**
 * Sets the view model of a ProfileActivity.
 */
public final class ProfileActivityMembersInjector {
  private ProfileActivityMembersInjector() {
  }

  public static void setProfileViewModel(ProfileActivity instance, PublicProfileViewModel viewModel) {
    instance.vm = viewModel;
  }
}
