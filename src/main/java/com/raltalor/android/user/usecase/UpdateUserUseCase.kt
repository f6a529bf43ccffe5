/*
 * Merges a partial update into the current user, sends the result to the remote data source and
 * returns it. The caller supplies the current user and the requested changes in UpdateParams. The
 * merged user is built locally first. The merged user and the data form of the raw update are then
 * both passed to updateUser. The return happens only after that call completes, so a failure there
 * means no user is returned.
 */
package com.raltalor.android.user.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.user.domain.model.UserDomain
import com.raltalor.android.user.domain.model.UserUpdateDomain
import com.raltalor.android.user.remote2.UserRemoteDataSource
import com.raltalor.android.factory.mapping.mapToData

open class UpdateUserUseCase(
    private val userRepository: UserRemoteDataSource
) : SuspendUseCase<UserDomain, UpdateUserUseCase.UpdateParams>() {

    /**
     * A null in the update cannot clear a field; it always falls back to the old value. For
     * example, a null username with an old value "a" keeps "a". The id, validated, verified,
     * followers, permissions, managed, premiumServices and roles fields always come from the old
     * user. The password has no place in UserDomain and reaches the remote only through the mapped
     * update.
     */
    override suspend fun buildUseCase(params: UpdateParams): UserDomain {
        val userOld = params.userOld
        val userUpdate = params.userUpdate
        // Updated fields win, everything else is carried over from the old user
        val user = UserDomain(
            id = userOld.id,
            email = userUpdate.email ?: userOld.email,
            username = userUpdate.username ?: userOld.username,
            firstName = userUpdate.firstName ?: userOld.firstName,
            lastName = userUpdate.lastName ?: userOld.lastName,
            validated = userOld.validated,
            verified = userOld.verified,
            avatar = userUpdate.avatar ?: userOld.avatar,
            header = userUpdate.header ?: userOld.header,
            country = userUpdate.country ?: userOld.country,
            followers = userOld.followers,
            birthDate = userUpdate.birthDate ?: userOld.birthDate,
            permissions = userOld.permissions,
            managed = userOld.managed,
            premiumServices = userOld.premiumServices,
            roles = userOld.roles
        )
        // The result is the locally merged user, not a value read back from the remote source. Any
        // change made on the remote side is therefore not reflected in what the caller receives.
        userRepository.updateUser(user.mapToData(), userUpdate.mapToData())
        return user
    }

    class UpdateParams(val userOld: UserDomain, val userUpdate: UserUpdateDomain)

}
