/*
 * Stores an OddsFormatViewModel in a SettingsActivity's vm field through a static setter; the
 * class has no usable constructor.
 */
package com.raltalor.android.settings.view.activity;

import com.raltalor.android.settings.viewmodel.OddsFormatViewModel;

/**
 * Sets the view model of a SettingsActivity.
 */
public final class SettingsActivityMembersInjector {
  private SettingsActivityMembersInjector() {
  }

  public static void setOddsFormatViewModel(SettingsActivity instance, OddsFormatViewModel viewModel) {
    instance.vm = viewModel;
  }
}
