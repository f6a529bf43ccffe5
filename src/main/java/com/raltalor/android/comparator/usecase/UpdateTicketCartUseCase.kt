/*
 * Swaps one ticket in the cart for another. It builds a new TicketCartPresentation from the
 * selection and event fields in SaveCartTicketInput, then asks CartRepository to replace the old
 * ticket with the result.
 */
package com.raltalor.android.comparator.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.comparator.cart.repository.CartRepository
import com.raltalor.android.comparator.home.mapToTicketCartPresentation
import com.raltalor.android.comparator.presentation.model.TicketCartPresentation

class UpdateTicketCartUseCase(
    private val comparatorCache: CartRepository
) : SuspendUseCase<Unit, UpdateTicketCartUseCase.UpdateTicketCartParams>() {

    override suspend fun buildUseCase(params: UpdateTicketCartParams) {
        val ticketCartPresentation = params.add.selection.mapToTicketCartPresentation(
            params.add.selectionId, params.add.eventTimestamp, params.add.eventDate,
            params.add.teamsVs, params.add.marketTitle, params.add.sport, params.add.competitionName
        )
        // mapToTicketCartPresentation can return null, and in that case replaceTicket is never
        // called, so this use case leaves the cart untouched and raises no error.
        if (ticketCartPresentation != null) {
            comparatorCache.replaceTicket(
                params.delete,
                ticketCartPresentation
            )
        }
    }

    /**
     * delete is the existing ticket to drop, and add carries the details used to build its
     * replacement.
     */
    class UpdateTicketCartParams(
        val delete: TicketCartPresentation,
        val add: SaveCartTicketUseCase.SaveCartTicketInput
    )

}
