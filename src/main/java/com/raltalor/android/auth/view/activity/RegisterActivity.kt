/*
 * Runs the sign-up screen: input flows from the views into RegisterViewModel, and the view model's
 * LiveData streams flow back to mark fields, show dialogs and finish registration. onCreate wires
 * the observers once and seeds the default country. onStart rebuilds the click, text and checkbox
 * subscriptions and hands each to addStopDisposable. Field validation results become error text
 * plus form-error analytics, and the register result moves through Idle (progress dialog),
 * WrappedState (field or snackbar error) and ValueState (store the user id, apply the locale, open
 * the success screen).
 */
package com.raltalor.android.auth.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.View
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.raltalor.android.RaltalorApplication
import com.raltalor.android.R
import com.raltalor.android.auth.viewmodel.RegisterViewModel
import com.raltalor.android.auth.params.CountriesCommand
import com.raltalor.android.auth.presentation.navigator.RegisterNavigator
import com.raltalor.android.binding.RegisterActivityBinding
import com.raltalor.android.common.view.extensions.AnalyticsEvents
import com.raltalor.android.common.presentation.EmailInUseError
import com.raltalor.android.common.presentation.ErrorAction
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.InvalidEmailError
import com.raltalor.android.common.presentation.UsernameInUseError
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.model.CountryPresentation
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.length.Fixed
import com.raltalor.android.length.Hidden
import com.raltalor.android.length.Range as LengthWithValues
import com.raltalor.android.length.Required
import com.raltalor.android.length.Unspecified
import com.raltalor.android.length.ValidationFail
import com.raltalor.android.length.ValidationResult
import com.raltalor.android.competitions.di.LanguageHelper
import com.raltalor.android.competitions.di.UrlBuilder
import com.raltalor.android.common.view.activity.SuccessfulRegistrationActivity
import com.raltalor.android.common.view.base.BaseActivity
import com.raltalor.android.common.view.extensions.logClick
import com.raltalor.android.common.view.extensions.logErrorForm
import com.raltalor.android.common.view.extensions.logServerError
import com.raltalor.android.common.view.extensions.logSignUp
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.common.view.extensions.logRegisterSuccess
import com.raltalor.android.common.view.extensions.showMDialog
import com.raltalor.android.common.view.extensions.hideDialog
import com.raltalor.android.common.view.extensions.hideKeyboard
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.openUrl
import com.raltalor.android.common.view.extensions.getColorCompat as getColor
import com.raltalor.android.common.view.extensions.buildProgressDialog
import com.raltalor.android.common.view.extensions.onTextChange
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.throttleClicks
import com.raltalor.android.common.view.extensions.formatDate
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import dagger.android.AndroidInjection
import java.util.Calendar
import javax.inject.Inject

class RegisterActivity : BaseActivity() {

    /**
     * Filled by AndroidInjection.inject in onCreate, which must run before any observer below
     * touches it.
     */
    @Inject
    lateinit var vm: RegisterViewModel

    /**
     * Inflated on first access, which is setContentView in onCreate; NONE skips locking because
     * the binding is only read from activity callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        RegisterActivityBinding.inflate(layoutInflater)
    }

    /**
     * Built once in onCreate and reused for every Idle result, so repeated submits show and hide
     * the same dialog.
     */
    private var progressDialog: MaterialDialog? = null
    /**
     * Created once in onCreate, so a date picked earlier stays preselected when the picker is
     * reopened.
     */
    private lateinit var dialogBirthDate: DatePickerDialog

    /**
     * The previous network state is ignored; only the current availability is forwarded.
     */
    override fun onNetworkStateChanged(isAvailable: Boolean, previousNetworkAvailable: Boolean) {
        handleNetworkChange(isAvailable, true)
    }

