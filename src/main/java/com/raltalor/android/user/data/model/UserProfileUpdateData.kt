/*
 * Carries a partial profile change; every field defaults to null.
 */
package com.raltalor.android.user.data.model

import com.raltalor.android.common.data.model.SportData

/**
 * Gender reuses UserProfileData.Gender, and callers can name just the fields they set.
 */
class UserProfileUpdateData(
    val sports: List<SportData>? = null,
    val gender: UserProfileData.Gender? = null,
    val phone: String? = null,
    val bioResume: String? = null,
    val fullStake: Double? = null
)
