/*
 * A social command with the social account's user name, a new user name that defaults to it, and
 * an optional profile state.
 */
package com.raltalor.android.auth.params

import com.raltalor.android.common.presentation.ViewState

class SocialAccountCommand(
    val socialUserName: String,
    val newUserName: String = socialUserName,
    val profile: ViewState? = null
) : SocialCommand()
