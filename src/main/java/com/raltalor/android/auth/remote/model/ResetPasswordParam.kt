package com.raltalor.android.auth.remote.model

/**
 * Body of the password-reset request: the email the reset link is sent to.
 */
class ResetPasswordParam(
        val email: String?
)
