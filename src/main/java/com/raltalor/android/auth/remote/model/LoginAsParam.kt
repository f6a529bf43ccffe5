package com.raltalor.android.auth.remote.model

/**
 * @property usernameOrEmail the username or email of the user to login as
 */
class LoginAsParam(
        val usernameOrEmail: String
)
