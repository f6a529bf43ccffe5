/*
 * Signs users in through four social providers, each with its own use case, and reports the
 * outcome as one-shot events on LiveData streams. A login call or a submit function builds
 * LoginParams and launches a coroutine in viewModelScope. That coroutine's provider-specific
 * exception handler maps server error codes to a ViewAction, and for some codes it stores the
 * failed params as that provider's pending login. The UI can then call the matching submit
 * function, which replays the stored params with the value the user just supplied. A successful
 * login either asks a new user for a username, which updateUserName sends, or closes the screen;
 * construction itself first launches a logout.
 */
package com.raltalor.android.auth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.auth.usecase.LoginUseCase.LoginParams
import com.raltalor.android.auth.usecase.LogoutUseCase
import com.raltalor.android.auth.usecase.PasswordLoginUseCase
import com.raltalor.android.auth.usecase.RemoteLoginUseCase
import com.raltalor.android.auth.usecase.SocialLoginUseCase
import com.raltalor.android.auth.usecase.TokenLoginUseCase
import com.raltalor.android.auth.viewmodel.params.NewUserRegistration
import com.raltalor.android.auth.params.PermissionsCommand
import com.raltalor.android.auth.params.SocialAccountCommand
import com.raltalor.android.auth.params.SocialCommand
import com.raltalor.android.auth.viewmodel.params.SocialEmailDialog
import com.raltalor.android.auth.viewmodel.params.SocialLoginError
import com.raltalor.android.auth.social.SocialLoginService
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.Back
import com.raltalor.android.common.presentation.Close
import com.raltalor.android.common.presentation.Empty
import com.raltalor.android.common.presentation.Expand
import com.raltalor.android.common.presentation.Finish
import com.raltalor.android.common.presentation.Open
import com.raltalor.android.common.presentation.Reload
import com.raltalor.android.common.presentation.Reset
import com.raltalor.android.common.presentation.Ready
import com.raltalor.android.common.presentation.Select
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.Swipe
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.extensions.postEventError
import com.raltalor.android.common.presentation.extensions.postEventLoading
import com.raltalor.android.common.presentation.extensions.postEventSuccess
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postNavigation
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.user.usecase.UpdateUsernameUseCase
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Implementing SocialLoginService makes the four login overrides the outside entry points. Every
 * public member is open, so a subclass can replace any step. All mutable state here is the four
 * pending logins plus the LiveData sources the error handlers write to.
 */
