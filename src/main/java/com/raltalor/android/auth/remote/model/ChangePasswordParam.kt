/*
 * Holds the values sent when changing a password, with optional token and current password.
 */
package com.raltalor.android.auth.remote.model

class ChangePasswordParam(
        val password: String,
        val token: String? = null,
        val currentPassword : String? = null
)
