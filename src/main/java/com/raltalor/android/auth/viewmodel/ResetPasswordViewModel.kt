/*
 * Backs a screen that sets a new password from a reset token. validatePassword checks the typed
 * input and publishes both the ValidationResult and a Boolean that is true only for None.
 * resetPassword sends the token and password through the use case in viewModelScope. Progress
 * moves to loading and then to success, or to a Submit error through the inner ErrorHandler when
 * the use case throws.
 */
package com.raltalor.android.auth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.auth.usecase.ResetPasswordUseCase
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.common.presentation.extensions.validatePassword as validatePasswordRule
import com.raltalor.android.length.Empty
import com.raltalor.android.length.None
import com.raltalor.android.length.ValidationResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

open class ResetPasswordViewModel(private val resetPasswordUseCase: ResetPasswordUseCase) :
    BaseViewModel() {
    private val progressData = MutableLiveData<ViewAction>()
    private val passwordValidationData = MutableLiveData<ValidationResult>()
    private val passwordValidData = MutableLiveData<Boolean>()

    val progress: LiveData<ViewAction>
        get() = progressData

    val passwordValidation: LiveData<ValidationResult>
        get() = passwordValidationData

    val passwordValid: LiveData<Boolean>
        get() = passwordValidData

    /**
     * passwordValid starts false and the validation starts Empty, so nothing counts as valid until
     * validatePassword has run.
     */
    init {
        passwordValidData.value = false
        passwordValidationData.value = Empty
    }

    open fun resetPassword(token: String, password: String) {
        viewModelScope.launch(ErrorHandler()) {
            progressData.postLoading()
            // The token is sent as the code parameter.
            resetPasswordUseCase.execute(ResetPasswordUseCase.ResetPasswordParams(password = password, code = token))
            progressData.postSuccess(null)
        }
    }

    /**
     * Uses setValue, so it must run on the main thread. The rule is called with no arguments here,
     * while LoginViewModel passes typing and error-event flags.
     */
    open fun validatePassword(password: CharSequence) {
        val result = password.toString().validatePasswordRule()
        passwordValidationData.value = result
        passwordValidData.value = result == None
    }

    /**
     * Unlike the login handlers, it sends no parsed error to sendServerError. It only calls
     * handleExceptions and posts Submit as the error action.
     */
    private inner class ErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.handleExceptions()
            progressData.postError(Submit)
        }
    }
}
