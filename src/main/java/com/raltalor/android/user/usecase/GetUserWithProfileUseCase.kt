/*
 * Builds a combined user-and-profile domain object by loading the user and the profile from
 * UserRemoteDataSource and mapping each to domain form.
 */
package com.raltalor.android.user.usecase

import com.raltalor.android.user.remote2.UserRemoteDataSource
import com.raltalor.android.factory.mapping.mapToDomain
import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.user.domain.model.UserWithProfileDomain
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.zip

open class GetUserWithProfileUseCase(
    private val userRepository: UserRemoteDataSource
) : SuspendUseCase<UserWithProfileDomain, Unit>() {

    /**
     * Both calls run one after the other, user first, before either flow exists; zip and first
     * only pair the two finished values once.
     */
    override suspend fun buildUseCase(params: Unit): UserWithProfileDomain =
        flowOf(userRepository.getUser(false).mapToDomain()).zip(
            flowOf(userRepository.getUserProfile().mapToDomain())
        ) { user, userProfile ->
            UserWithProfileDomain(user, userProfile)
        }.first()
}
