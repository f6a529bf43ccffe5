package com.raltalor.android.auth.viewmodel.params

import com.raltalor.android.auth.params.SocialCommand

/**
 * A social sign-in failed in a way the user can only be told about.
 */
object SocialLoginError : SocialCommand()
