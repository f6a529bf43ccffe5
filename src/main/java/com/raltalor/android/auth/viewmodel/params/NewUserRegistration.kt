package com.raltalor.android.auth.viewmodel.params

import com.raltalor.android.auth.params.SocialCommand

/**
 * A social sign-in created a new account: the user picks a username next.
 */
object NewUserRegistration : SocialCommand()
