/*
 * Builds a ComparatorCartViewModel from six cart use cases and returns it typed only as the
 * ViewModel base class.
 */
package com.raltalor.android.comparator.di.activity

import androidx.lifecycle.ViewModel
import com.raltalor.android.comparator.home.ComparatorCartViewModel
import com.raltalor.android.comparator.usecase.ClearComparatorCacheUseCase
import com.raltalor.android.comparator.usecase.ComparatorCartObservableUseCase
import com.raltalor.android.comparator.usecase.ReplaceTicketCartsUseCase
import com.raltalor.android.comparator.usecase.SaveCartTicketUseCase
import com.raltalor.android.comparator.usecase.SaveTicketCartUseCase
import com.raltalor.android.comparator.usecase.UpdateTicketCartUseCase

class CartTicketsProvider {
    /**
     * Arguments go to the constructor by position in the order received, and some parameter names
     * differ from their types (removeCartTicketUseCase takes a SaveTicketCartUseCase), so go by
     * type when reordering or adding one.
     */
    fun createCartTicketsViewModel(
        getCartTicketsUseCase: ComparatorCartObservableUseCase,
        saveCartTicketUseCase: SaveCartTicketUseCase,
        removeCartTicketUseCase: SaveTicketCartUseCase,
        replaceCartTicketsUseCase: ReplaceTicketCartsUseCase,
        replaceCartTicketUseCase: UpdateTicketCartUseCase,
        dropCartTicketsUseCase: ClearComparatorCacheUseCase
    ): ViewModel = ComparatorCartViewModel(
        getCartTicketsUseCase,
        saveCartTicketUseCase,
        removeCartTicketUseCase,
        replaceCartTicketsUseCase,
        replaceCartTicketUseCase,
        dropCartTicketsUseCase
    )
}
