/*
 * Obtains the PublicProfileViewModel scoped to a ProfileActivity, reusing the stored instance if
 * one exists.
 */
package com.raltalor.android.user.di

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.billing.edit.PublicProfileViewModel
import com.raltalor.android.user.view.activity.ProfileActivity

class ProfileViewModelProvider {

  fun provide(factory: ViewModelProvider.Factory, target: ProfileActivity) =
          ViewModelProvider(target, factory).get(PublicProfileViewModel::class.java)
}
