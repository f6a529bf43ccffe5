/*
 * Merges a partial user profile update into the old profile, saves it through the user remote data
 * source, and returns the merged profile.
 */
package com.raltalor.android.settings.factory

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.factory.mapping.mapToData as mapProfileToData
import com.raltalor.android.factory.mapping.mapToData as mapProfileUpdateToData
import com.raltalor.android.user.domain.model.UserProfileDomain
import com.raltalor.android.user.domain.model.UserProfileUpdateDomain
import com.raltalor.android.user.remote2.UserRemoteDataSource

open class UpdateProfileUseCase(private val userRepository: UserRemoteDataSource) :
    SuspendUseCase<UserProfileDomain, UpdateProfileUseCase.ProfileUpdateParams>() {

    class ProfileUpdateParams(
        val profileOld: UserProfileDomain,
        val profileUpdate: UserProfileUpdateDomain
    )

    override suspend fun buildUseCase(params: ProfileUpdateParams): UserProfileDomain {
        /**
         * userId always comes from the old profile. Other fields fall back to the old value only
         * when the update's field is null, so none can be cleared here.
         */
        val newProfile = UserProfileDomain(
            userId = params.profileOld.userId,
            gender = params.profileUpdate.gender ?: params.profileOld.gender,
            phone = params.profileUpdate.phone ?: params.profileOld.phone,
            bioResume = params.profileUpdate.bioResume ?: params.profileOld.bioResume,
            fullStake = params.profileUpdate.fullStake ?: params.profileOld.fullStake,
            sports = params.profileUpdate.sports ?: params.profileOld.sports
        )
        /**
         * profileDataOld holds the merged profile. Both aliases name mapToData, and the receiver
         * type picks the overload.
         */
        val profileDataOld = newProfile.mapProfileToData()
        val profileDataUpdate = params.profileUpdate.mapProfileUpdateToData()
        /**
         * let drops the call's result and returns newProfile; an exception propagates instead.
         */
        return userRepository.updateUserProfile(profileDataOld, profileDataUpdate)
            .let { newProfile }
    }

}
