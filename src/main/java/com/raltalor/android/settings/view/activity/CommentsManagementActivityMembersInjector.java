/*
 * Puts a CommentsSettingsViewModel into a CommentsManagementActivity's vm field; the method is
 * static and the private constructor blocks instances.
 */
package com.raltalor.android.settings.view.activity;

import com.raltalor.android.settings.viewmodel.CommentsSettingsViewModel;

/**
 * Sets the view model of a CommentsManagementActivity.
 */
public final class CommentsManagementActivityMembersInjector {
  private CommentsManagementActivityMembersInjector() {
  }

  public static void setPresenter(CommentsManagementActivity instance, CommentsSettingsViewModel viewModel) {
    instance.vm = viewModel;
  }
}
