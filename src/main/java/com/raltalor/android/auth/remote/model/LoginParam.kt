/*
 * Holds the username-or-email and password sent for a plain login.
 */
package com.raltalor.android.auth.remote.model

class LoginParam(
        val usernameOrEmail: String,
        val password: String
)
