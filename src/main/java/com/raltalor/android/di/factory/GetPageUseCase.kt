/*
 * Loads a page by id and rebuilds its block list. Each form block marked answered triggers one
 * more remote call, and the first returned response is stored as that form's lastResponse. Other
 * blocks pass through unchanged. Blocks and forms are replaced through copy, so the page object
 * returned by getPage is not modified.
 */
package com.raltalor.android.di.factory

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.landings.remote.LandingsRemoteApi
import com.raltalor.android.landings.remote.model.PageBlockTypeRemote
import com.raltalor.android.landings.remote.model.PageRemote

open class GetPageUseCase(
    private val landingRemote: LandingsRemoteApi,
) : SuspendUseCase<PageRemote, String>() {

    override suspend fun buildUseCase(pageId: String): PageRemote {
        val page = landingRemote.getPage(pageId)

        // Answered forms get their first stored response attached
        val pageBlocks = page.blocks.map { pageBlock ->
            if (
                pageBlock.blockType == PageBlockTypeRemote.FORM &&
                pageBlock.form?.answered == true
            ) {
                // The answered == true check also guarantees form is non-null here. Calls run one
                // at a time, one per answered form. If data comes back empty, firstOrNull leaves
                // lastResponse null.
                val response = landingRemote.getFormResponses(
                    pageBlock.form.id,
                    0,
                    1,
                ).data.firstOrNull()

                pageBlock.copy(
                    form = pageBlock.form.copy(
                        lastResponse = response
                    )
                )
            } else {
                pageBlock
            }
        }

        return page.copy(blocks = pageBlocks)
    }
}
