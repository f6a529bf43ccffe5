/*
 * Runs the app's authentication use cases and view models under Robolectric against the backend
 * server that AppStack starts. setUp builds a fresh AppStack for each test and copies its
 * preferences, session API, settings source and user source into fields, and tearDown stops it.
 * Suspend use cases run through runBlocking. View-model outcomes are read by idling the main
 * looper and polling LiveData until a usable value or a consumable event shows up. Tokens that the
 * server records as mailed drive the email confirmation, password reset and validation flows.
 */
package com.raltalor.android.auth

import com.raltalor.android.AppStack

import backend.BackendServer
import androidx.lifecycle.LiveData
import com.raltalor.android.auth.params.ForceUpdateNavigation
import com.raltalor.android.auth.params.OpenDeepLinkNavigation
import com.raltalor.android.auth.params.RecommendedUpdateNavigation
import java.io.File
import java.net.URI
import com.raltalor.android.auth.viewmodel.AppVersionViewModel
import com.raltalor.android.auth.viewmodel.ChangePasswordViewModel
import com.raltalor.android.auth.viewmodel.LoginViewModel
import com.raltalor.android.auth.viewmodel.ResetPasswordViewModel
import com.raltalor.android.auth.viewmodel.SocialLoginViewModel
import com.raltalor.android.auth.usecase.LogoutUseCase
import com.raltalor.android.user.usecase.UpdateUsernameUseCase
import com.raltalor.android.common.presentation.Finish
import com.raltalor.android.user.usecase.UserBasicUseCase
import com.raltalor.android.common.presentation.Clear
import com.raltalor.android.common.presentation.Close
import com.raltalor.android.common.presentation.ErrorAction
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.length.ValidationFail
import com.raltalor.android.common.presentation.Refresh
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.usecase.AppContextUseCase
import org.robolectric.shadows.ShadowLooper
import com.raltalor.android.auth.mapper.SessionApi
import com.raltalor.android.auth.usecase.ConfirmCodeUseCase
import com.raltalor.android.auth.usecase.CredentialLoginUseCase
import com.raltalor.android.auth.usecase.CredentialLoginUseCase.CredentialLoginParams
import com.raltalor.android.auth.usecase.GetSessionUseCase
import com.raltalor.android.auth.usecase.LoginUseCase
import com.raltalor.android.auth.usecase.PasswordLoginUseCase
import com.raltalor.android.auth.usecase.PasswordResetUseCase
import com.raltalor.android.auth.usecase.RegisterUseCase
import com.raltalor.android.auth.usecase.RemoteLoginUseCase
import com.raltalor.android.auth.usecase.RequestEmailValidationUseCase
import com.raltalor.android.auth.usecase.ResetPasswordUseCase
import com.raltalor.android.auth.usecase.SendVerificationUseCase
import com.raltalor.android.auth.usecase.SocialLoginUseCase
import com.raltalor.android.auth.usecase.TokenLoginUseCase
import com.raltalor.android.auth.usecase.ValidateTokenUseCase
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.device.repository.SettingsDataSource
import com.raltalor.android.settings.cache.PreferencesHelper
import com.raltalor.android.user.remote2.UserRemoteDataSource
import com.raltalor.android.usecase.CountriesUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The auth jobs through the app's use cases and the DI modules' repository, session cache and Retrofit service, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {
    /**
     * Recreated for every test in setUp. appStartRoutesByVersionAndSession replaces its server
     * after restarting it.
     */
    private lateinit var stack: AppStack
    private lateinit var prefs: PreferencesHelper
    /**
     * Every auth use case built in these tests takes this one SessionApi, so a login made by one
     * use case is the session that the next one reads.
     */
    private lateinit var repository: SessionApi
    private lateinit var device: SettingsDataSource
    private lateinit var users: UserRemoteDataSource

    @Before
    fun setUp() {
        stack = AppStack()
        prefs = stack.prefs
        repository = stack.sessions
        device = stack.device
        users = stack.users
    }

    @After
    fun tearDown() = stack.stop()

    /**
     * Blocks the test thread until the suspend block finishes, so the synchronous JUnit body can
     * call use cases directly. A result or thrown exception comes back unchanged.
     */
    private fun <T> run(block: suspend () -> T): T = runBlocking { block() }

    /**
     * Expects the block to fail. runCatching captures the exception, and on success the `!!`
     * throws instead, which fails the test. handleExceptions maps the throwable to a list, and the
     * code of its first entry is returned.
     */
    private fun errorCode(block: suspend () -> Any?): Int =
        runCatching { run(block) }.exceptionOrNull()!!.handleExceptions().first().code

    private fun register(name: String, password: String = "secret1"): Int = run {
        RegisterUseCase(repository)(RegisterUseCase.RegisterParams(
            name, password, "$name@example.com", "ES", Date(0), commercial = true, allowThirdParties = true))
    }

    /**
     * Throws when the backend refuses the credentials, so a bare call works as an assertion that
     * the password is accepted.
     */
    private fun login(user: String, password: String) = run {
        CredentialLoginUseCase(repository)(CredentialLoginParams(user, password))
    }

    // The form's outcome: the first state after the loading one.
    private fun result(data: LiveData<Event<ViewAction>>): ViewAction {
        // Makes up to 200 attempts with a 25 ms sleep after each, about five seconds in all.
        // Idling the main looper delivers the posted LiveData updates, and a null value or Idle
        // keeps the loop waiting.
        repeat(200) {
            ShadowLooper.idleMainLooper()
            data.value?.consume()?.takeIf { it != Idle }?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no result")
    }

    @Test
    fun logInWithUsernameOrEmail() {
        // "secret12" has eight characters and passes the form's password check, while the "secret"
        // used below does not.
        val userId = register("ann", "secret12")
        val vm = LoginViewModel(CredentialLoginUseCase(repository), PasswordResetUseCase(repository))
        fun fill(user: String, password: String) {
            vm.onEmailChanged(user)
            vm.onPasswordChanged(password)
            vm.onLoginClick()
        }
        fun logIn(user: String, password: String): ViewAction {
            fill(user, password)
            return result(vm.loginResult)
        }
        // Too short for the password rule: nothing is sent.
        fill("ann", "secret")
        // Idling lets the validation LiveData update. loginResult staying null shows that the
        // click sent no request.
        ShadowLooper.idleMainLooper()
        assertTrue(vm.passwordValidation.value is ValidationFail)
        assertEquals(null, vm.loginResult.value)
        // This login comes before the email is confirmed. The correct password still gives a
        // WrappedState, whose cause is Clear.
        assertEquals(Clear, (logIn("ann", "secret12") as WrappedState).cause)
        // Confirms the account with the token the server recorded for the registered address.
        run { ConfirmCodeUseCase(repository)(stack.server.mailToken("ann@example.com")) }
        // With the email now confirmed, a wrong password gives Submit as the cause, and a separate
        // error event carries code 6001.
        assertEquals(Submit, (logIn("ann", "wrong-password") as WrappedState).cause)
        assertEquals(6001, await(vm.errors).let { it as ErrorAction }.code)
        // Empties the stored session so that the email login below does not start from ann's
        // existing session.
        prefs.setSessionData("")
        // Logging in by email instead of username returns the same id that registration gave.
        assertEquals(userId, (logIn("ann@example.com", "secret12") as ValueState<*>).value)
        assertEquals(Close, await(vm.events))
        assertEquals(userId, run { GetSessionUseCase(repository)(Unit) }.userId)
    }

    @Test
    fun registerChecksAvailability() {
        // Both checks pass while "bob" and its address are unused. The same calls fail after
        // register below.
        run { ValidateTokenUseCase(repository)("bob") }
        run { SendVerificationUseCase(repository)("bob@example.com") }
        // The settings source's country list must include "ES", because register uses that
        // country.
        assertTrue(run { CountriesUseCase(device)(CountriesUseCase.CountryFilter.ALL) }.any { it.code == "ES" })
        val userId = register("bob")
        assertEquals(userId, run { GetSessionUseCase(repository)(Unit) }.userId)
        // Once bob exists, the username check fails with 1000 and the email check fails with 3001.
        assertEquals(1000, errorCode { ValidateTokenUseCase(repository)("bob") })
        assertEquals(3001, errorCode { SendVerificationUseCase(repository)("bob@example.com") })
        // A malformed address fails with its own code, whether or not any account exists.
        assertEquals(3082, errorCode { SendVerificationUseCase(repository)("not-an-email") })
    }

    /**
     * Same polling budget as result, but for a plain LiveData. The value is read in place, not
     * consumed from an Event.
     */
    private fun settled(data: LiveData<ViewAction>): ViewAction {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            data.value?.takeIf { it != Idle }?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no result")
    }

    @Test
    fun resetPasswordFromEmailLink() {
        register("cid")
        run { ConfirmCodeUseCase(repository)(stack.server.mailToken("cid@example.com")) }
        // The forgot-password dialog of the login screen.
        val login = LoginViewModel(CredentialLoginUseCase(repository), PasswordResetUseCase(repository))
        // The reset request makes the server record a new token for the address. That is why the
        // token read after this call differs from the confirmation token used above.
        login.requestPasswordReset("cid@example.com")
        assertTrue(settled(login.resetPasswordResult) is ValueState<*>)
        val token = stack.server.mailToken("cid@example.com")
        // The screen the link opens.
        val wrongLink = ResetPasswordViewModel(ResetPasswordUseCase(repository))
        // A token the server never issued ends the progress with Submit.
        wrongLink.resetPassword("not-the-token", "newpass12")
        assertEquals(Submit, (settled(wrongLink.progress) as WrappedState).cause)
        // A fresh view model is used because LiveData keeps its last value. Reusing wrongLink
        // would make settled return the stale Submit at once.
        val link = ResetPasswordViewModel(ResetPasswordUseCase(repository))
        // "short" has five characters and fails, while "newpass12" has nine and passes.
        link.validatePassword("short")
        assertEquals(false, link.passwordValid.value)
        link.validatePassword("newpass12")
        assertEquals(true, link.passwordValid.value)
        link.resetPassword(token, "newpass12")
        assertTrue(settled(link.progress) is ValueState<*>)
        // After the reset, the old password is refused with 6001, and the new one logs in.
        assertEquals(6001, errorCode { login("cid", "secret1") })
        login("cid", "newpass12")
    }

    @Test
    fun changePasswordWhileLoggedIn() {
        register("dan")
        run { ConfirmCodeUseCase(repository)(stack.server.mailToken("dan@example.com")) }
        login("dan", "secret1")
        // The app's start has loaded its context, the country with it.
        run { AppContextUseCase(device)(Unit) }
        // Builds the change-password screen's view model from the user, reset and password-reset
        // use cases, against the session logged in above.
        val vm = ChangePasswordViewModel(UserBasicUseCase(users, device), ResetPasswordUseCase(repository), PasswordResetUseCase(repository))
        vm.validateCurrentPassword("secret1")
        // The new and repeat values differ here, so the form stays disabled until
        // validateRepeatPassword gets a matching pair.
        vm.validateNewPassword("newpass12", "newpass13")
        assertEquals(false, vm.canChangePasswordResult.value)
        vm.validateRepeatPassword("newpass12", "newpass12")
        assertEquals(true, vm.canChangePasswordResult.value)
        // A wrong current password ends with Submit. The correct one below gives ValueState and
        // really changes the password, as the next login shows.
        vm.changePassword("bad-password", "newpass12")
        assertEquals(Submit, (result(vm.changePasswordApiResult) as WrappedState).cause)
        vm.changePassword("secret1", "newpass12")
        assertTrue(result(vm.changePasswordApiResult) is ValueState<*>)
        login("dan", "newpass12")
        // "Send me a reset email" goes to the account's address, loaded when the screen opens.
        repeat(200) { if (vm.emailResult.value == null) { ShadowLooper.idleMainLooper(); Thread.sleep(25) } }
        assertEquals("dan@example.com", vm.emailResult.value)
        // Captured before the request, so a changed token afterwards proves that a new mail was
        // sent.
        val first = stack.server.mailToken("dan@example.com")
        vm.sendResetPasswordEmail()
        assertTrue(result(vm.requestResetApiResult) is ValueState<*>)
        assertNotEquals(first, stack.server.mailToken("dan@example.com"))
    }

    @Test
    fun resendAndValidateEmail() {
        register("eve")
        val first = stack.server.mailToken("eve@example.com")
        // Asks for a new validation mail for the signed-in account. Only this second token is then
        // used to confirm.
        run { RequestEmailValidationUseCase(repository)(Unit) }
        val second = stack.server.mailToken("eve@example.com")
        assertNotEquals(first, second)
        run { ConfirmCodeUseCase(repository)(second) }
        login("eve", "secret1")
    }

    @Test
    fun socialLoginWithEachProvider() {
        // All four LoginUseCase implementations go through the same sequence. The index in the
        // tokens gives each one its own account.
        val providers: List<LoginUseCase> = listOf(PasswordLoginUseCase(repository), RemoteLoginUseCase(repository),
            TokenLoginUseCase(repository), SocialLoginUseCase(repository))
        providers.forEachIndexed { i, useCase ->
            fun params(email: String?, loginOnly: Boolean) = LoginUseCase.LoginParams(
                "token-$i", "ES", tokenSecret = "secret-$i", email = email, birthDate = Date(0),
                commercial = false, loginOnly = loginOnly, allowThirdParties = true)
            // A login-only attempt with no matching account fails with 6008. A sign-up without an
            // email fails with 2004.
            assertEquals(6008, errorCode { useCase(params(null, loginOnly = true)) })
            assertEquals(2004, errorCode { useCase(params(null, loginOnly = false)) })
            // With an email, sign-up creates the account, and isNewUser is true.
            val created = run { useCase(params("social$i@example.com", loginOnly = false)) }
            assertTrue(created.isNewUser)
            // The same token in login-only mode finds the same user, now with isNewUser false.
            val again = run { useCase(params(null, loginOnly = true)) }
            assertEquals(created.userId to false, again.userId to again.isNewUser)
        }
    }

    @Test
    fun huaweiSignUpWithARefusedEmailAsksForItAgain() {
        val vm = SocialLoginViewModel(PasswordLoginUseCase(repository), RemoteLoginUseCase(repository), TokenLoginUseCase(repository),
            SocialLoginUseCase(repository), LogoutUseCase(repository, device, users, stack.settings), UpdateUsernameUseCase(users, repository))
        // The arguments are positional. The server refuses the "not-an-email" address, and the
        // state then settles with cause Finish.
        vm.loginHuawei("hw-new", "ES", "not-an-email", Date(0), false, false, true)
        assertEquals(Finish, (result(vm.huaweiLoginState) as WrappedState).cause)
    }

    /**
     * Returns the first consumed value of any kind, Idle included, after about five seconds of
     * polling at most.
     */
    private fun <T> await(data: LiveData<Event<T>>): T {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            data.value?.consume()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no event")
    }

    @Test
    fun appStartRoutesByVersionAndSession() {
        // Each call builds a new view model for the given version string, so no routing state
        // carries over from one start to the next.
        fun start(version: String) = AppVersionViewModel(GetSessionUseCase(repository), AppContextUseCase(device), version)
        // With no session, 0.9.9 is sent to the forced update, and 1.0.0 gets a Refresh event
        // instead of a navigation result.
        assertEquals(ForceUpdateNavigation, await(start("0.9.9").result))
        assertEquals(Refresh, await(start("1.0.0").events))
        // tipster already exists in the server's data, so no registration is needed. The start
        // then opens the deep link for that user.
        val userId = login("tipster", "tipster123")
        assertEquals(userId, (await(start("1.0.0").result) as OpenDeepLinkNavigation).userId)

        // The backend again, now recommending a version newer than its minimum.
        val data = File.createTempFile("backend", ".json")
        // Copies the server data with the recommended version raised to 1.2.0. The replace only
        // matches that exact text.
        data.writeText(File("stubs/server/backend/data.json").readText()
            .replace("\"androidRecommendedVersion\": \"1.0.0\"", "\"androidRecommendedVersion\": \"1.2.0\""))
        // Reuses the port so that the URL the clients already hold still reaches the restarted
        // server.
        val port = URI(stack.server.url()).port
        stack.stop()
        // The server reads this property when it starts. The finally block clears it even if the
        // start throws, so later servers load their default data.
        System.setProperty("raltalor.backend.data", data.path)
        try { stack.server = BackendServer.start(port) } finally { System.clearProperty("raltalor.backend.data") }
        // 1.1.0 is below the new recommended 1.2.0, so the start recommends an update, while 0.9.9
        // is still forced.
        assertEquals(RecommendedUpdateNavigation, await(start("1.1.0").result))
        assertEquals(ForceUpdateNavigation, await(start("0.9.9").result))
    }
}
