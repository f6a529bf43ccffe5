/*
 * Constructs the version-check view model from its two use cases and a fixed installed version
 * string, typed only as ViewModel.
 */
package com.raltalor.android.auth.di

import androidx.lifecycle.ViewModel
import com.raltalor.android.auth.usecase.GetSessionUseCase
import com.raltalor.android.auth.viewmodel.AppVersionViewModel
import com.raltalor.android.usecase.AppContextUseCase

class AppVersionViewModelProvider {
    fun createViewModel(getSessionUseCase: GetSessionUseCase, getAppContextUseCase: AppContextUseCase) : ViewModel
   = AppVersionViewModel(getSessionUseCase, getAppContextUseCase, "2.21.4")
}
