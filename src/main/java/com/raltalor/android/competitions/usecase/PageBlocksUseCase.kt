/*
 * Loads the landing blocks of a competition's home or rules page and enriches answered forms. The
 * block list comes from the competition source. Each answered form block then triggers its own
 * request to the landings API for a stored response, so one call can make several network requests
 * in sequence.
 */
package com.raltalor.android.competitions.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.competitions.remote.CompetitionRemoteSource
import com.raltalor.android.landings.remote.LandingsRemoteApi
import com.raltalor.android.landings.remote.model.PageBlockRemote
import com.raltalor.android.landings.remote.model.PageBlockTypeRemote

class PageBlocksUseCase(
    private val competitionsRemote: CompetitionRemoteSource,
    private val landingRemote: LandingsRemoteApi
) : SuspendUseCase<List<PageBlockRemote>, PageBlocksUseCase.PageBlocksParams>() {

    override suspend fun buildUseCase(params: PageBlocksParams): List<PageBlockRemote> {
        // The enum constant's name, HOME or RULES, is sent as the page string.
        val blocks = competitionsRemote.getCompetitionLandingBlocks(
            params.competitionId,
            params.page.name,
            params.isTemplate
        )
        // Answered form blocks get their first stored response attached
        return blocks.map { block ->
            if (block.blockType == PageBlockTypeRemote.FORM && block.form?.answered == true) {
                // firstOrNull leaves lastResponse null instead of throwing when the returned data
                // list is empty.
                val response = landingRemote.getFormResponses(
                    block.form!!.id,
                    0,
                    1
                ).data.firstOrNull()
                block.copy(form = block.form!!.copy(lastResponse = response))
            } else {
                block
            }
        }
    }


    class PageBlocksParams(
        val competitionId: Long,
        val page: PageKind,
        val isTemplate: Boolean = false
    ) {
        enum class PageKind {
            HOME, RULES
        }
    }
}