    /**
     * The login link in setupLoginLink also routes here, so leaving through it is logged as the
     * "back" click too.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        logClick(analytics, "register", "back")
        animateOnFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, the order dagger-android expects for
        // activities.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setObserveNetwork(true)

        progressDialog = buildProgressDialog(null, R.string.please_wait)
        dialogBirthDate = createBirthDatePicker()

        // Each observer drops null values, so handlers only ever see a real ViewAction or
        // ValidationResult.
        vm.registerResult.observe(this, Observer { action -> action?.let(this::handleRegisterResponse) })

        vm.userNameState.observe(this, Observer { state -> state?.let(this::applyUsernameValidation) })
        vm.emailState.observe(this, Observer { state -> state?.let(this::applyEmailValidation) })
        vm.passwordState.observe(this, Observer { state -> state?.let(this::applyPasswordValidation) })
        vm.birthDateState.observe(this, Observer { state -> state?.let(this::applyBirthDateValidation) })

        // Unlike the others, this observer passes null through, and handleCountrySelected then
        // clears the field.
        vm.selectedCountry.observe(this, Observer(this::handleCountrySelected))
        vm.countryState.observe(this, Observer { state -> state?.let(this::applyCountryValidation) })
        // EventObserver is used for one-shot streams so a country dialog or error log is not
        // replayed when the observer re-attaches.
        vm.countries.observe(this, EventObserver(this::handleRegisterNavigation))

        vm.submitState.observe(this, Observer { state -> state?.let(this::applyTermsValidation) })

        vm.errors.observe(this, EventObserver(this::handleAnalyticsEvents))

        // The device country seeds the view model before any user choice, and the same code plus
        // the language pick the terms and privacy URLs.
        val currentCountryCode = LanguageHelper.getCountry(this)
        vm.setDefaultCountryCode(currentCountryCode)
        val currentLanguageCode = LanguageHelper.getLanguage(this)
        setupLoginLink()
        setupTermsLinks(currentCountryCode, currentLanguageCode)
    }

    override fun onResume() {
        super.onResume()

        logScreenView(analytics, "register")
    }

    override fun onStart() {
        super.onStart()

        // If editTextInput is null the safe calls skip both subscribing and registering, so
        // nothing is leaked or fed to the view model.
        binding.userNameInput.editTextInput?.onTextChange { c ->
            vm.onUserNameChanged(c)
        }?.also {
            // Subscriptions are made in onStart, so a fresh set is created each time the screen
            // starts again.
            addStopDisposable(it)
        }

        binding.emailInput.editTextInput?.onTextChange { c ->
            vm.onEmailChanged(c)
        }?.also {
            addStopDisposable(it)
        }

        binding.passwordInput.editTextInput?.onTextChange { c ->
            vm.onPasswordChanged(c)
        }?.also {
            addStopDisposable(it)
        }

        binding.birthDateInput.clickView?.clicks()?.throttleClicks()?.subscribe {
            // Showing a DialogFragment that is already added throws, so a second tap while the
            // picker is open does nothing.
            if (!dialogBirthDate.isAdded) {
                dialogBirthDate.show(supportFragmentManager, "DatePicker")
            }
        }?.also { addStopDisposable(it) }

        binding.countryInput.clickView?.clicks()?.throttleClicks()?.subscribe {
            // The view model answers through vm.countries, which opens the list dialog in
            // handleRegisterNavigation.
            vm.postSelectedCountryIndex()
        }?.also { addStopDisposable(it) }

        binding.backButton.clicks().throttleClicks().subscribe {
            onBackPressed()
        }.also { addStopDisposable(it) }

        // set bottom nav click listeners
        binding.navBottom.adviseResponsibleGameImage.clicks().throttleClicks().subscribe {
            logClick(analytics, "register", "responsible_game")
            val language = LanguageHelper.getLanguage(this)
            // Only Spanish keeps its own page; any other language, including an unsupported one,
            // falls back to "en".
            val responsibleGamingUrl = if (language == "es") {
                UrlBuilder.getResponsibleGamingUrl(language)
            } else {
                UrlBuilder.getResponsibleGamingUrl("en")
            }
            openUrl(responsibleGamingUrl, this)

        }.also { addStopDisposable(it) }

        binding.navBottom.advicePlayWellImage.clicks().throttleClicks().subscribe {
            logClick(analytics, "register", "play_well")
            val jugarBienUrl = UrlBuilder.getJugarBienUrl()
            openUrl(jugarBienUrl, this)
        }.also { addStopDisposable(it) }

        binding.navBottom.advice18PlusImage.clicks().throttleClicks().subscribe {
            logClick(analytics, "register", "advice_18")
            val language = LanguageHelper.getLanguage(this)
            // Unlike the responsible-gaming link, the language is passed through unchanged here.
            val requirementsUrl = UrlBuilder.getRequirementsUrl(language)
            openUrl(requirementsUrl, this)
        }.also { addStopDisposable(it) }

        binding.registerButton.clicks().throttleClicks().subscribe {
            // The keyboard is hidden before submitting so it does not cover the progress dialog or
            // field errors that follow.
            hideKeyboard()
            logClick(analytics, "register", "register")
            vm.submit()

        }.also { addStopDisposable(it) }

        // Each checkbox change is pushed immediately, so the view model always holds the latest
        // consent flags when submit runs.
        binding.termsCheck.checkedChanges().subscribe { vm.setTermsAccepted(it) }
            .also { addStopDisposable(it) }

        binding.thirdPartiesCheck.checkedChanges()
            .subscribe { vm.setAllowThirdParties(it) }
            .also { addStopDisposable(it) }

        binding.commercialCheck.checkedChanges()
            .subscribe { vm.setCommercial(it) }
            .also { addStopDisposable(it) }
    }

    /**
     * Unspecified puts the field in its loading state; a failure maps the error kind to a message,
     * and any other result clears the error.
     */
    private fun applyUsernameValidation(validation: ValidationResult) {
        if (validation == Unspecified) {
            binding.userNameInput.loading = true
        } else if (validation is ValidationFail) {
            // Hidden maps to the invalid-username text and Fixed to the in-use text; a length
            // error formats only its max, so a limit of 20 yields the message with 20.
            binding.userNameInput.setError(true, when (validation.validationError) {
                Hidden -> resources.getString(R.string.msg_error_username_invalid)
                Fixed -> resources.getString(R.string.msg_error_username_in_use)
                is LengthWithValues -> resources.getString(R.string.msg_error_username_length, (validation.validationError as LengthWithValues).max)
                Required -> resources.getString(R.string.msg_error_required_field)
                else -> resources.getString(R.string.msg_error_generic)
            })

            // sendErrorEvent decides whether this failure is logged, so not every re-validation
            // produces an analytics event.
            if (validation.sendErrorEvent) {
                logErrorForm(analytics, "register", "username")
            }
        } else {
            binding.userNameInput.setError(false)
        }
    }

