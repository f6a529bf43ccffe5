/*
 * Stores a UserSportsViewModel in a SportsActivity's vm field; calling again replaces the earlier
 * view model.
 */
package com.raltalor.android.settings.view.activity;

import com.raltalor.android.settings.viewmodel.UserSportsViewModel;

/**
 * Sets the view model of a SportsActivity.
 */
public final class SportsActivityMembersInjector {
  private SportsActivityMembersInjector() {
  }

  public static void setUserSportsViewModel(SportsActivity instance, UserSportsViewModel viewModel) {
    instance.vm = viewModel;
  }
}
