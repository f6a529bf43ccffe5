package com.raltalor.android.auth.presentation.model

/**
 * The login form's last typed values; either may be null until typed.
 */
class LoginInfoPresentation(
    var username: String? = null,
    var password: String? = null
)
