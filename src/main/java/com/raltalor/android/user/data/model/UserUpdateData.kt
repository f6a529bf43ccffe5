/*
 * Carries account edits; every field is nullable.
 */
package com.raltalor.android.user.data.model

import java.util.Date

/**
 * No field has a default, so each must be passed, even as null; avatar and header are Long here,
 * not ImageData.
 */
class UserUpdateData(
    val username: String?,
    val password: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val avatar: Long?,
    val header: Long?,
    val country: String?,
    val birthDate: Date?
)
