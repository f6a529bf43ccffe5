/*
 * Holds the profile details tied to a user id.
 */
package com.raltalor.android.user.data.model

import com.raltalor.android.common.data.model.SportData

/**
 * Only sports is non-null, and it may still be empty.
 */
class UserProfileData(
    val userId: Int,
    val gender: Gender?,
    val phone: String?,
    val bioResume: String?,
    val fullStake: Double?,
    val sports: List<SportData>
) {
    
    enum class Gender {
        MALE,
        FEMALE
    }
}
