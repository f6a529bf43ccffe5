/*
 * Builds a UsersManagedViewModel from its list and session-setup use cases.
 */
package com.raltalor.android.user.di

import androidx.lifecycle.ViewModel
import com.raltalor.android.auth.usecase.SessionSetupUseCase
import com.raltalor.android.billing.edit.UsersManagedViewModel
import com.raltalor.android.user.usecase.GetUsersManagedUseCase

class UsersManagedViewModelFactory {
  /**
   * The new view model starts loading users inside its constructor, so the list use case runs as
   * soon as this returns.
   */
  fun create(
    getUsersManaged: GetUsersManagedUseCase,
    loginAs: SessionSetupUseCase
  ): ViewModel = UsersManagedViewModel(getUsersManaged, loginAs)
}
