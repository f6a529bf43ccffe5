/*
 * Obtains the UserEditViewModel scoped to an UpdateProfileActivity, with the factory used only
 * when none is stored yet.
 */
package com.raltalor.android.user.di

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.billing.edit.UserEditViewModel
import com.raltalor.android.user.view.activity.UpdateProfileActivity

class UpdateProfileViewModelProvider {
  fun provide(factory: ViewModelProvider.Factory, target: UpdateProfileActivity) =
      ViewModelProvider(target, factory).get(UserEditViewModel::class.java)
}