    /**
     * Same flow as the username field, with email messages; Hidden means invalid address and Fixed
     * means address already in use.
     */
    private fun applyEmailValidation(validation: ValidationResult) {
        if (validation == Unspecified) {
            binding.emailInput.loading = true
        } else if (validation is ValidationFail) {
            binding.emailInput.setError(true, when (validation.validationError) {
                Hidden -> resources.getString(R.string.msg_error_email_invalid)
                is LengthWithValues -> resources.getString(R.string.msg_error_email_length, (validation.validationError as LengthWithValues).max)
                Fixed -> resources.getString(R.string.msg_error_email_in_use)
                Required -> resources.getString(R.string.msg_error_required_field)
                else -> resources.getString(R.string.msg_error_generic)
            })

            if (validation.sendErrorEvent) {
                logErrorForm(analytics, "register", "email")
            }
        } else {
            binding.emailInput.setError(false)
        }
    }

    /**
     * The password field has no loading state and no in-use case, so any non-failure result just
     * clears the error.
     */
    private fun applyPasswordValidation(validation: ValidationResult) {
        if (validation is ValidationFail) {
            // The length message takes both bounds, e.g. min 8 and max 16 fill the two
            // placeholders in that order.
            binding.passwordInput.setError(true, when (validation.validationError) {
                is LengthWithValues -> resources.getString(
                    R.string.msg_error_password_length,
                    (validation.validationError as LengthWithValues).min,
                    (validation.validationError as LengthWithValues).max
                )
                Required -> resources.getString(R.string.msg_error_required_field)
                else -> resources.getString(R.string.msg_error_generic)
            })

            if (validation.sendErrorEvent) {
                logErrorForm(analytics, "register", "password")
            }
        } else {
            binding.passwordInput.setError(false)
        }
    }

    private fun applyBirthDateValidation(validation: ValidationResult) {
        if (validation is ValidationFail) {
            // Only a Required failure has text of its own; other failure kinds mark the field
            // without the required-field message.
            val errorMessage = if (validation.validationError == Required) {
                resources.getString(R.string.msg_error_required_field)
            } else {
                ""
            }
            binding.birthDateInput.setError(true, errorMessage)

            if (validation.sendErrorEvent) {
                logErrorForm(analytics, "register", "birthdate")
            }
        } else {
            binding.birthDateInput.setError(false)
        }
    }

    /**
     * Mirrors the birth-date handler for the country field.
     */
    private fun applyCountryValidation(validation: ValidationResult) {
        if (validation is ValidationFail) {
            val errorMessage = if (validation.validationError == Required) {
                resources.getString(R.string.msg_error_required_field)
            } else {
                ""
            }
            binding.countryInput.setError(true, errorMessage)

            if (validation.sendErrorEvent) {
                logErrorForm(analytics, "register", "country")
            }
        } else {
            binding.countryInput.setError(false)
        }
    }

