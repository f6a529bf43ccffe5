/*
 * Builds a UserEditViewModel from five use cases covering profile loading, image upload, user and
 * profile updates and password reset.
 */
package com.raltalor.android.user.di

import androidx.lifecycle.ViewModel
import com.raltalor.android.auth.usecase.PasswordResetUseCase
import com.raltalor.android.usecase.UploadImage
import com.raltalor.android.settings.factory.UpdateProfileUseCase
import com.raltalor.android.billing.edit.UserEditViewModel
import com.raltalor.android.user.usecase.GetUserWithProfileUseCase
import com.raltalor.android.user.usecase.UpdateUserUseCase

class UpdateProfileViewModelFactory {
  /**
   * The arguments go to the constructor positionally and in the same order, so the constructor and
   * this signature must change together. Every call returns a new, uncached view model typed as a
   * plain ViewModel.
   */
  fun create(
    getUserEditableDetails: GetUserWithProfileUseCase,
    uploadImage: UploadImage,
    updateUserEditableDetails: UpdateUserUseCase,
    updateProfileEditableDetails: UpdateProfileUseCase,
    requestResetPasswordUseCase: PasswordResetUseCase
  ): ViewModel = UserEditViewModel(getUserEditableDetails, uploadImage, updateUserEditableDetails, updateProfileEditableDetails, requestResetPasswordUseCase)
}
