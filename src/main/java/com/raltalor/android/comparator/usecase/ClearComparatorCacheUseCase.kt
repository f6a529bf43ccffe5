/*
 * Empties the cart held by the injected CartRepository when the suspend use case runs; it takes no
 * parameters and returns nothing.
 */
package com.raltalor.android.comparator.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.comparator.cart.repository.CartRepository

class ClearComparatorCacheUseCase(
    private val comparatorCache: CartRepository
) : SuspendUseCase<Unit, Unit>() {
    override suspend fun buildUseCase(params: Unit) {
        comparatorCache.clearCart()
    }
}
