/*
 * Runs a sign-in screen whose whole flow goes through one SocialLoginViewModel. Each provider
 * button starts that provider's own sign-in; the token it returns goes to login, which first tries
 * a plain login and keeps the same call, switched to registration, in registerWithLastLogin. The
 * view model answers through six observed streams: handleLoginState turns each state into a retry
 * as registration or a prompt, while handleSocialCommand and handleNavigation handle the username,
 * permissions, registration and leaving. Every prompt submits its value to the handlers of all
 * four providers at once.
 */
package com.raltalor.android.auth.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.lifecycle.Observer
import com.raltalor.android.R
import com.raltalor.android.auth.params.PermissionsCommand
import com.raltalor.android.auth.params.SocialAccountCommand
import com.raltalor.android.auth.params.SocialCommand
import com.raltalor.android.auth.viewmodel.SocialLoginViewModel
import com.raltalor.android.auth.viewmodel.params.NewUserRegistration
import com.raltalor.android.auth.viewmodel.params.SocialEmailDialog
import com.raltalor.android.auth.viewmodel.params.SocialLoginError
import com.raltalor.android.binding.LoginBinding
import com.raltalor.android.common.presentation.Back
import com.raltalor.android.common.presentation.Close
import com.raltalor.android.common.presentation.Empty
import com.raltalor.android.common.presentation.Expand
import com.raltalor.android.common.presentation.Finish
import com.raltalor.android.common.presentation.Navigator
import com.raltalor.android.common.presentation.Open
import com.raltalor.android.common.presentation.Ready
import com.raltalor.android.common.presentation.Reload
import com.raltalor.android.common.presentation.Reset
import com.raltalor.android.common.presentation.Select
import com.raltalor.android.common.presentation.Swipe
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.competitions.di.LanguageHelper
import com.raltalor.android.competitions.di.UrlBuilder
import com.raltalor.android.common.view.activity.MainActivity
import com.raltalor.android.common.view.base.BaseActivity
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.showMDialog
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.hms.support.account.request.AccountAuthParamsHelper
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import dagger.android.AndroidInjection
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * The social-login screen: sign in with Google, Facebook, Twitter or Huawei, or go on to the
 * username/email login or the registration. Each provider's token goes to SocialLoginViewModel,
 * first as a login only; when no account exists the same token registers one, and the view model's
 * follow-up prompts (email, birth date, consent, then a username) are dialogs here.
 */
class LoginActivity : BaseActivity() {

    /**
     * start builds the intent, lets IntentFlagsConfigurator set its flags from clearTask, then
     * starts it with request code -1, which by Android's rules asks for no result back.
     */
    companion object LAUNCHER {
        fun start(activity: Activity, clearTask: Boolean) {
            val intent = Intent(activity, LoginActivity::class.java)
            IntentFlagsConfigurator(clearTask).invoke(intent)
            // As the other screens' starts: BaseActivity reroutes the one-argument startActivity.
            activity.startActivityForResult(intent, -1, null)
            activity.animateOnStart()
        }

        /**
         * These two codes tell the Google and Huawei results apart in onActivityResult; any other
         * code is handed to the Facebook and Twitter SDKs.
         */
        private const val GOOGLE_SIGN_IN = 9001
        private const val HUAWEI_SIGN_IN = 9002
    }

    @Inject
    lateinit var viewModel: SocialLoginViewModel

    /**
     * Built on first use, by setContentView in onCreate, and only touched on the main thread, so
     * the lazy needs no locking.
     */
    private val binding: LoginBinding by lazy(LazyThreadSafetyMode.NONE) { BindingInflater(this).invoke() as LoginBinding }
    /**
     * Holds Facebook's login callback until its result arrives through onActivityResult.
     */
    private val facebookCallbacks = CallbackManager.Factory.create()
    private val twitterClient by lazy(LazyThreadSafetyMode.NONE) { TwitterAuthClient() }

