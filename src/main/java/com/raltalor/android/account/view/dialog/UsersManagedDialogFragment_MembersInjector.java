/*
 * Writes the given view model straight into the fragment's vm field; the class cannot be
 * instantiated, and neither argument is checked, so a null fragment throws NullPointerException.
 */
package com.raltalor.android.account.view.dialog;

import com.raltalor.android.billing.edit.UsersManagedViewModel;
import com.raltalor.android.user.stats.ui.UsersManagedDialogFragment;

/**
 * Sets the managed-users view model of a UsersManagedDialogFragment.
 */
public final class UsersManagedDialogFragment_MembersInjector {
  private UsersManagedDialogFragment_MembersInjector() {
  }

  public static void injectUsersManagedViewModel(UsersManagedDialogFragment instance, UsersManagedViewModel viewModel) {
    instance.vm = viewModel;
  }
}
