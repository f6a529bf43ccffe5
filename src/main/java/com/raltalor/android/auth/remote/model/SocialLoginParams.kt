/*
 * Holds a social sign-in token and optional profile and consent values; loginOnly distinguishes
 * signing in from registering.
 */
package com.raltalor.android.auth.remote.model

import java.util.Date

class SocialLoginParams(
        val token: String,
        val country: String,
        val secret: String? = null,
        val email: String? = null,
        val birthDate : Date?,
        val enableCommercialEmails : Boolean?,
        val loginOnly: Boolean,
        val allowThirdParties: Boolean?
)
