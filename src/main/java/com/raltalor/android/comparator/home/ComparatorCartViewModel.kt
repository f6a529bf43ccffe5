/*
 * Keeps a local copy of a comparator cart and passes user actions on it to use cases. A subscriber
 * started in init gets each new cart from the observable use case, stores it in ticketsCart and
 * publishes the cart and its ticket count through LiveData. Selection clicks, removals,
 * replacements and clearing each launch a coroutine in viewModelScope with its own exception
 * handler, which passes the failure to handleExceptions and posts a generic error key. None of
 * these launches changes ticketsCart; it changes only when the observable emits again. placeBet
 * reads ticketsCart to post booking and creation events.
 */
package com.raltalor.android.comparator.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.OpenBookEvent
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.market.mapping.listener.SelectionListener
import com.raltalor.android.comparator.presentation.model.CSelectionPresentation
import com.raltalor.android.comparator.presentation.model.CSportPresentation
import com.raltalor.android.comparator.presentation.model.ComparatorCartPresentation
import com.raltalor.android.comparator.presentation.model.TicketCartPresentation
import com.raltalor.android.comparator.usecase.ClearComparatorCacheUseCase
import com.raltalor.android.comparator.usecase.ComparatorCartObservableUseCase
import com.raltalor.android.comparator.usecase.ReplaceTicketCartsUseCase
import com.raltalor.android.comparator.usecase.SaveCartTicketUseCase
import com.raltalor.android.comparator.usecase.SaveCartTicketUseCase.SaveCartTicketInput
import com.raltalor.android.comparator.usecase.SaveTicketCartUseCase
import com.raltalor.android.comparator.usecase.UpdateTicketCartUseCase
import com.raltalor.android.comparator.usecase.UpdateTicketCartUseCase.UpdateTicketCartParams
import io.reactivex.subscribers.DisposableSubscriber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import java.util.Date

