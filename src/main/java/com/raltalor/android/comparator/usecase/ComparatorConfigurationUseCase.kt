/*
 * Builds the comparator filter configuration from a single getCompetitions response, then derives
 * distinct sports and categories from the returned competitions.
 */
package com.raltalor.android.comparator.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.comparator.domain.model.CmptConfigurationDomain
import com.raltalor.android.comparator.remote.ComparatorRemoteSource

class ComparatorConfigurationUseCase(
    private val comparatorRemote: ComparatorRemoteSource
) : SuspendUseCase<CmptConfigurationDomain, Unit>() {
    override suspend fun buildUseCase(params: Unit): CmptConfigurationDomain {
        val remote = comparatorRemote.getCompetitions(
            null, null, null, 0, 100
        )
        // distinctBy keeps the first item for each id, so two competitions sharing a sport give
        // one sport entry.
        val sports = remote.data.map { it.sport }.distinctBy { it.id }
        // Competitions A with categories 1 and 2 and B with categories 2 and 3 flatten to 1, 2, 2,
        // 3 and end as 1, 2, 3.
        val categories = remote.data.map { it.categories }.flatten().distinctBy { it.id }
        return CmptConfigurationDomain(sports, categories, remote.data)
    }
}
