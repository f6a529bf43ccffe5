/*
 * Puts a ProfileSettingsViewModel into a ProfileManagementActivity's vm field; a second call
 * overwrites the first view model.
 */
package com.raltalor.android.settings.view.activity;

import com.raltalor.android.settings.viewmodel.ProfileSettingsViewModel;

/**
 * Sets the view model of a ProfileManagementActivity.
 */
public final class ProfileManagementActivityMembersInjector {
  private ProfileManagementActivityMembersInjector() {
  }

  public static void setProfileSettingsViewModel(ProfileManagementActivity instance, ProfileSettingsViewModel viewModel) {
    instance.vm = viewModel;
  }
}
