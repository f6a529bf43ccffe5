/*
 * A user's private profile, read from the remote side; gender and phone may be null.
 */
package com.raltalor.android.user.remote.model

import com.raltalor.android.common.remote.model.SportRemote

class UserProfileRemote(
        val userId: Int,
        val gender: Gender?,
        val phone: String?,
        val bioResume: String?,
        val fullStake: Double?,
        val sports: List<SportRemote>
) {

    /**
     * Also used by UserProfileUpdateRemote.
     */
    enum class Gender {
        MALE,
        FEMALE
    }
}
