/*
 * Builds a domain public profile for a user id from two remote results: the user's profile and one
 * page of that user's public trackers. Both remote calls finish, one after the other, before their
 * flows are built. So zip only pairs two values that are already there, and first returns that
 * single pair.
 */
package com.raltalor.android.user.usecase

import com.raltalor.android.auth.mapper.SessionApi
import com.raltalor.android.bookies.remote.source.UserTrackerApi
import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.factory.mapping.mapToDomain as mapPublicProfileToDomain
import com.raltalor.android.user.domain.model.PublicProfileDomain
import com.raltalor.android.user.remote2.UserRemoteDataSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.zip

class GetPublicProfileUseCase(
    private val authRepository: SessionApi,
    private val userRepository: UserRemoteDataSource,
    private val trackerRemote: UserTrackerApi
) :
    SuspendUseCase<PublicProfileDomain, Int>() {

    override suspend fun buildUseCase(userId: Int): PublicProfileDomain {
        val session = authRepository.getCurrentSession()
        val publicProfileFlow = flowOf(userRepository.getPublicProfile(userId))
        // Only one tracker is requested: it is enough to know whether the user has any
        val trackersFlow = flowOf(trackerRemote.getPublicTrackers(userId, 0, 1))
        val zipped = publicProfileFlow
            .zip(trackersFlow) { publicProfile, publicTrackerPagination ->
                publicProfile.mapPublicProfileToDomain(
                    session.userId == userId,
                    publicTrackerPagination.data.isNotEmpty()
                )
            }
        return zipped.first()
    }

}
