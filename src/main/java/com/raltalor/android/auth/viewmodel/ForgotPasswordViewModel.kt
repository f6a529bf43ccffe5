/*
 * Checks an entered email through ConfirmCodeUseCase and reports the outcome to the view as
 * ViewAction values in emailValidationState. onEmailChanged stores the email and posts loading. It
 * then either starts the check in viewModelScope or, for a null email, posts a Dismiss error. The
 * coroutine posts success, or its exception handler maps the error codes to Dismiss or Submit.
 */
package com.raltalor.android.auth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.auth.usecase.ConfirmCodeUseCase
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.Dismiss
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postSuccess
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

open class ForgotPasswordViewModel(private val validateEmailUseCase: ConfirmCodeUseCase) : BaseViewModel() {
    private var email: String? = null
    val emailValidationState = MutableLiveData<ViewAction>()
    val emailValidationResult: LiveData<ViewAction>
        get() = emailValidationState

    private fun validateEmail(email: String) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            val errors = throwable.handleExceptions()
            when {
                // Errors whose code is in this list post Dismiss; any other failure, including an
                // empty error list, posts Submit.
                errors.any { listOf(6002, 1002, 1003, 3001, 3002).contains(it.code) } ->
                    emailValidationState.postError(Dismiss)
                else -> emailValidationState.postError(Submit)
            }
        }) {
            validateEmailUseCase.execute(email)
            emailValidationState.postSuccess(null)
        }
    }

    open fun onEmailChanged(email: String?) {
        this.email = email
        // Loading is posted before the null check, so a null email gives loading followed by a
        // Dismiss error.
        emailValidationState.postLoading()
        email?.let { validateEmail(it) } ?: emailValidationState.postError(Dismiss)
    }
}