class ComparatorCartViewModel(
    private val getCartTicketsUseCase: ComparatorCartObservableUseCase,
    private val saveCartTicketUseCase: SaveCartTicketUseCase,
    private val removeCartTicketUseCase: SaveTicketCartUseCase,
    private val replaceCartTicketsUseCase: ReplaceTicketCartsUseCase,
    private val replaceCartTicketUseCase: UpdateTicketCartUseCase,
    private val dropCartTicketsUseCase: ClearComparatorCacheUseCase
) : BaseViewModel(), SelectionListener {

    /**
     * Set only in updateCart from cart.tickets.size, so it always equals the ticket count of the
     * last emitted cart; a cart with 3 tickets gives 3.
     */
    private val _ticketsCount = MutableLiveData<Int>()

    private val _cart = MutableLiveData<ComparatorCartPresentation>()

    /**
     * Every failure path in this class posts the same key, "msg_error_generic", so the view cannot
     * tell which action failed.
     */
    private val _errorMessage = MutableLiveData<Event<String>>()

    /**
     * placeBet posts a CreationPostEvent here.
     */
    private val _uiEvent = MutableLiveData<Event<ViewEvent>>()

    val cart: LiveData<ComparatorCartPresentation>
        get() = _cart

    val errorMessage: LiveData<Event<String>>
        get() = _errorMessage

    val uiEvent: LiveData<Event<ViewEvent>>
        get() = _uiEvent

    val ticketsCount: LiveData<Int>
        get() = _ticketsCount

    /**
     * Latest cart snapshot, read synchronously by onSelectionClicked and placeBet; until the first
     * emission it holds a default ComparatorCartPresentation().
     */
    private var ticketsCart: ComparatorCartPresentation

    init {
        ticketsCart = ComparatorCartPresentation()
        // The subscription starts at construction and stays active until onCleared disposes it.
        getCartTicketsUseCase.execute(
            CartObserver(),
            Unit
        )
    }

    private fun launchReplaceTickets(tickets: List<TicketCartPresentation>) {
        // The handler is attached to the root launch, so an exception thrown by the use case goes
        // to the handler instead of crashing the scope.
        viewModelScope.launch(ReplaceTicketsErrorHandler(this)) {
            replaceCartTicketsUseCase(tickets)
        }
    }

    private fun launchSaveTicket(input: SaveCartTicketInput) {
        viewModelScope.launch(SaveTicketErrorHandler(this)) {
            saveCartTicketUseCase(input)
        }
    }

    /**
     * Uses LiveData setValue, which is allowed only on the main thread, so CartObserver's onNext
     * must be delivered on the main thread.
     */
    private fun updateCart(cart: ComparatorCartPresentation) {
        ticketsCart = cart
        _ticketsCount.value = cart.tickets.size
        _cart.value = cart
    }

    private fun launchClearCart() {
        viewModelScope.launch(ClearCartErrorHandler(this)) {
            dropCartTicketsUseCase(Unit)
        }
    }

    private fun launchRemoveTicket(ticket: TicketCartPresentation) {
        viewModelScope.launch(RemoveTicketErrorHandler(this)) {
            removeCartTicketUseCase(ticket)
        }
    }

    private fun launchReplaceTicket(params: UpdateTicketCartParams) {
        viewModelScope.launch(ReplaceTicketErrorHandler(this)) {
            replaceCartTicketUseCase(params)
        }
    }

    fun removeTicket(ticket: TicketCartPresentation) {
        launchRemoveTicket(ticket)
    }

    fun replaceTickets(tickets: List<TicketCartPresentation>) {
        launchReplaceTickets(tickets)
    }

    override fun onSelectionClicked(
        selection: CSelectionPresentation,
        selectionId: String,
        eventTimestamp: Long,
        eventDate: Date?,
        teamsVs: String,
        marketTitle: String,
        sport: CSportPresentation,
        competitionName: String
    ) {
        // Matches on selection id only.
        val existingTicket = ticketsCart.tickets.firstOrNull { it.selection.selectionId == selectionId }

        // Compares each ticket's eventId with eventTimestamp and its market title; for example, a
        // ticket with eventId 1700 and market "Winner" matches a click on another selection with
        // eventTimestamp 1700 in "Winner", so that ticket is replaced.
        val eventOppositeId = ticketsCart.tickets.firstOrNull {
            it.eventId == eventTimestamp && it.marketTitle == marketTitle
        }

        // An already selected ticket is removed, a ticket of the same event and market is replaced,
        // otherwise the selection is saved as a new ticket.
        when {
            // This check comes first, so clicking an already chosen selection removes it even
            // though it would also match the event-and-market check.
            existingTicket != null -> launchRemoveTicket(existingTicket)
            eventOppositeId != null -> {
                // The old ticket and the new input go to the use case together in one call.
                launchReplaceTicket(
                    UpdateTicketCartParams(
                        delete = eventOppositeId,
                        add = SaveCartTicketInput(
                            selection = selection,
                            selectionId = selectionId,
                            eventTimestamp = eventTimestamp,
                            eventDate = eventDate,
                            teamsVs = teamsVs,
                            marketTitle = marketTitle,
                            sport = sport,
                            competitionName = competitionName
                        )
                    )
                )
            }
            else -> {
                launchSaveTicket(
                    SaveCartTicketInput(
                        selection = selection,
                        selectionId = selectionId,
                        eventTimestamp = eventTimestamp,
                        eventDate = eventDate,
                        teamsVs = teamsVs,
                        marketTitle = marketTitle,
                        sport = sport,
                        competitionName = competitionName
                    )
                )
            }
        }
    }

    override fun onCleared() {
        // Disposing before super.onCleared stops further onNext calls from touching LiveData of a
        // cleared view model.
        getCartTicketsUseCase.dispose()
        super.onCleared()
    }

    fun placeBet(amount: Double) {
        // With no book, no OpenBookEvent is posted, but the CreationPostEvent below is still
        // posted; with a book and 4 tickets, totalSelections is 4.
        ticketsCart.book?.let {
            val totalSelections = ticketsCart.tickets.size
            mutableErrors.postEvent(
                OpenBookEvent(
                    it.raltalorId,
                    it.name,
                    totalSelections
                )
            )
        }
        // The stake is passed through as given; no check on zero or negative amounts happens here.
        _uiEvent.postEvent(
            CreationPostEvent(
                ticketsCart.mapToCreationPostViewModelState(stake = amount)
            )
        )
    }

    /**
     * Under the Reactive Streams rules, no more items arrive after onError, so the cart shown
     * stays at its last value from then on.
     */
    private inner class CartObserver : DisposableSubscriber<ComparatorCartPresentation>() {
        override fun onError(e: Throwable) {
            _errorMessage.postEvent("msg_error_generic")
        }

        override fun onNext(presentation: ComparatorCartPresentation) {
            updateCart(presentation)
        }

        /**
         * Completion is ignored; the last emitted cart stays in ticketsCart.
         */
        override fun onComplete() {}
    }

    fun clearCart() {
        launchClearCart()
    }

    /**
     * The handler is registered under the CoroutineExceptionHandler key, so launch uses it. It
     * holds the view model so it can post to its private error LiveData. The other handler classes
     * below have the same body.
     */
    private class SaveTicketErrorHandler(
        private val viewModel: ComparatorCartViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
            viewModel._errorMessage.postEvent("msg_error_generic")
        }
    }

    private class ReplaceTicketsErrorHandler(
        private val viewModel: ComparatorCartViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
            viewModel._errorMessage.postEvent("msg_error_generic")
        }
    }

    private class ReplaceTicketErrorHandler(
        private val viewModel: ComparatorCartViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
            viewModel._errorMessage.postEvent("msg_error_generic")
        }
    }

    private class RemoveTicketErrorHandler(
        private val viewModel: ComparatorCartViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
            viewModel._errorMessage.postEvent("msg_error_generic")
        }
    }

    private class ClearCartErrorHandler(
        private val viewModel: ComparatorCartViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
            viewModel._errorMessage.postEvent("msg_error_generic")
        }
    }
}
