package com.raltalor.android.auth.remote.model

/**
 * Body of the email-validation request: the token from the validation link.
 */
class EmailValidationParam(
        val token: String?
)
