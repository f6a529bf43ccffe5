/*
 * Holds user profile changes, with every field nullable. Its avatar and header fields are Long
 * values, not ImageRemote objects.
 */
package com.raltalor.android.user.remote.model

import java.util.Date

class UserUpdateRemote(
    val username: String?,
    val currentPassword: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val avatar: Long?,
    val header: Long?,
    val country: String?,
    val birthDate: Date?
)
