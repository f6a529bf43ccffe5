/*
 * Profile update where every field defaults to null; sports are Int values, not SportRemote.
 */
package com.raltalor.android.user.remote.model

class UserProfileUpdateRemote(
        val sports: List<Int>? = null,
        val gender: UserProfileRemote.Gender? = null,
        val phone: String? = null,
        val bioResume: String? = null,
        val fullStake: Double? = null
)
