/*
 * Holds the signed-in account's screen state and runs its actions: loading basic user info,
 * logging out, registering a push token, requesting email validation and stopping login-as. Each
 * of these five actions launches a coroutine in viewModelScope. Its CoroutineExceptionHandler
 * first passes the error through handleExceptions and then posts a failure to that action's
 * LiveData, while the success path posts a success to the same LiveData. The fetched user is
 * cached in userBasic, which loadIfMissing and updateValidationState read, so both act on it only
 * after a fetch has succeeded.
 */
package com.raltalor.android.common.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.auth.usecase.LogoutUseCase
import com.raltalor.android.auth.usecase.RequestEmailValidationUseCase
import com.raltalor.android.auth.usecase.SetupAccountUseCase
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.extensions.postEventError
import com.raltalor.android.common.presentation.extensions.postEventLoading
import com.raltalor.android.common.presentation.extensions.postEventSuccess
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.notifications.factories.RegisterFirebaseTokenUseCase
import com.raltalor.android.user.mapper.UserMapper
import com.raltalor.android.user.presentation.model.UserBasicPresentation
import com.raltalor.android.user.usecase.UserBasicUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

open class AccountViewModel constructor(
    private val getUserBasicInfoUseCase: UserBasicUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val requestEmailValidation: RequestEmailValidationUseCase,
    private val registerTokenUseCase: RegisterFirebaseTokenUseCase,
    private val stopLoginAs: SetupAccountUseCase,
) : BaseViewModel() {


    /**
     * Mapped user from the last successful fetch; stays null until a fetch succeeds, and a later
     * failed fetch leaves the previous value in place.
     */
    private var userBasic: UserBasicPresentation? = null

    val userBasicState: LiveData<ViewAction>
        get() = _userBasicState
    private val _userBasicState: MutableLiveData<ViewAction> = MutableLiveData()
    val logoutState: LiveData<ViewAction>
        get() = _logoutState
    private val _logoutState: MutableLiveData<ViewAction> = MutableLiveData()

    /**
     * Token registration and email validation results are wrapped in Event, unlike the plain
     * ViewAction states around them.
     */
    val RegisterTokenResult: LiveData<Event<ViewAction>>
        get() = _registerTokenResult
    private val _registerTokenResult = MutableLiveData<Event<ViewAction>>()

    val EmailValidationResult: LiveData<Event<ViewAction>>
        get() = _emailValidationResult
    private val _emailValidationResult: MutableLiveData<Event<ViewAction>> = MutableLiveData<Event<ViewAction>>()

    val stopLoginAsState: LiveData<ViewAction>
        get() = _stopLoginAsState
    private val _stopLoginAsState: MutableLiveData<ViewAction> = MutableLiveData()
    /**
     * Nullable flags: updateValidationState posts null rather than false, while fetchUserBasicInfo
     * posts false for a validated user.
     */
    val emailNotValidated: LiveData<Boolean?>
        get() = _emailNotValidated
    private val _emailNotValidated: MutableLiveData<Boolean?> = MutableLiveData()
    val UserValidated:LiveData<Boolean?>
        get() = _userValidated
    private val _userValidated:MutableLiveData<Boolean?> = MutableLiveData()
    init {
        // Observers of userBasicState see loading from construction, before any fetch has started.
        postLoading(_userBasicState)
    }

    private fun sendEmailValidation() {
        viewModelScope.launch(CoroutineExceptionHandler { _, error ->
            handleExceptions(error)
            postEventError(_emailValidationResult, Submit)
        }) {
            postEventLoading(_emailValidationResult, false)
            requestEmailValidation.invoke(Unit)
            postEventSuccess(_emailValidationResult, null)
        }
    }


    private fun fetchUserBasicInfo(forceRefresh: Boolean) {
        viewModelScope.launch(CoroutineExceptionHandler { _, error ->
            val exceptionMapped = handleExceptions(error)
            // error code 6002 gets its own state, any other error the generic one
            if (exceptionMapped.any { it.code == 6002 })
                postError(_userBasicState, UserBasicError)
            else
                postError(_userBasicState, Submit)
        }) {
            val data = getUserBasicInfoUseCase.invoke(forceRefresh)
            // The mapped copy is cached before success is posted, so observers reacting to success
            // already find userBasic set for loadIfMissing and updateValidationState.
            userBasic = UserMapper.toPresentationUserBasic(data)
            postSuccess(_userBasicState, userBasic)
            // Reads the unmapped result: a validated user gives false, an unvalidated one true.
            _emailNotValidated.value = !data.validated
        }
    }

    private fun performLogout() {

        viewModelScope.launch(CoroutineExceptionHandler { _, error ->
            handleExceptions(error)
            // Logout reports failure with a null payload rather than Submit, unlike the other
            // actions.
            postError(_logoutState, null)
        }) {
            postLoading(_logoutState)
            logoutUseCase.invoke(Unit)
            postSuccess(_logoutState, null)
        }
    }

    private fun registerFirebaseToken(token: String, description: String) {
        viewModelScope.launch(CoroutineExceptionHandler { _, error ->
            val exceptionMapped = handleExceptions(error)
            // error code 3020 is delivered as a loading state, any other error as the generic one
            if (exceptionMapped.any { it.code == 3020 })
                _registerTokenResult.value = Event(WrappedState(Loading))
            else
                postEvent(_registerTokenResult, WrappedState(Submit))
        }) {
            // No loading event is posted before registering; observers only get the final success
            // or error event.
            registerTokenUseCase.invoke(
                RegisterFirebaseTokenUseCase.RegisterFirebaseTokenParams(
                    token,
                    description
                )
            )
            postEvent(_registerTokenResult, ValueState(null))
        }
    }

    /**
     * Fetches only while no user is cached; a forced refresh goes through loadUserBasicInfo
     * instead.
     */
    fun loadIfMissing() {
        if(userBasic == null)
            loadUserBasicInfo()

    }

    open fun loadUserBasicInfo() = fetchUserBasicInfo(true)
    open fun logout() = performLogout()
    open fun registerToken(token: String, description: String) = registerFirebaseToken(token, description)

    /**
     * No-op until a user is cached. A validated user sets _userValidated to true and
     * _emailNotValidated to null; an unvalidated one sets _userValidated to null and
     * _emailNotValidated to true.
     */
    open fun updateValidationState() {
        userBasic?.let {
            it.validated.run{
                _userValidated.value = if (it.validated) true else null
            }
            _emailNotValidated.value = if (it.validated) null else true
        }
    }

    open fun requestEmailValidation() = sendEmailValidation()

    /**
     * Same loading, invoke, success sequence as logout, but failure posts Submit.
     */
    open fun stopLoginAs() {
        viewModelScope.launch(CoroutineExceptionHandler { _, error ->
            handleExceptions(error)
            postError(_stopLoginAsState, Submit)
        }) {
            postLoading(_stopLoginAsState)
            stopLoginAs.invoke(Unit)
            postSuccess(_stopLoginAsState, null)
        }
    }
}
