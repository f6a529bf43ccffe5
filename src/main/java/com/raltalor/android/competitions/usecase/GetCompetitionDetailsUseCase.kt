/*
 * Loads the current user and one competition, then maps the competition to its domain model with
 * three access flags worked out from that user.
 */
package com.raltalor.android.competitions.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.competitions.domain.model.CompetitionDomain
import com.raltalor.android.competitions.remote.CompetitionRemoteSource
import com.raltalor.android.competitions.usecase.mapper.mapToDomain
import com.raltalor.android.user.remote2.UserRemoteDataSource
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single

class GetCompetitionDetailsUseCase(
    private val competitionsRemote: CompetitionRemoteSource,
    private val userRepository: UserRemoteDataSource
) : SuspendUseCase<CompetitionDomain, Long>() {

    /**
     * Both suspend calls finish, user first, before combine starts, and each flowOf emits once, so
     * single() gets exactly one mapped result.
     */
    override suspend fun buildUseCase(request: Long) = combine(
        flowOf(userRepository.getUser(true)),
        flowOf(competitionsRemote.getCompetition(request))
    ) { user, competition ->
        competition.mapToDomain(
            competition.premiumService?.let { user.premiumServices.contains(it.id) },
            competition.requiredRole?.let { user.roles.contains(it.toInt()) },
            competition.owner?.let { competition.templateId != null && it.id == user.id }
                ?: false
        )
    }.single()
}
