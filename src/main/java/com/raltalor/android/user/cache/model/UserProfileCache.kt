/*
 * Holds cached profile details keyed by user id; as a plain class, two instances compare equal
 * only by reference.
 */
package com.raltalor.android.user.cache.model

class UserProfileCache(
    val userId: Int,
    val gender: Gender?,
    val phone: String?,
    val bioResume: String?,
    val fullStake: Double?,
    val sports: List<SportCache>,
) {
    enum class Gender {
        MALE,
        FEMALE
    }
}
