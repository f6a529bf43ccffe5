/*
 * Passes the given ticket cart to CartRepository.removeTicket when the suspend use case runs,
 * returning nothing.
 */
package com.raltalor.android.comparator.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.comparator.cart.repository.CartRepository
import com.raltalor.android.comparator.presentation.model.TicketCartPresentation

class SaveTicketCartUseCase(
    private val comparatorCache: CartRepository
) : SuspendUseCase<Unit, TicketCartPresentation>() {
    override suspend fun buildUseCase(params: TicketCartPresentation) {
        comparatorCache.removeTicket(params)
    }
}
