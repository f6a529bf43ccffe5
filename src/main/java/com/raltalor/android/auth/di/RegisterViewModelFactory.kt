/*
 * Constructs a RegisterViewModel from a registration use case, two check use cases and a countries
 * use case, typed only as ViewModel.
 */
package com.raltalor.android.auth.di

import androidx.lifecycle.ViewModel
import com.raltalor.android.auth.usecase.RegisterUseCase
import com.raltalor.android.auth.usecase.SendVerificationUseCase
import com.raltalor.android.auth.usecase.ValidateTokenUseCase
import com.raltalor.android.auth.viewmodel.RegisterViewModel
import com.raltalor.android.usecase.CountriesUseCase

class RegisterViewModelFactory {
    fun createViewModel(makeRegisterUseCase: RegisterUseCase,
                        checkUserNameAvailabilityUseCase: ValidateTokenUseCase,
                        checkEmailAvailabilityUseCase: SendVerificationUseCase,
                        getAppCountriesUseCase: CountriesUseCase) : ViewModel
    {

        // Positional arguments: the ValidateTokenUseCase goes second and the
        // SendVerificationUseCase third, so this order must match the RegisterViewModel
        // constructor.
        return RegisterViewModel(makeRegisterUseCase,
                checkUserNameAvailabilityUseCase, checkEmailAvailabilityUseCase, getAppCountriesUseCase)
    }
}
