/*
 * Builds a session cookie for a fixed domain from the current session's token, returning the
 * domain together with the full cookie string.
 */
package com.raltalor.android.usecase

import com.raltalor.android.auth.mapper.SessionApi
import com.raltalor.android.auth.domain.model.CookieDomain
import com.raltalor.android.common.usecase.SuspendUseCase

class CookieDomainUseCase(
    private val authRepository: SessionApi
) : SuspendUseCase<CookieDomain, Unit>() {

    companion object {
        private const val COOKIE_DOMAIN = ".oddsapp.example"
    }

    override suspend fun buildUseCase(params: Unit): CookieDomain {
        val session = authRepository.getCurrentSession()
        // Removes every whitespace run, inner ones included, so a token "ab c" becomes "abc" and
        // stays one unbroken value in the cookie.
        val tokenStripped = session.token.replace("\\s+".toRegex(), "")

        val cookie = "session-token=$tokenStripped; domain=$COOKIE_DOMAIN"

        return CookieDomain(COOKIE_DOMAIN, cookie)
    }

}
