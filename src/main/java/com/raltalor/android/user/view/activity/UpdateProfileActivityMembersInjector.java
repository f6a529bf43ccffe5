/*
 * Stores a UserEditViewModel in an UpdateProfileActivity's vm field through a static setter; the
 * class cannot be instantiated.
 */
package com.raltalor.android.user.view.activity;

import com.raltalor.android.billing.edit.UserEditViewModel;

/**
 * Sets the view model of a UpdateProfileActivity.
 */
public final class UpdateProfileActivityMembersInjector {
  private UpdateProfileActivityMembersInjector() {
  }

  public static void setUserEditViewModel(UpdateProfileActivity instance, UserEditViewModel viewModel) {
    instance.vm = viewModel;
  }
}