    /**
     * The terms checkbox has no error slot of its own, so failure is shown by revealing a separate
     * termsError view.
     */
    private fun applyTermsValidation(validation: ValidationResult) {
        if (validation is ValidationFail) {
            binding.termsError.visible()

            if (validation.sendErrorEvent) {
                logErrorForm(analytics, "register", "terms_and_privacy")
            }
        } else {
            binding.termsError.gone()
        }
    }

    private fun handleCountrySelected(country: CountryPresentation?) {
        // Called by the selectedCountry observer, so a value set by the view model (such as the
        // default country) also reaches the field.
        binding.countryInput.value = country?.country
    }

    /**
     * Idle means a request is in flight; WrappedState and ValueState both end it and hide the
     * progress dialog.
     */
    private fun handleRegisterResponse(response: ViewAction) {
        when (response) {
            Idle -> {
                // Any snackbar left from an earlier failure is cleared before the new attempt.
                dismissSnackBar()
                showMDialog(progressDialog)
            }
            is WrappedState -> with(binding) {
                progressDialog?.hideDialog()
                // A null cause only hides the dialog; known causes go to the matching field and
                // anything else falls back to a generic snackbar.
                response.cause?.let { cause ->
                    when (cause) {
                        is EmailInUseError -> emailInput.setError(true, resources.getString(R.string.msg_error_email_in_use))
                        is UsernameInUseError -> userNameInput.setError(true, resources.getString(R.string.msg_error_username_in_use))
                        is InvalidEmailError -> emailInput.setError(true, resources.getString(R.string.msg_error_email_invalid))
                        else -> contentScroll.showSnackBar(R.string.msg_error_generic) {}
                    }
                }
            }
            is ValueState<*> -> {
                // The success value is expected to be a Pair of the new user id and the country
                // chosen, which may be null.
                val (userId, userCountry) = response.value as Pair<Int, CountryPresentation?>
                logSignUp(analytics, "raltalor", "register", userId)
                logRegisterSuccess(this, userId)
                // The user id is kept on the application object so other screens can read it after
                // this one is left.
                val raltalorApplication = applicationContext as RaltalorApplication
                raltalorApplication.userId = userId
                raltalorApplication.setUserStatus(false, false, false)
                // The locale only changes when a country came back; the current language is kept
                // and only the country code is swapped.
                userCountry?.also {
                    LanguageHelper.setLocale(this, LanguageHelper.getLanguage(this), it.countryCode, true)
                }
                // The dialog is hidden before the next activity starts so it does not outlive this
                // screen's window.
                progressDialog?.hideDialog()
                SuccessfulRegistrationActivity.start(this)
            }
        }
    }

    /**
     * Shows a single-choice list of country names with the view model's selected index
     * preselected.
     */
    private fun handleRegisterNavigation(command: RegisterNavigator) {
        when (command) {
            is CountriesCommand -> MaterialDialog.Builder(this)
                .title(R.string.country_region)
                .items(command.countries.map { it.country })
                .itemsCallbackSingleChoice(command.selectedIndex) { _, _, i, _ ->
                    val selectedCountry = command.countries[i]
                    // The field is set directly as well as through the view model, so the chosen
                    // name shows at once.
                    binding.countryInput.value = selectedCountry.country
                    vm.onCountrySelected(selectedCountry)
                    // Returning true accepts the choice in the single-choice callback.
                    true
                }
                .build()
                .also { showMDialog(it) }
        }
    }

    /**
     * The picker opens on defaultBirthDate and cannot go past maxBirthDate.
     */
    private fun createBirthDatePicker(): DatePickerDialog {
        val defaultCalendar = defaultBirthDate
        return DatePickerDialog.newInstance(
            { _, year, monthOfYear, dayOfMonth ->
                val selectedBirthDate = Calendar.getInstance()
                // The time is zeroed down to the millisecond so two picks of the same day give
                // equal Date values; the month is zero-based, as the picker supplies it.
                selectedBirthDate.set(year, monthOfYear, dayOfMonth, 0, 0, 0)
                selectedBirthDate.set(Calendar.MILLISECOND, 0)

                val selectedBirthDateAsDate = selectedBirthDate.time
                binding.birthDateInput.value = selectedBirthDateAsDate.formatDate()

                vm.onBirthDateChanged(selectedBirthDateAsDate)
            },
            defaultCalendar.get(Calendar.YEAR),
            defaultCalendar.get(Calendar.MONTH),
            defaultCalendar.get(Calendar.DAY_OF_MONTH)
        ).apply {
            // Dates after the day 18 years back cannot be picked.
            maxDate = maxBirthDate
            version = DatePickerDialog.Version.VERSION_1
        }
    }

