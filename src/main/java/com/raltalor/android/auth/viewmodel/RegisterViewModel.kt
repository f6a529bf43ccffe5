/*
 * Drives a registration form: each input callback stores its value in the shared registerInfo,
 * validates it locally and publishes a ValidationResult through that field's LiveData. For
 * username and email, a passing local check can start a server availability check in
 * viewModelScope, and only a successful check marks the field OK. Per-field boolean flags record
 * whether each field last passed. submit() re-runs every local check with force set and server
 * checks off, then registers only if the terms are accepted and all five flags are true. Countries
 * load after setDefaultCountryCode, which also preselects the matching country.
 */
package com.raltalor.android.auth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.auth.presentation.model.RegisterInfoPresentation
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.common.presentation.extensions.validateEmail
import com.raltalor.android.common.presentation.extensions.validatePassword
import com.raltalor.android.common.presentation.extensions.validateUserName
import com.raltalor.android.common.presentation.model.CountryPresentation
import com.raltalor.android.common.presentation.model.ErrorBody
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.Expand
import com.raltalor.android.common.presentation.Finish
import com.raltalor.android.common.presentation.Open
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.events.mapper.mapCountryToPresentation
import com.raltalor.android.core.presentation.observer.Event
import com.raltalor.android.length.Empty
import com.raltalor.android.length.Fixed
import com.raltalor.android.length.Hidden
import com.raltalor.android.length.None
import com.raltalor.android.length.Optional
import com.raltalor.android.length.Required
import com.raltalor.android.length.Unspecified
import com.raltalor.android.length.ValidationFail
import com.raltalor.android.length.ValidationResult
import com.raltalor.android.usecase.CountriesUseCase
import com.raltalor.android.usecase.CountriesUseCase.CountryFilter
import com.raltalor.android.auth.usecase.RegisterUseCase
import com.raltalor.android.auth.usecase.SendVerificationUseCase
import com.raltalor.android.auth.usecase.ValidateTokenUseCase
import com.raltalor.android.auth.params.CountriesCommand
import com.raltalor.android.auth.params.CountryCommand
import com.raltalor.android.auth.mapper2.mapToRegisterParams
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import java.util.Date

