/*
 * Holds every field sent to register a new account, including consent flags and birth date.
 */
package com.raltalor.android.auth.remote.model

import java.util.Date

class RegisterParam(
    val email: String,
    val password: String,
    val username: String,
    val country: String,
    val birthDate: Date,
    val enableCommercialEmails: Boolean,
    val allowThirdParties: Boolean
)