    /**
     * Builds "<question> <login>" and makes only the second word clickable and bold.
     */
    private fun setupLoginLink() {
        val firstString = resources.getString(R.string.already_have_account_question)
        val secondString = resources.getString(R.string.login)

        val loginLink = binding.goToLoginText
        // With a 10-character question and a 5-character word, the text is 16 characters and both
        // spans cover indexes 11 to 16, skipping the joining space.
        val loginText = SpannableString("$firstString $secondString")

        loginText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onBackPressed()
            }
        }, firstString.length + 1, firstString.length + secondString.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        loginText.setSpan(StyleSpan(Typeface.BOLD), firstString.length + 1, firstString.length + secondString.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        loginLink.setLinkTextColor(getColor(R.color.colorBasicGreen, this))
        loginLink.linksClickable = true
        // LinkMovementMethod is what lets the TextView dispatch taps to the ClickableSpan.
        loginLink.movementMethod = LinkMovementMethod.getInstance()
        loginLink.text = loginText
    }

    /**
     * Builds "<first> <terms> <and> <privacy>*" and links the terms and privacy parts to URLs for
     * this country and language.
     */
    private fun setupTermsLinks(currentCountryCode: String, currentLanguageCode: String) {
        // The separating spaces are baked into the parts, so the span offsets below are plain sums
        // of their lengths.
        val termsFirstPart = "${resources.getString(R.string.terms_first_part)} "
        val termsSecondPart = resources.getString(R.string.terms_second_part)
        val andThe = " ${resources.getString(R.string.and_the)}"
        val privacyPart = " ${resources.getString(R.string.privacy_second_part)}"

        val termsLinks = binding.termsText
        // With lengths 6 (first part with its space), 5, 4 and 8, the terms link covers indexes 6
        // to 11 and the privacy link 15 to 23, including its leading space; the asterisk at 23
        // stays plain.
        val termsLinksText = SpannableString("$termsFirstPart$termsSecondPart$andThe$privacyPart*")

        termsLinksText.setSpan(
            URLSpan(UrlBuilder.getTermsUrl(currentCountryCode, currentLanguageCode)),
            termsFirstPart.length,
            termsFirstPart.length + termsSecondPart.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        termsLinksText.setSpan(
            URLSpan(UrlBuilder.getPrivacyUrl(currentCountryCode, currentLanguageCode)),
            termsFirstPart.length + termsSecondPart.length + andThe.length,
            termsFirstPart.length + termsSecondPart.length + andThe.length + privacyPart.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The bold spans reuse the link ranges exactly, so only the linked words are bold.
        termsLinksText.setSpan(
            StyleSpan(Typeface.BOLD),
            termsFirstPart.length,
            termsFirstPart.length + termsSecondPart.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        termsLinksText.setSpan(
            StyleSpan(Typeface.BOLD),
            termsFirstPart.length + termsSecondPart.length + andThe.length,
            termsFirstPart.length + termsSecondPart.length + andThe.length + privacyPart.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        termsLinks.text = termsLinksText
        termsLinks.setLinkTextColor(getColor(R.color.colorBasicGreen, this))
        termsLinks.linksClickable = true
        termsLinks.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Only ErrorAction is logged; any other event is ignored.
     */
    private fun handleAnalyticsEvents(event: AnalyticsEvents) {
        when (event) {
            is ErrorAction -> logServerError(analytics, "register", event.code, event.errorName)
        }
    }

    companion object {
        /**
         * Opens the screen with the enter animation of animateOnStart.
         */
        fun launch(activity: Activity) {
            val intent = Intent(activity, RegisterActivity::class.java)
            // A negative request code means no result is sent back to the caller, so this acts
            // like a plain start.
            activity.startActivityForResult(intent, -1, null)
            activity.animateOnStart()
        }

        /**
         * Both bounds are computed once when the companion is first loaded, so they are relative
         * to that moment, not to when the picker opens.
         */
        private val defaultBirthDate = Calendar.getInstance().apply { add(Calendar.YEAR, -20) }
        /**
         * Selecting a date later than this is blocked in the picker, which sets the minimum age at
         * 18 years.
         */
        private val maxBirthDate = Calendar.getInstance().apply { add(Calendar.YEAR, -18) }
    }
}
