/*
 * Turns a CSelectionPresentation plus its event details into a cart ticket and stores it in a
 * CartRepository. The caller runs it through the SuspendUseCase base with a SaveCartTicketInput.
 * buildUseCase then maps the selection with mapToTicketCartPresentation and passes any result to
 * addTicket.
 */
package com.raltalor.android.comparator.usecase

import com.raltalor.android.comparator.cart.repository.CartRepository
import com.raltalor.android.comparator.home.mapToTicketCartPresentation
import com.raltalor.android.comparator.presentation.model.CSelectionPresentation
import com.raltalor.android.comparator.presentation.model.CSportPresentation
import com.raltalor.android.common.usecase.SuspendUseCase
import java.util.Date

/**
 * The result type is Unit, so the caller gets no value back from a save.
 */
open class SaveCartTicketUseCase constructor(
    private val comparatorCache: CartRepository
) :
    SuspendUseCase<Unit, SaveCartTicketUseCase.SaveCartTicketInput>() {

    override suspend fun buildUseCase(input: SaveCartTicketInput) {
        // When mapToTicketCartPresentation returns null, nothing is added to the repository and no error is
        // raised, so the caller cannot tell this apart from a successful save.
        input.selection.mapToTicketCartPresentation(
            input.selectionId,
            input.eventTimestamp,
            input.eventDate,
            input.teamsVs,
            input.marketTitle,
            input.sport,
            input.competitionName
        )?.let {
            // Runs only when mapping produced a ticket, which goes to the repository as it came
            // from the mapper.
            comparatorCache.addTicket(it)
        }
    }

    /**
     * Holds every value the mapper needs, and eventDate is the only nullable field; it is passed
     * on next to eventTimestamp without any check here.
     */
    class SaveCartTicketInput(
        val selection: CSelectionPresentation,
        val selectionId: String,
        val eventTimestamp: Long,
        val eventDate: Date?,
        val teamsVs: String,
        val marketTitle: String,
        val sport: CSportPresentation,
        val competitionName: String
    )
}