open class SocialLoginViewModel
(
	private val makeLoginGoogleUseCase: PasswordLoginUseCase,
	private val makeLoginFacebookUseCase: RemoteLoginUseCase,
	private val makeLoginTwitterUseCase: TokenLoginUseCase,
	private val makeLoginHuaweiUseCase: SocialLoginUseCase,
	private val logoutUseCase: LogoutUseCase,
	private val updateUserUserNameUseCase: UpdateUsernameUseCase)
	: BaseViewModel(), SocialLoginService
{
	/* Pending Logins */
	private var facebookPendingLogin: LoginParams? = null

	// Like facebookPendingLogin above, each pending field is written only by its provider's error
	// handler and read only by that provider's submit functions. A successful login does not reset
	// it; only code 6008 or clearPendingLogins does.
	private var googlePendingLogin: LoginParams? = null

	private var huaweiPendingLogin: LoginParams? = null

	private var twitterPendingLogin: LoginParams? = null

	/* Properties */
	private val mutableNavigationEvents = MutableLiveData<Event<SocialCommand>>()
	// Carries SocialCommand values for permission requests, dialogs, new-account prompts and
	// username-update failures, each wrapped in Event so it is delivered as a one-shot.
	val navigationEvents: LiveData<Event<SocialCommand>> get() = mutableNavigationEvents

	private val mutableFacebookLoginState = MutableLiveData<Event<ViewAction>>()
	// Each provider stream gets a loading event when a login starts. It then gets either a success
	// carrying Pair(isNewUser, userId) or an error ViewAction chosen by that provider's handler.
	val facebookLoginState: LiveData<Event<ViewAction>> get() = mutableFacebookLoginState

	private val mutableGoogleLoginState = MutableLiveData<Event<ViewAction>>()
	val googleLoginState: LiveData<Event<ViewAction>> get() = mutableGoogleLoginState

	private val mutableHuaweiLoginState = MutableLiveData<Event<ViewAction>>()
	val huaweiLoginState: LiveData<Event<ViewAction>> get() = mutableHuaweiLoginState

	private val mutableTwitterLoginState = MutableLiveData<Event<ViewAction>>()
	val twitterLoginState: LiveData<Event<ViewAction>> get() = mutableTwitterLoginState

	private val mutableUpdateUserNameState = MutableLiveData<ViewAction>()
	// Set to loading when updateSocialUserName starts.
	val updateUserNameState: LiveData<ViewAction> get() = mutableUpdateUserNameState

	/* Public Functions */
	open fun clearPendingLogins()
	{
		// After this every submit function returns without doing anything until an error handler
		// stores params again.
		facebookPendingLogin = null
		googlePendingLogin = null
		huaweiPendingLogin = null
		twitterPendingLogin = null
	}

	// Swipe is also what a successful username update posts, so both paths reach the same
	// navigation.
	open fun navigateToHome() = mutableEvents.postNavigation(Swipe)

	open fun navigateToHomeScreen() = mutableEvents.postNavigation(Back)

	open fun navigateToTermsScreen() = mutableEvents.postNavigation(Reload)

	// The only permission requested here is "email".
	open fun requestEmailPermission() = mutableNavigationEvents.postEvent(PermissionsCommand(listOf("email")))

	open fun showNewUserRegistration() = mutableNavigationEvents.postEvent(NewUserRegistration)

	open fun showSocialEmailDialog() = mutableNavigationEvents.postEvent(SocialEmailDialog)

	open fun showSocialLoginError() = mutableNavigationEvents.postEvent(SocialLoginError)

	open fun submitFacebookBirthDate(birthDate: Date)
	{
		// Does nothing when no login is pending, that is before a failure with 2004, 2006 or 6006,
		// or after 6008 or clearPendingLogins. Every submit replay sends loginOnly = false,
		// whatever the first attempt asked for.
		facebookPendingLogin?.let {
			executeLoginFacebook(
				token = it.token,
				country = it.country,
				birthDate = birthDate,
				commercial = it.commercial,
				loginOnly = false,
				email = it.email,
				allowThirdParties = it.allowThirdParties
			)
		}
	}

	// Keeps the stored birthDate and email and replaces both consent flags with the user's
	// answers.
	open fun submitFacebookConsent(commercial: Boolean, allowThirdParties: Boolean)
	{
		facebookPendingLogin?.let { login ->
			executeLoginFacebook(
				token = login.token,
				country = login.country,
				birthDate = login.birthDate,
				commercial = commercial,
				loginOnly = false,
				email = login.email,
				allowThirdParties = allowThirdParties
			)
		}
	}

	// No birthDate is passed, so the default null is sent even when the pending login held one.
	open fun submitFacebookEmail(email: String)
	{
		facebookPendingLogin?.let {
			executeLoginFacebook(
				token = it.token,
				country = it.country,
				email = email,
				commercial = it.commercial,
				loginOnly = false,
				allowThirdParties = it.allowThirdParties
			)
		}
	}

	// Same replay as the Facebook birth date submit, but it reads googlePendingLogin and calls
	// executeLoginGoogle.
	open fun submitGoogleBirthDate(birthDate: Date)
	{
		googlePendingLogin?.let {
			executeLoginGoogle(
				token = it.token,
				country = it.country,
				email = it.email,
				birthDate = birthDate,
				commercial = it.commercial,
				loginOnly = false,
				allowThirdParties = it.allowThirdParties
			)
		}
	}

	open fun submitGoogleConsent(commercial: Boolean, allowThirdParties: Boolean)
	{
		googlePendingLogin?.let {
			executeLoginGoogle(
				token = it.token,
				country = it.country,
				email = it.email,
				birthDate = it.birthDate,
				commercial = commercial,
				loginOnly = false,
				allowThirdParties = allowThirdParties
			)
		}
	}

	// As with Facebook, the email replay leaves birthDate at its null default.
	open fun submitGoogleEmail(email: String)
	{
		googlePendingLogin?.let {
			executeLoginGoogle(
				token = it.token,
				country = it.country,
				email = email,
				commercial = it.commercial,
				loginOnly = false,
				allowThirdParties = it.allowThirdParties
			)
		}
	}

	// Reads huaweiPendingLogin and replays it with the new birth date through executeLoginHuawei.
	open fun submitHuaweiBirthDate(birthDate: Date)
	{
		huaweiPendingLogin?.let {
			executeLoginHuawei(
				token = it.token,
				country = it.country,
				email = it.email,
				birthDate = birthDate,
				commercial = it.commercial,
				loginOnly = false,
				allowThirdParties = it.allowThirdParties
			)
		}
	}

	open fun submitHuaweiConsent(commercial: Boolean, allowThirdParties: Boolean)
	{
		huaweiPendingLogin?.let {
			executeLoginHuawei(
				token = it.token,
				country = it.country,
				email = it.email,
				birthDate = it.birthDate,
				commercial = commercial,
				loginOnly = false,
				allowThirdParties = allowThirdParties
			)
		}
	}

	// Replays huaweiPendingLogin with the new email, leaving birthDate at its null default.
	open fun submitHuaweiEmail(email: String)
	{
		huaweiPendingLogin?.let {
			executeLoginHuawei(
				token = it.token,
				country = it.country,
				email = email,
				commercial = it.commercial,
				loginOnly = false,
				allowThirdParties = it.allowThirdParties
			)
		}
	}

	open fun submitTwitterBirthDate(birthDate: Date)
	{
		twitterPendingLogin?.let {
			// Twitter is the only provider whose params carry tokenSecret, and it is replayed from
			// the pending login.
			executeLoginTwitter(
				token = it.token,
				tokenSecret = it.tokenSecret,
				country = it.country,
				email = it.email,
				birthDate = birthDate,
				commercial = it.commercial,
				loginOnly = false,
				allowThirdParties = it.allowThirdParties
			)
		}
	}

	open fun submitTwitterConsent(commercial: Boolean, allowThirdParties: Boolean)
	{
		twitterPendingLogin?.let {
			executeLoginTwitter(
				token = it.token,
				tokenSecret = it.tokenSecret,
				country = it.country,
				email = it.email,
				birthDate = it.birthDate,
				commercial = commercial,
				loginOnly = false,
				allowThirdParties = allowThirdParties
			)
		}
	}

	// Keeps token and tokenSecret from the pending login, but birthDate falls back to null here
	// too.
	open fun submitTwitterEmail(email: String)
	{
		twitterPendingLogin?.let {
			executeLoginTwitter(
				token = it.token,
				tokenSecret = it.tokenSecret,
				country = it.country,
				email = email,
				commercial = it.commercial,
				loginOnly = false,
				allowThirdParties = it.allowThirdParties
			)
		}
	}

	// Only newUserName reaches the use case. socialUserName is handed to the error handler so that
	// a failure can be reported with both names.
	open fun updateUserName(socialUserName: String, newUserName: String) = updateSocialUserName(socialUserName, newUserName)

	/* Login Functions */
	override fun loginFacebook(token: String, country: String, email: String?, birthDate: Date?, commercial: Boolean?, loginOnly: Boolean, allowThirdParties: Boolean?)
	{
		// Direct logins keep the caller's loginOnly. Only the submit replays force it to
		// false.
		executeLoginFacebook(token, country, email, birthDate, commercial, loginOnly, allowThirdParties)
	}

	// The Google, Huawei and Twitter overrides forward every argument unchanged, loginOnly
	// included.
	override fun loginGoogle(token: String, country: String, email: String?, birthDate: Date?, commercial: Boolean?, loginOnly: Boolean, allowThirdParties: Boolean?)
	{
		executeLoginGoogle(token, country, email, birthDate, commercial, loginOnly, allowThirdParties)
	}

	override fun loginHuawei(token: String, country: String, email: String?, birthDate: Date?, commercial: Boolean?, loginOnly: Boolean, allowThirdParties: Boolean?)
	{
		executeLoginHuawei(token, country, email, birthDate, commercial, loginOnly, allowThirdParties)
	}

	// tokenSecret is passed through only for Twitter. The other providers build LoginParams without
	// it.
	override fun loginTwitter(token: String, tokenSecret: String, country: String, email: String?, birthDate: Date?, commercial: Boolean?, loginOnly: Boolean, allowThirdParties: Boolean?)
	{
		executeLoginTwitter(token, tokenSecret, country, email, birthDate, commercial, loginOnly, allowThirdParties)
	}

	/* Private Use Cases */
	private fun executeLoginFacebook(token: String, country: String, email: String? = null, birthDate: Date? = null, commercial: Boolean?, loginOnly: Boolean, allowThirdParties: Boolean?)
	{
		// A new LoginParams is built on every call without tokenSecret. If this call fails, this
		// object becomes the pending login.
		val params = LoginParams(
			token = token,
			country = country,
			email = email,
			birthDate = birthDate,
			commercial = commercial,
			loginOnly = loginOnly,
			allowThirdParties = allowThirdParties
		)

		// The handler receives the exact params sent. Any exception thrown in the block skips the
		// remaining posts and goes to FacebookLoginErrorHandler.
		viewModelScope.launch(FacebookLoginErrorHandler(this, params))
		{
			mutableFacebookLoginState.postEventLoading(false)

			// Facebook logins run through the RemoteLoginUseCase held in makeLoginFacebookUseCase.
			val resultData = makeLoginFacebookUseCase.execute(params)

			mutableFacebookLoginState.postEventSuccess(Pair(resultData.isNewUser, resultData.userId))

			// Example: isNewUser true with userName "alpha" posts
			// SocialAccountCommand(socialUserName = "alpha") on navigationEvents. isNewUser false
			// posts Close on mutableEvents instead.
			if (resultData.isNewUser)
			{
				mutableNavigationEvents.postEvent(SocialAccountCommand(socialUserName = resultData.userName))
			}
			else
			{
				mutableEvents.postNavigation(Close)
			}
		}
	}

	private fun executeLoginGoogle(token: String, country: String, email: String? = null, birthDate: Date? = null, commercial: Boolean?, loginOnly: Boolean, allowThirdParties: Boolean?)
	{
		val params = LoginParams(
			token = token,
			country = country,
			email = email,
			birthDate = birthDate,
			commercial = commercial,
			loginOnly = loginOnly,
			allowThirdParties = allowThirdParties
		)

		// Same flow as executeLoginFacebook, with GoogleLoginErrorHandler and googleLoginState.
		viewModelScope.launch(GoogleLoginErrorHandler(this, params))
		{
			mutableGoogleLoginState.postEventLoading(false)

			// Google logins run through the PasswordLoginUseCase held in makeLoginGoogleUseCase.
			val resultData = makeLoginGoogleUseCase.execute(params)

			mutableGoogleLoginState.postEventSuccess(Pair(resultData.isNewUser, resultData.userId))

			if (resultData.isNewUser)
			{
				mutableNavigationEvents.postEvent(SocialAccountCommand(socialUserName = resultData.userName))
			}
			else
			{
				mutableEvents.postNavigation(Close)
			}
		}
	}

	private fun executeLoginHuawei(token: String, country: String, email: String? = null, birthDate: Date? = null, commercial: Boolean?, loginOnly: Boolean, allowThirdParties: Boolean?)
	{
		val params = LoginParams(
			token = token,
			country = country,
			email = email,
			birthDate = birthDate,
			commercial = commercial,
			loginOnly = loginOnly,
			allowThirdParties = allowThirdParties
		)

		viewModelScope.launch(HuaweiLoginErrorHandler(this, params))
		{
			mutableHuaweiLoginState.postEventLoading(false)

			// Huawei logins run through the SocialLoginUseCase held in makeLoginHuaweiUseCase.
			val resultData = makeLoginHuaweiUseCase.execute(params)

			mutableHuaweiLoginState.postEventSuccess(Pair(resultData.isNewUser, resultData.userId))

			if (resultData.isNewUser)
			{
				mutableNavigationEvents.postEvent(SocialAccountCommand(socialUserName = resultData.userName))
			}
			else
			{
				mutableEvents.postNavigation(Close)
			}
		}
	}

	private fun executeLoginTwitter(token: String, tokenSecret: String?, country: String, email: String? = null, birthDate: Date? = null, commercial: Boolean?, loginOnly: Boolean, allowThirdParties: Boolean?)
	{
		// Only this builder sets tokenSecret. A null value from a replayed pending login is passed
		// on as it is.
		val params = LoginParams(
			token = token,
			tokenSecret = tokenSecret,
			country = country,
			email = email,
			birthDate = birthDate,
			commercial = commercial,
			loginOnly = loginOnly,
			allowThirdParties = allowThirdParties
		)

		viewModelScope.launch(TwitterLoginErrorHandler(this, params))
		{
			mutableTwitterLoginState.postEventLoading(false)

			// Twitter logins run through the TokenLoginUseCase held in makeLoginTwitterUseCase.
			val resultData = makeLoginTwitterUseCase.execute(params)

			mutableTwitterLoginState.postEventSuccess(Pair(resultData.isNewUser, resultData.userId))

			if (resultData.isNewUser)
			{
				// The user name is passed positionally as the first argument, the one the other
				// providers name socialUserName.
				mutableNavigationEvents.postEvent(SocialAccountCommand(resultData.userName))
			}
			else
			{
				mutableEvents.postNavigation(Close)
			}
		}
	}

	private fun updateSocialUserName(socialUserName: String, newUserName: String)
	{
		// The handler captures both names up front, because the coroutine only has newUserName.
		viewModelScope.launch(UpdateUserNameErrorHandler(this, socialUserName, newUserName))
		{
			mutableUpdateUserNameState.postLoading()

			updateUserUserNameUseCase.execute(newUserName)

			// The navigation is posted only after execute returns without throwing.
			mutableEvents.postNavigation(Swipe)
		}
	}

	/* Init */
	init
	{
		// The logout is launched when the object is created and not awaited. A login started right
		// afterwards is not ordered after it by this class.
		viewModelScope.launch(SocialLoginErrorHandler())
		{
			// The use case takes no input, so Unit is passed.
			logoutUseCase.execute(Unit)
		}
	}

	/* Error Handlers */
	private class FacebookLoginErrorHandler(private val viewModel: SocialLoginViewModel, private val params: LoginParams) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler
	{
		// Runs when the launched login throws. The when is checked top to bottom, so the first
		// matching code wins: a list holding both 3001 and 2004 yields Open and leaves the pending
		// login as it was. Codes 3001 and 3082 and unmatched codes do not touch the pending login,
		// so an earlier stored one survives them.
		override fun handleException(context: CoroutineContext, exception: Throwable)
		{
			val errorList = handleExceptions(exception)

			// Maps API error codes to an error state; some of them keep the login for a retry
			val finalEvent = when
			{
				errorList.any { it.code == 3001 } -> Open
				errorList.any { it.code == 3082 } -> Finish
				errorList.any { it.code == 2004 } ->
				{
					// The stored params are those of the failed call, so the submit functions can
					// replay its token, country and email once the user supplies the missing
					// value.
					viewModel.facebookPendingLogin = params
					Select
				}
				errorList.any { it.code == 2006 } ->
				{
					viewModel.facebookPendingLogin = params
					Reset
				}
				errorList.any { it.code == 6006 } ->
				{
					viewModel.facebookPendingLogin = params
					Ready
				}
				errorList.any { it.code == 6008 } ->
				{
					// Code 6008 drops the stored login, so later Facebook submit calls do nothing.
					viewModel.facebookPendingLogin = null
					Empty
				}
				else -> Submit
			}

			// The error goes to the same stream as the loading and success events of that login.
			viewModel.mutableFacebookLoginState.postEventError(finalEvent)
		}
	}

	// Same code mapping as FacebookLoginErrorHandler, writing googlePendingLogin and
	// googleLoginState instead.
	private class GoogleLoginErrorHandler(private val viewModel: SocialLoginViewModel, private val params: LoginParams) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler
	{
		override fun handleException(context: CoroutineContext, exception: Throwable)
		{
			val errorList = handleExceptions(exception)

			// Maps API error codes to an error state; some of them keep the login for a retry
			val finalEvent = when
			{
				errorList.any { it.code == 3001 } -> Open
				errorList.any { it.code == 3082 } -> Finish
				errorList.any { it.code == 2004 } ->
				{
					viewModel.googlePendingLogin = params
					Select
				}
				errorList.any { it.code == 2006 } ->
				{
					viewModel.googlePendingLogin = params
					Reset
				}
				errorList.any { it.code == 6006 } ->
				{
					viewModel.googlePendingLogin = params
					Ready
				}
				errorList.any { it.code == 6008 } ->
				{
					viewModel.googlePendingLogin = null
					Empty
				}
				else -> Submit
			}

			viewModel.mutableGoogleLoginState.postEventError(finalEvent)
		}
	}

	// Same code mapping as FacebookLoginErrorHandler, writing huaweiPendingLogin and
	// huaweiLoginState instead.
	private class HuaweiLoginErrorHandler(private val viewModel: SocialLoginViewModel, private val params: LoginParams) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler
	{
		override fun handleException(context: CoroutineContext, exception: Throwable)
		{
			val errorList = handleExceptions(exception)

			// Maps API error codes to an error state; some of them keep the login for a retry
			val finalEvent = when
			{
				errorList.any { it.code == 3001 } -> Open
				errorList.any { it.code == 3082 } -> Finish
				errorList.any { it.code == 2004 } ->
				{
					viewModel.huaweiPendingLogin = params
					Select
				}
				errorList.any { it.code == 2006 } ->
				{
					viewModel.huaweiPendingLogin = params
					Reset
				}
				errorList.any { it.code == 6006 } ->
				{
					viewModel.huaweiPendingLogin = params
					Ready
				}
				errorList.any { it.code == 6008 } ->
				{
					viewModel.huaweiPendingLogin = null
					Empty
				}
				else -> Submit
			}

			viewModel.mutableHuaweiLoginState.postEventError(finalEvent)
		}
	}

	// Used only for the logout at construction. The error list is discarded, so a failed logout
	// posts no event.
	private class SocialLoginErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler
	{
		override fun handleException(context: CoroutineContext, exception: Throwable)
		{
			handleExceptions(exception)
		}
	}

	// Same code mapping as FacebookLoginErrorHandler. The stored params include tokenSecret, which
	// the Twitter submit functions replay.
	private class TwitterLoginErrorHandler(private val viewModel: SocialLoginViewModel, private val params: LoginParams) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler
	{
		override fun handleException(context: CoroutineContext, exception: Throwable)
		{
			val errorList = handleExceptions(exception)

			// Maps API error codes to an error state; some of them keep the login for a retry
			val finalEvent = when
			{
				errorList.any { it.code == 3001 } -> Open
				errorList.any { it.code == 3082 } -> Finish
				errorList.any { it.code == 2004 } ->
				{
					viewModel.twitterPendingLogin = params
					Select
				}
				errorList.any { it.code == 2006 } ->
				{
					viewModel.twitterPendingLogin = params
					Reset
				}
				errorList.any { it.code == 6006 } ->
				{
					viewModel.twitterPendingLogin = params
					Ready
				}
				errorList.any { it.code == 6008 } ->
				{
					viewModel.twitterPendingLogin = null
					Empty
				}
				else -> Submit
			}

			viewModel.mutableTwitterLoginState.postEventError(finalEvent)
		}
	}

	// Holds both user names so the failure can be reported with the name the user typed.
	private class UpdateUserNameErrorHandler(private val viewModel: SocialLoginViewModel, private val socialUserName: String, private val newUserName: String) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler
	{
		override fun handleException(context: CoroutineContext, exception: Throwable)
		{
			val errorList = handleExceptions(exception)

			val finalEvent = when
			{
				// Example: an error list containing code 1000 yields Expand, and a list of any
				// other codes, or an empty list, yields Submit.
				errorList.any { it.code == 1000 } -> Expand
				else -> Submit
			}

			// The failure goes to navigationEvents, not updateUserNameState, as a
			// SocialAccountCommand carrying both names and the chosen action.
			viewModel.mutableNavigationEvents.postEvent(SocialAccountCommand(socialUserName, newUserName, finalEvent))
		}
	}
}
