/*
 * Drives a change-password screen: it loads the user's email on construction, validates the
 * current, new and repeated passwords as the view reports them, and sends the change and
 * reset-email requests through use cases. Each validator stores its ValidationResult in its own
 * LiveData and then recomputes canChangePassword, which is true only when all three results equal
 * None. Requests run in viewModelScope and post loading, then success, or an error that comes from
 * handleExceptions. sendResetPasswordEmail relies on the email loaded by init and does nothing
 * until that load has succeeded.
 */
package com.raltalor.android.auth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.user.usecase.UserBasicUseCase
import com.raltalor.android.auth.usecase.PasswordResetUseCase
import com.raltalor.android.auth.usecase.ResetPasswordUseCase
import com.raltalor.android.auth.usecase.ResetPasswordUseCase.ResetPasswordParams
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.Clear
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postEventError
import com.raltalor.android.common.presentation.extensions.postEventLoading
import com.raltalor.android.common.presentation.extensions.postEventSuccess
import com.raltalor.android.common.presentation.extensions.validatePassword
import com.raltalor.android.common.presentation.extensions.validatePasswordOnlyEmpty
import com.raltalor.android.common.presentation.extensions.passwordsMatch as validatePasswordsMatch
import com.raltalor.android.length.Empty
import com.raltalor.android.length.None
import com.raltalor.android.length.ValidationResult
import com.raltalor.android.common.presentation.observer.Event
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

open class ChangePasswordViewModel(
    private val getUserBasicInfoUseCase: UserBasicUseCase,
    private val resetPasswordUseCase: ResetPasswordUseCase,
    private val requestResetPasswordUseCase: PasswordResetUseCase
) : BaseViewModel() {
    /**
     * Copy of the loaded email read by sendResetPasswordEmail; it stays null when loading fails,
     * while emailState is then set to an empty string.
     */
    private var email: String? = null
    val emailState = MutableLiveData<String>()
    private val newPasswordState = MutableLiveData<ValidationResult>()
    private val currentPasswordState = MutableLiveData<ValidationResult>()
    private val repeatPasswordState = MutableLiveData<ValidationResult>()
    private val canChangePassword = MutableLiveData<Boolean>()
    val changePasswordResult = MutableLiveData<Event<ViewAction>>()
    val requestResetResult = MutableLiveData<Event<ViewAction>>()

    val emailResult: LiveData<String>
        get() = emailState
    val canChangePasswordResult: LiveData<Boolean>
        get() = canChangePassword
    val changePasswordApiResult: LiveData<Event<ViewAction>>
        get() = changePasswordResult
    val requestResetApiResult: LiveData<Event<ViewAction>>
        get() = requestResetResult
    val currentPasswordResult: LiveData<ValidationResult>
        get() = currentPasswordState
    val newPasswordResult: LiveData<ValidationResult>
        get() = newPasswordState
    val repeatPasswordResult: LiveData<ValidationResult>
        get() = repeatPasswordState

    init {
        // currentPasswordState gets no starting value, and null never equals None, so the flag
        // stays false until validateCurrentPassword stores None.
        canChangePassword.value = false
        newPasswordState.value = Empty
        repeatPasswordState.value = Empty
        loadUserBasicInfo(false)
    }

    private fun loadUserBasicInfo(forceReload: Boolean) {
        // On failure the handler clears the shown email but leaves the private email null, so a
        // later reset-email request is skipped.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.handleExceptions()
            emailState.value = ""
        }) {
            val info = getUserBasicInfoUseCase.execute(forceReload)
            email = info.email
            emailState.value = info.email
        }
    }

    private fun requestPasswordReset(email: String) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.handleExceptions()
            requestResetResult.postEventError(Submit)
        }) {
            requestResetResult.postEventLoading()
            requestResetPasswordUseCase.execute(email)
            requestResetResult.postEventSuccess(null)
        }
    }

    /**
     * Takes the new password first and the current one second; changePassword swaps its arguments
     * to fit this order.
     */
    private fun resetPassword(password: String, currentPassword: String) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            val errors = throwable.handleExceptions()
            when {
                // An error with code 6003 posts Clear instead of Submit, so the view gets a
                // different action for that case; any other failure, including an empty error
                // list, posts Submit.
                errors.any { it.code == 6003 } -> changePasswordResult.postEventError(Clear)
                else -> changePasswordResult.postEventError(Submit)
            }
        }) {
            // Loading is posted before the call, so the view sees loading and then either success
            // or, if execute throws, the handler's error.
            changePasswordResult.postEventLoading()
            resetPasswordUseCase.execute(ResetPasswordParams(
                password,
                currentPassword
            )
            )
            changePasswordResult.postEventSuccess(null)
        }
    }

    open fun sendResetPasswordEmail() {
        email?.let { requestPasswordReset(it) }
    }

    open fun changePassword(current: String, new: String) {
        resetPassword(new, current)
    }

    /**
     * Both new-password checks run here because editing the new password can break or restore the
     * match with an unchanged repeat field; the current-password result comes from stored state.
     */
    open fun validateNewPassword(password: String, repeat: String) {
        val result = password.validatePassword()
        newPasswordState.value = result
        val matchResult = password.validatePasswordsMatch(repeat)
        repeatPasswordState.value = matchResult
        canChangePasswordValidation(
            newPasswordResult = result == None,
            repeatPasswordResult = matchResult == None
        )
    }

    /**
     * Only the repeat result is passed in, so the other two come from stored state: if the new
     * password last failed validation, a matching repeat still leaves the flag false.
     */
    open fun validateRepeatPassword(new: String, repeat: String) {
        val result = new.validatePasswordsMatch(repeat)
        repeatPasswordState.value = result
        canChangePasswordValidation(repeatPasswordResult = result == None)
    }

    open fun validateCurrentPassword(password: String) {
        val result = password.validatePasswordOnlyEmpty()
        currentPasswordState.value = result
        canChangePasswordValidation(currentPasswordResult = result == None)
    }

    // A result that is not passed in falls back to the last stored validation state.
    private fun canChangePasswordValidation(
        currentPasswordResult: Boolean? = null,
        newPasswordResult: Boolean? = null,
        repeatPasswordResult: Boolean? = null
    ) {
        // Example: validateNewPassword passes both checks, but validateCurrentPassword was never
        // called, so the first term is null == None, which is false, and canChangePw is false.
        val canChangePw = (currentPasswordResult ?: (currentPasswordState.value == None)) &&
                (newPasswordResult ?: (newPasswordState.value == None)) &&
                (repeatPasswordResult ?: (repeatPasswordState.value == None))

        canChangePassword.value = canChangePw
    }
}