open class RegisterViewModel(
        private val makeRegisterUseCase: RegisterUseCase,
        private val checkUserNameAvailabilityUseCase: ValidateTokenUseCase,
        private val checkEmailAvailabilityUseCase: SendVerificationUseCase,
        private val getAppCountriesUseCase: CountriesUseCase
) : BaseViewModel() {
    /**
     * The username and email flags are cleared at the start of their validators and become true
     * only after passing; submit reads all five flags together to decide whether to call register.
     */
    private var isUserNameOk = false
    private var isEmailOk = false
    private var isPasswordOk = false
    private var isBirthDateOk = false
    private var isTermsAccepted = false
    private var isCountryOk = false
    private var defaultCountryCode = ""
    private var countryList: List<CountryPresentation> = emptyList()

    /**
     * The single mutable record every validator writes into; submit re-validates from its stored
     * values, register maps it to request params, and the availability coroutines compare against
     * it to detect a newer input.
     */
    private val registerInfo = RegisterInfoPresentation()
    private val _registerResult = MutableLiveData<ViewAction>()
    val registerResult: LiveData<ViewAction>
        get() = _registerResult

    private val _userNameState = MutableLiveData<ValidationResult>()
    private val _emailState = MutableLiveData<ValidationResult>()
    private val _passwordState = MutableLiveData<ValidationResult>()
    private val _birthDateState = MutableLiveData<ValidationResult>()
    private val _countryState = MutableLiveData<ValidationResult>()
    private val _selectedCountry = MutableLiveData<CountryPresentation>()
    private val _countries = MutableLiveData<Event<CountryCommand>>()

    /**
     * Reports only the terms checkbox: a forced Required failure when submit runs without
     * acceptance, and None once the terms are accepted.
     */
    private val _submitState = MutableLiveData<ValidationResult>()

    init {
        // Every field starts out in the empty state
        _userNameState.value = Empty
        _emailState.value = Empty
        _passwordState.value = Empty
        _birthDateState.value = Empty
        _countryState.value = Empty
    }

    val userNameState: LiveData<ValidationResult>
        get() = _userNameState

    val emailState: LiveData<ValidationResult>
        get() = _emailState

    val passwordState: LiveData<ValidationResult>
        get() = _passwordState

    val birthDateState: LiveData<ValidationResult>
        get() = _birthDateState

    val countryState: LiveData<ValidationResult>
        get() = _countryState

    val selectedCountry: LiveData<CountryPresentation>
        get() = _selectedCountry

    val countries: LiveData<Event<CountryCommand>>
        get() = _countries

    val submitState: LiveData<ValidationResult>
        get() = _submitState

    /**
     * The code must be stored before loadCountries runs, because the coroutine it launches matches
     * the loaded list against defaultCountryCode to preselect a country.
     */
    open fun setDefaultCountryCode(countryCode: String) {
        this.defaultCountryCode = countryCode
        loadCountries()
    }

    private fun checkUserNameAvailability(username: String, force: Boolean) {
        // Error code 1000 ends as a Fixed failure; any other error reports the first error, or
        // ErrorBody(-1, "") when the list is empty, as an Optional failure. Both branches clear
        // the flag.
        val ceh = CoroutineExceptionHandler {_, throwable ->
            val errors = handleExceptions(throwable)
            val networkError = errors.firstOrNull { it.code == 1000 }
            if (networkError != null) {
                sendServerError(networkError)
                isUserNameOk = false
                _userNameState.value = ValidationFail(Fixed, force)
            } else {
                sendServerError(errors.firstOrNull() ?: ErrorBody(-1, ""))
                isUserNameOk = false
                _userNameState.value = ValidationFail(Optional, force)
            }
        }
        viewModelScope.launch (ceh){
            // The field shows Unspecified while the request is in flight.
            _userNameState.value = Unspecified
            checkUserNameAvailabilityUseCase.execute(username)
            // Drops a stale success: if "ann" is checked, then "anna" is typed before the reply,
            // registerInfo.username is "anna", so the "ann" reply changes nothing and the newer
            // check decides the state.
            if (registerInfo.username != username) return@launch
            _userNameState.value = None
            isUserNameOk = true
        }
    }

    private fun checkEmailAvailability(email: String, force: Boolean) {
        val ceh = CoroutineExceptionHandler {_, throwable ->
            val errors = handleExceptions(throwable)
            // Code 3001 is tested before 3082, so an error list holding both yields a Fixed
            // failure rather than a Hidden one.
            val invalidDomainError = errors.firstOrNull { it.code == 3001 }
            if (invalidDomainError != null) {
                sendServerError(invalidDomainError)
                isEmailOk = false
                _emailState.value = ValidationFail(Fixed, force)
            } else {
                val blackListedError = errors.firstOrNull { it.code == 3082 }
                if (blackListedError != null) {
                    sendServerError(blackListedError)
                    isEmailOk = false
                    _emailState.value = ValidationFail(Hidden, force)
                } else {
                    sendServerError(errors.firstOrNull() ?: ErrorBody(-1, ""))
                    isEmailOk = false
                    _emailState.value = ValidationFail(Optional, force)
                }
            }
        }

        viewModelScope.launch (ceh){
            _emailState.value = Unspecified
            checkEmailAvailabilityUseCase.execute(email)
            if (registerInfo.email != email) return@launch
            _emailState.value = None
            isEmailOk = true
        }
    }

    private fun register(registerInfo: RegisterInfoPresentation) {
        val ceh = CoroutineExceptionHandler {_, throwable ->
            val errors = handleExceptions(throwable)
            // Maps the first matching code to a distinct error action: 3001 gives Open, 3002 gives
            // Expand, 3082 gives Finish, and anything else gives Submit. The email or username
            // flag is cleared for the matching codes.
            val invalidDomainError = errors.firstOrNull { it.code == 3001 }
            if (invalidDomainError != null) {
                sendServerError(invalidDomainError)
                isEmailOk = false
                _registerResult.postError(Open)
            } else {
                val invalidUserNameError = errors.firstOrNull { it.code == 3002 }
                if (invalidUserNameError != null) {
                    sendServerError(invalidUserNameError)
                    isUserNameOk = false
                    _registerResult.postError(Expand)
                } else {
                    val blackListedError = errors.firstOrNull { it.code == 3082 }
                    if (blackListedError != null) {
                        sendServerError(blackListedError)
                        isEmailOk = false
                        _registerResult.postError(Finish)
                    } else {
                        sendServerError(errors.firstOrNull() ?: ErrorBody(-1, ""))
                        _registerResult.postError(Submit)
                    }
                }
            }
        }

        viewModelScope.launch (ceh){
            // Loading is posted before the call. On success the view receives the returned code
            // paired with the country chosen in registerInfo.
            _registerResult.postLoading()
            val code = makeRegisterUseCase.execute(registerInfo.mapToRegisterParams())
            _registerResult.postSuccess(code to registerInfo.country)
        }
    }

    private fun loadCountries() {
        // The handler below only passes the throwable to handleExceptions, so on failure
        // countryList keeps its previous contents and nothing in this method moves countryState
        // off Unspecified.
        _countryState.value = Unspecified
        val ceh = CoroutineExceptionHandler {_, throwable ->
            handleExceptions(throwable)
        }
        viewModelScope.launch(ceh) {
            countryList = getAppCountriesUseCase.execute(CountryFilter.ALL).map { it.mapCountryToPresentation() }
            // Preselection happens only when some entry's countryCode equals the stored default;
            // otherwise no country is selected and the state stays Unspecified.
            countryList.firstOrNull { it.countryCode == defaultCountryCode }?.let {
                onCountrySelected(it)
                _selectedCountry.value = it
            }
        }
    }

    /**
     * A null name becomes a Required failure. A local pass, checked by reference against None,
     * either starts the server check (online) or sets the flag at once (offline, as submit does).
     * In the pass branch this method does not write _userNameState.
     */
    private fun validateUserName(userName: String?, notify: Boolean = false, online: Boolean = true, force: Boolean = false) {
        isUserNameOk = false
        registerInfo.username = userName
        val validationResult = userName?.validateUserName(notify, force) ?: ValidationFail(Required, force)
        if (validationResult === None) {
            if (online) {
                // Safe to unwrap: a null name yields a Required failure, so reaching this branch
                // means the value was non-null.
                checkUserNameAvailability(userName!!, force)
            } else {
                isUserNameOk = true
            }
        } else {
            isUserNameOk = false
            _userNameState.value = validationResult
        }
    }

    /**
     * Follows the same flow as validateUserName, but with validateEmail and the email availability
     * check.
     */
    private fun validateEmail(email: String?, notify: Boolean = false, online: Boolean = true, force: Boolean = false) {
        isEmailOk = false
        registerInfo.email = email
        val validationResult = email?.validateEmail(notify, force) ?: ValidationFail(Required, force)
        if (validationResult === None) {
            if (online) {
                checkEmailAvailability(email!!, force)
            } else {
                isEmailOk = true
            }
        } else {
            isEmailOk = false
            _emailState.value = validationResult
        }
    }

    /**
     * Has no server check, so the state and flag update together from the local result alone.
     */
    private fun validatePassword(password: String?, notify: Boolean = false, force: Boolean = false) {
        registerInfo.password = password
        val validationResult = password?.validatePassword(notify, force) ?: ValidationFail(Required, force)
        _passwordState.value = validationResult
        isPasswordOk = validationResult == None
    }

    /**
     * Any non-null date passes; only a missing date fails, as Required.
     */
    private fun validateBirthDate(date: Date?, force: Boolean = false) {
        val validationResult = if (date != null) {
            None
        } else {
            ValidationFail(Required, force)
        }
        registerInfo.birthDate = date
        _birthDateState.value = validationResult
        isBirthDateOk = validationResult == None
    }

    /**
     * Any non-null country passes; null gives a forced or unforced Required failure.
     */
    private fun validateCountry(country: CountryPresentation?, force: Boolean = false) {
        val validationResult = if (country != null) {
            None
        } else {
            ValidationFail(Required, force)
        }
        registerInfo.country = country
        _countryState.value = validationResult
        isCountryOk = validationResult == None
    }

    /**
     * Every field is re-validated with force = true, and username and email skip the server, so
     * submit itself sends no availability requests. The field states update even when unaccepted
     * terms then stop registration.
     */
    open fun submit() {
        // Re-validate every field locally before registering
        validateUserName(registerInfo.username, online = false, force = true)
        validateEmail(registerInfo.email, online = false, force = true)
        validatePassword(registerInfo.password, force = true)
        validateBirthDate(registerInfo.birthDate, force = true)
        validateCountry(registerInfo.country, force = true)
        // Terms are checked first, so with all five fields valid but the box unchecked, only
        // submitState changes and register is not called.
        if (!isTermsAccepted) {
            _submitState.value = ValidationFail(Required, true)
        } else if (isUserNameOk && isEmailOk && isPasswordOk && isBirthDateOk && isCountryOk) {
            register(registerInfo)
        }
    }

    open fun onBirthDateChanged(newDate: Date) {
        validateBirthDate(newDate)
    }

    open fun onCountrySelected(country: CountryPresentation) {
        validateCountry(country)
    }

    open fun onEmailChanged(email: CharSequence) {
        // Typed input passes notify = true and keeps the default online = true, so each edit that
        // passes locally triggers a server availability check.
        validateEmail(email.toString(), true)
    }

    open fun onPasswordChanged(password: CharSequence) {
        validatePassword(password.toString(), true)
    }

    open fun onUserNameChanged(userName: CharSequence) {
        validateUserName(userName.toString(), true)
    }

    open fun setAllowThirdParties(allow: Boolean) {
        registerInfo.allowThirdParties = allow
    }

    open fun setCommercial(commercial: Boolean) {
        registerInfo.commercial = commercial
    }

    /**
     * Unchecking does not reset submitState; it keeps None until the next submit posts a failure.
     */
    open fun setTermsAccepted(accepted: Boolean) {
        isTermsAccepted = accepted
        if (accepted) _submitState.value = None
    }

    /**
     * Sends the whole list and the index of the selected country. The index is -1 when no country
     * is selected (the "." code is looked up instead) or when the code is not in the list.
     */
    open fun postSelectedCountryIndex() {
        // loadCountries only launches a coroutine, so the list used below is the one held at this
        // moment.
        if (countryList.isEmpty()) loadCountries()
        val countryCode = registerInfo.country?.countryCode ?: "."
        countryList.indexOfFirst { it.countryCode == countryCode }.also {
            _countries.postEvent(CountriesCommand(countryList, it))
        }
    }
}
