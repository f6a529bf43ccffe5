/*
 * Builds a BillingDetailsEditViewModel from five billing, upload and user use cases and returns it
 * typed as a plain ViewModel.
 */
package com.raltalor.android.user.di

import androidx.lifecycle.ViewModel
import com.raltalor.android.usecase.UploadDocument
import com.raltalor.android.usecase.UploadImage
import com.raltalor.android.billing.edit.BillingDetailsEditViewModel
import com.raltalor.android.user.usecase.GetUserBillingDetailsUseCase
import com.raltalor.android.user.usecase.UpdateUserBillingDetailsUseCase
import com.raltalor.android.user.usecase.UserBasicUseCase

class BillingViewModelFactory {
  /**
   * Each call builds a new instance, and the arguments go to the constructor positionally, so
   * their order here must match the constructor's. Reuse per activity happens only when callers go
   * through a ViewModelProvider, as the provider classes do.
   */
  fun create(
    getUserBillingDetails: GetUserBillingDetailsUseCase,
    updateUserBillingEditableDetails: UpdateUserBillingDetailsUseCase,
    uploadImage: UploadImage,
    uploadDocument: UploadDocument,
    getUserBasicInfoUseCase: UserBasicUseCase
  ): ViewModel = BillingDetailsEditViewModel(getUserBillingDetails,updateUserBillingEditableDetails, uploadImage, uploadDocument, getUserBasicInfoUseCase)
}
