/*
 * Passes the whole list of ticket carts to CartRepository.setTickets in one call and returns
 * nothing, so the caller supplies the full set.
 */
package com.raltalor.android.comparator.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.comparator.cart.repository.CartRepository
import com.raltalor.android.comparator.presentation.model.TicketCartPresentation

class ReplaceTicketCartsUseCase(
    private val comparatorCache: CartRepository
) : SuspendUseCase<Unit, List<TicketCartPresentation>>() {
    override suspend fun buildUseCase(params: List<TicketCartPresentation>) {
        comparatorCache.setTickets(params)
    }
}
