package com.raltalor.android.auth.viewmodel.params

import com.raltalor.android.auth.params.SocialCommand

/**
 * The provider gave no email: ask the user for one.
 */
object SocialEmailDialog : SocialCommand()
