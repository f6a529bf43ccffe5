/*
 * Carries a profile change. Every field is nullable, sports included, and it has no userId.
 */
package com.raltalor.android.user.domain.model

import com.raltalor.android.common.data.model.SportData

class UserProfileUpdateDomain(
    val sports: List<SportData>?,
    val gender: UserProfileDomain.Gender?,
    val phone: String?,
    val bioResume: String?,
    val fullStake: Double?,
)
