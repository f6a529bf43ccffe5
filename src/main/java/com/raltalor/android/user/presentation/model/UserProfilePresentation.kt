/*
 * Holds a user's profile details for display: nullable gender, phone, bioResume and fullStake,
 * plus a non-null list of sports.
 */
package com.raltalor.android.user.presentation.model

import com.raltalor.android.common.presentation.model.SportPresentation

data class UserProfilePresentation(
    val userId: Int,
    val gender: Gender?,
    val phone: String?,
    val bioResume: String?,
    val fullStake: Double?,
    val sports: List<SportPresentation>,
) {
    enum class Gender {
        MALE, FEMALE
    }
}
