/*
 * Declares one login call per social provider. Each takes the provider token, a country and the
 * same optional registration fields. Only Twitter also needs a token secret.
 */
package com.raltalor.android.auth.social

import java.util.Date

/**
 * Each login leaves consent and profile fields null unless given, but loginOnly defaults to
 * true.
 */
interface SocialLoginService {

    /**
     * Same parameter order as loginFacebook and loginHuawei, so a positional call fits all three.
     */
    fun loginGoogle(
        token: String, country: String, email: String? = null, birthDate: Date? = null,
        commercial: Boolean? = null, loginOnly: Boolean = true,
        allowThirdParties: Boolean? = null
    )

    fun loginFacebook(
        token: String, country: String, email: String? = null, birthDate: Date? = null,
        commercial: Boolean? = null, loginOnly: Boolean = true,
        allowThirdParties: Boolean? = null
    )

    /**
     * tokenSecret comes second, so positional arguments shift by one compared with the other three
     * methods.
     */
    fun loginTwitter(
        token: String, tokenSecret: String, country: String, email: String? = null,
        birthDate: Date? = null, commercial: Boolean? = null,
        loginOnly: Boolean = true, allowThirdParties: Boolean? = null
    )

    /**
     * Same signature as loginGoogle.
     */
    fun loginHuawei(
        token: String, country: String, email: String? = null, birthDate: Date? = null,
        commercial: Boolean? = null, loginOnly: Boolean = true,
        allowThirdParties: Boolean? = null
    )

}
