package com.raltalor.android.auth.social

import java.util.Date

/**
 * Each login leaves consent and profile fields null unless given, but termsAccepted defaults to
 * true.
 */
interface SocialLoginService {

    fun loginGoogle(
        id: String, token: String, email: String? = null, birthDate: Date? = null,
        commercial: Boolean? = null, termsAccepted: Boolean = true,
        allowThirdParties: Boolean? = null
    )

    fun loginFacebook(
        id: String, token: String, email: String? = null, birthDate: Date? = null,
        commercial: Boolean? = null, termsAccepted: Boolean = true,
        allowThirdParties: Boolean? = null
    )

    /**
     * Unlike the other providers, Twitter also requires tokenSecret.
     */
    fun loginTwitter(
        id: String, token: String, tokenSecret: String, email: String? = null,
        birthDate: Date? = null, commercial: Boolean? = null,
        termsAccepted: Boolean = true, allowThirdParties: Boolean? = null
    )

    fun loginHuawei(
        id: String, token: String, email: String? = null, birthDate: Date? = null,
        commercial: Boolean? = null, termsAccepted: Boolean = true,
        allowThirdParties: Boolean? = null
    )

}
