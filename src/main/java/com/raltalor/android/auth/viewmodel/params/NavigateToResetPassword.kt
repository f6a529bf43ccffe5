package com.raltalor.android.auth.viewmodel.params

import com.raltalor.android.auth.params.AuthEvent

/**
 * Asks for the forgot-password dialog; email is the username or email typed so far, if any.
 */
class NavigateToResetPassword(val email: String?) : AuthEvent()