    /** Repeats the last provider login as a registration, after it found no account. */
    private var registerWithLastLogin: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lateinit viewModel is set here, before super.onCreate and before the observers below
        // read it; reading it earlier throws UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Each stream is wrapped in EventObserver; all four provider login states share
        // handleLoginState, which cannot tell which provider answered.
        viewModel.events.observe(this, EventObserver(::handleNavigation))
        viewModel.navigationEvents.observe(this, EventObserver(::handleSocialCommand))
        viewModel.googleLoginState.observe(this, EventObserver(::handleLoginState))
        viewModel.facebookLoginState.observe(this, EventObserver(::handleLoginState))
        viewModel.twitterLoginState.observe(this, EventObserver(::handleLoginState))
        viewModel.huaweiLoginState.observe(this, EventObserver(::handleLoginState))

        binding.buttonLoginGoogle.setOnClickListener { signInWithGoogle() }
        binding.buttonLoginFacebook.setOnClickListener { signInWithFacebook() }
        binding.buttonLoginTwitter.setOnClickListener { signInWithTwitter() }
        binding.buttonLoginHuawei.setOnClickListener { signInWithHuawei() }
        // Opens the separate registration screen, as the NewUserRegistration command does.
        binding.buttonOpenRegister.setOnClickListener { RegisterActivity.launch(this) }
        val question = getString(R.string.already_have_account_question)
        val login = getString(R.string.login)
        val text = SpannableString("$question $login")
        // The link span covers only the login word: it starts one past the question, skipping the
        // joining space, and runs to the end, so a 25-character question gives a span from index
        // 26 to the end.
        text.setSpan(LinkSpan(binding.goToLoginText, this, question, login), question.length + 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.goToLoginText.text = text
        binding.goToLoginText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Read anew on every use, so each login sends the country current at that moment.
     */
    private val country: String get() = LanguageHelper.getCountry(this)

    override fun onNetworkStateChanged(networkAvailable: Boolean, previousNetworkAvailable: Boolean) {
        handleNetworkChange(networkAvailable, true)
    }

    private fun signInWithGoogle() {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        // The result comes back in onActivityResult under GOOGLE_SIGN_IN; requestEmail is what
        // lets account.email be filled there.
        startActivityForResult(GoogleSignIn.getClient(this, options).signInIntent, GOOGLE_SIGN_IN)
    }

    private fun signInWithFacebook() {
        // The callback is registered again on each tap on the shared LoginManager; it only fires
        // once onActivityResult forwards the result through facebookCallbacks.
        LoginManager.getInstance().registerCallback(facebookCallbacks, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                val token = result.accessToken.token
                login { register -> viewModel.loginFacebook(token, country, null, null, null, !register, null) }
            }

            // Cancelling does nothing: no error is shown and registerWithLastLogin keeps whatever
            // an earlier login stored.
            override fun onCancel() {}

            override fun onError(error: FacebookException) = showSocialError()
        })
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
    }

    private fun signInWithTwitter() {
        twitterClient.authorize(this, object : Callback<TwitterSession>() {
            override fun success(result: Result<TwitterSession>) {
                val token = result.data.authToken
                login { register -> viewModel.loginTwitter(token.token, token.secret, country, null, null, null, !register, null) }
                // The logout runs after the token and secret have been captured in the login
                // lambda, so a later replay as registration still has them.
                TwitterLogoutAction.invoke()
            }

            override fun failure(exception: TwitterException) = showSocialError()
        })
    }

    private fun signInWithHuawei() {
        val params = AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM).setAccessToken().setEmail().createParams()
        // The result is parsed in onActivityResult under HUAWEI_SIGN_IN; setAccessToken and
        // setEmail request the two values read there.
        startActivityForResult(AccountAuthManager.getService(this, params).signInIntent, HUAWEI_SIGN_IN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only success listeners are attached, so a failed Google or Huawei sign-in shows
            // nothing, while a Google account without an id token shows the generic error.
            GOOGLE_SIGN_IN -> GoogleSignIn.getSignedInAccountFromIntent(data).addOnSuccessListener { account ->
                val token = account.idToken ?: return@addOnSuccessListener showSocialError()
                login { register -> viewModel.loginGoogle(token, country, account.email, null, null, !register, null) }
            }
            HUAWEI_SIGN_IN -> AccountAuthManager.parseAuthResultFromIntent(data).addOnSuccessListener { account ->
                login { register -> viewModel.loginHuawei(account.accessToken, country, account.email, null, null, !register, null) }
            }
            else -> {
                // Every other result is offered to both SDKs, each of which handles only its own
                // requests.
                facebookCallbacks.onActivityResult(requestCode, resultCode, data)
                twitterClient.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /** Logs in with the provider's token; the same call with register = true creates the account. */
    private fun login(call: (register: Boolean) -> Unit) {
        // Stored before the first call so that, if that call's answer is Empty, handleLoginState
        // can replay this provider's call with register = true; each caller passes !register, so
        // the first call sends true to the view model and the replay sends false.
        registerWithLastLogin = { call(true) }
        call(false)
    }

    private fun handleLoginState(state: ViewAction) {
        // Anything that is not a WrappedState, or has a null cause, is ignored.
        val cause = (state as? WrappedState)?.cause ?: return
        when (cause) {
            // Empty means the login found no account: the stored call is replayed as a
            // registration, and before any login has run nothing happens.
            Empty -> registerWithLastLogin?.invoke()
            Select -> showEmailDialog()
            Reset -> showBirthDatePicker()
            Ready -> showConsentDialog()
            // Open and Finish both show the invalid-email message and then open the email dialog
            // again.
            Open, Finish -> { binding.root.showSnackBar(R.string.msg_error_email_invalid) {}; showEmailDialog() }
            else -> showSocialError()
        }
    }

    private fun handleSocialCommand(command: SocialCommand) {
        when (command) {
            is SocialAccountCommand -> showUserNameDialog(command)
            is PermissionsCommand -> LoginManager.getInstance().logInWithReadPermissions(this, command.permissions)
            NewUserRegistration -> RegisterActivity.launch(this)
            SocialEmailDialog -> showEmailDialog()
            SocialLoginError -> showSocialError()
        }
    }

    private fun handleNavigation(navigator: Navigator) {
        when (navigator) {
            Close, Swipe -> {
                // Close and Swipe both open the main screen and finish this one, so going back
                // from there does not return here.
                MainActivity.launchMainActivity(this)
                finish()
            }
            // Starts LoginRaltalorActivity without finishing this screen.
            Back -> LoginRaltalorActivity.start(this)
            // Opens the terms page for the current country and language.
            Reload -> UrlLauncher(this).invoke(UrlBuilder.getTermsUrl(country, LanguageHelper.getLanguage(this)))
        }
    }

    private fun showSocialError() = binding.root.showSnackBar(R.string.msg_error_generic, f = SnackbarNoOpA)

    /** The login that asked for more is the one that gets it: the view model keeps it pending. */
    private fun showEmailDialog() {
        val dialog = MaterialDialog.Builder(this)
            .title(R.string.email)
            .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            .input(getString(R.string.email), null, EmailInputWatcher)
            .alwaysCallInputCallback()
            .positiveText(R.string.accept)
            .negativeText(R.string.cancel)
            .onPositive(Function2CallbackAdapter(InputDialogCallback { email -> submitEmail(email) }))
            .build()
        // Cancelling the dialog invalidates the pending social login in the view model.
        dialog.setOnCancelListener(CancelListener(InvalidateSocialLoginRef(viewModel)))
        showMDialog(dialog)
    }

    private fun submitEmail(email: String) {
        // The same email goes to the handlers of all four providers; which of them acts on it is
        // left to the view model.
        FacebookEmailRef(viewModel).invoke(email)
        GoogleEmailRef(viewModel).invoke(email)
        HuaweiEmailRef(viewModel).invoke(email)
        TwitterEmailRef(viewModel).invoke(email)
    }

    private fun showBirthDatePicker() {
        val submit: (Date) -> Unit = { date ->
            FacebookBirthDateRef(viewModel).invoke(date)
            GoogleBirthDateRef(viewModel).invoke(date)
            HuaweiBirthDateRef(viewModel).invoke(date)
            TwitterBirthDateRef(viewModel).invoke(date)
        }
        // The picker opens exactly 18 years before today, same month and day; Calendar.MONTH is
        // zero-based, as DatePickerDialog.newInstance expects.
        val adult = Calendar.getInstance().apply { add(Calendar.YEAR, -18) }
        DatePickerDialog.newInstance(DatePickedListener(submit), adult.get(Calendar.YEAR), adult.get(Calendar.MONTH), adult.get(Calendar.DAY_OF_MONTH))
            .show(supportFragmentManager, "birthDate")
    }

    /** Both the terms and the privacy policy must be accepted; each link opens its page. */
    private fun showConsentDialog() {
        val terms = Switch(this).apply { setText(R.string.auth_consent_terms) }
        val termsLink = TextView(this).apply { setText(R.string.terms_second_part) }
        val privacy = Switch(this).apply { setText(R.string.auth_consent_privacy_marketing) }
        val privacyLink = TextView(this).apply { setText(R.string.privacy_second_part) }
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            listOf(terms, termsLink, privacy, privacyLink).forEach { addView(it) }
        }
        val dialog = MaterialDialog.Builder(this)
            .title(R.string.create_account)
            .customView(content, true)
            .positiveText(R.string.accept)
            .negativeText(R.string.cancel)
            .onPositive(MaterialDialog.SingleButtonCallback { _, _ ->
                viewModel.submitFacebookConsent(terms.isChecked, privacy.isChecked)
                // Both switch states go to the consent handler of every provider, as the email and
                // birth date do.
                viewModel.submitGoogleConsent(terms.isChecked, privacy.isChecked)
                viewModel.submitHuaweiConsent(terms.isChecked, privacy.isChecked)
                viewModel.submitTwitterConsent(terms.isChecked, privacy.isChecked)
            })
            .build()
        val confirm = dialog.getActionButton(DialogAction.POSITIVE)
        // Accept starts disabled; only the switch listeners below, each given the other switch and
        // this button, can enable it.
        confirm.isEnabled = false
        val urls = UrlLauncher(this)
        val language = LanguageHelper.getLanguage(this)
        terms.setOnCheckedChangeListener(ToggleButtonEnabler(privacy, this, confirm, urls))
        privacy.setOnCheckedChangeListener(ToggleButtonEnablerB(terms, this, confirm, urls))
        // Country and language are read once when the dialog is built and passed to the link
        // listeners.
        termsLink.setOnClickListener(ValueClickListener(country, language, this, confirm, urls))
        privacyLink.setOnClickListener(ValueClickListenerB(country, language, this, confirm, urls))
        dialog.setOnCancelListener(CancelListener(InvalidateSocialLoginRef(viewModel)))
        showMDialog(dialog)
    }

    private fun showUserNameDialog(command: SocialAccountCommand) {
        // An Expand profile means the chosen name was taken, so a snackbar says so before the
        // dialog reopens, prefilled with the suggested name.
        if (command.profile == Expand) binding.root.showSnackBar(R.string.msg_error_username_in_use, f = SnackbarNoOpB)
        val dialog = MaterialDialog.Builder(this)
            .title(R.string.create_account)
            .input(getString(R.string.username), command.newUserName, UserNameInputListener)
            .alwaysCallInputCallback()
            .positiveText(R.string.accept)
            .onPositive(Function2CallbackAdapter(InputDialogCallback { name -> viewModel.updateUserName(command.socialUserName, name) }))
            .build()
        // Unlike the email and consent dialogs, this one has no negative button and no cancel
        // listener, so cancelling it does not invalidate the pending login.
        showMDialog(dialog)
    }
}
