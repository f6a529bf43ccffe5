/*
 * Checks how CookiesViewModel builds the web view's session cookie from the stored session and
 * when it releases the page URL. A test first creates a real session through registration, mail
 * confirmation and login, then reads its token. The view model is given a URL, loads cookies, and
 * its cookiesState is polled until it reaches the expected state. The page URL is released to
 * urlState once the cookie is applied (emitUrl) or at once when there is no session.
 */
package com.raltalor.android.common

import com.raltalor.android.AppStack

import androidx.lifecycle.LiveData
import com.raltalor.android.auth.mapper.SessionApi
import com.raltalor.android.auth.presentation.model.CookiePresentation
import com.raltalor.android.auth.usecase.ConfirmCodeUseCase
import com.raltalor.android.auth.usecase.CredentialLoginUseCase
import com.raltalor.android.auth.usecase.CredentialLoginUseCase.CredentialLoginParams
import com.raltalor.android.auth.usecase.GetSessionUseCase
import com.raltalor.android.auth.usecase.RegisterUseCase
import com.raltalor.android.common.presentation.CookiesViewModel
import com.raltalor.android.common.presentation.Stop
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.settings.cache.PreferencesHelper
import com.raltalor.android.usecase.CookieDomainUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.Date

/** The web view's session cookie (WebViewActivity's CookiesViewModel) through the DI modules' session repository, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WebViewCookieJobTest {
    private lateinit var stack: AppStack
    private lateinit var prefs: PreferencesHelper
    private lateinit var sessions: SessionApi

    @Before
    fun setUp() {
        stack = AppStack()
        prefs = stack.prefs
        sessions = stack.sessions
    }

    @After
    fun tearDown() = stack.stop()

    /**
     * Polls the LiveData for up to 200 rounds, idling the main looper each time so posted values
     * land, with 25 ms sleeps between rounds, about 5 seconds in all, and returns the first value
     * that done accepts.
     */
    private fun await(data: LiveData<ViewAction>, done: (ViewAction?) -> Boolean): ViewAction {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            data.value.takeIf(done)?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no state")
    }

    @Test
    fun cookieCarriesTheSessionToken() = runBlocking {
        RegisterUseCase(sessions)(RegisterUseCase.RegisterParams(
            "web", "secret1", "web@example.com", "ES", Date(0), commercial = true, allowThirdParties = true))
        // Confirmation uses the token the server mailed to that address, so the account is usable
        // before the login.
        ConfirmCodeUseCase(sessions)(stack.server.mailToken("web@example.com"))
        CredentialLoginUseCase(sessions)(CredentialLoginParams("web", "secret1"))
        // The token read here is what the cookie must carry.
        val token = GetSessionUseCase(sessions)(Unit).token

        val vm = CookiesViewModel(CookieDomainUseCase(sessions))
        vm.setUrl("https://portal/me")
        vm.loadCookies()
        val cookie = (await(vm.cookiesState) { it is ValueState<*> } as ValueState<*>).value as CookiePresentation
        // The token is compared with all whitespace removed, as it must appear in the cookie; the
        // domain is taken from the cookie itself rather than asserted.
        assertEquals("session-token=${token.replace(Regex("\\s+"), "")}; domain=${cookie.domain}", cookie.cookie)
        // The page opens only once the cookie is applied.
        assertEquals(null, vm.urlState.value)
        vm.emitUrl()
        assertEquals("https://portal/me", vm.urlState.value)
    }

    @Test
    fun withoutSessionThePageOpensWithoutCookie() {
        // An empty stored session means there is no token to build a cookie from.
        prefs.setSessionData("")
        val vm = CookiesViewModel(CookieDomainUseCase(sessions))
        vm.setUrl("https://portal/me")
        vm.loadCookies()
        // With no session, loading ends in a WrappedState whose cause is Stop instead of a value.
        assertEquals(Stop, (await(vm.cookiesState) { it is WrappedState } as WrappedState).cause)
        // Without a cookie to wait for, the URL is released at once, with no call to emitUrl.
        assertEquals("https://portal/me", vm.urlState.value)
    }
}
