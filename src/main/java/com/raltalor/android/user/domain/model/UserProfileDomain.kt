/*
 * Holds editable profile details for one user, keyed by userId. Every detail except sports may be
 * null.
 */
package com.raltalor.android.user.domain.model

import com.raltalor.android.common.data.model.SportData

class UserProfileDomain(
    val userId: Int,
    val gender: Gender?,
    val phone: String?,
    val bioResume: String?,
    val fullStake: Double?,
    val sports: List<SportData>,
) {
    enum class Gender {
        MALE,
        FEMALE,
    }
}
