package com.raltalor.android.comparator.cart.repository

import android.content.SharedPreferences
import com.raltalor.android.common.presentation.model.OddsPresentation
import com.raltalor.android.comparator.presentation.model.CBookPresentation
import com.raltalor.android.comparator.presentation.model.ComparatorCartPresentation
import com.raltalor.android.comparator.presentation.model.TicketCartPresentation
import com.raltalor.android.settings.cache.PreferencesHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.functions.Cancellable

class ComparatorCartRepositoryImpl(
    private val preferences: PreferencesHelper,
    private val gson: Gson
) : CartRepository {

    private fun isCacheExpired(): Boolean {
        val lastUpdate = preferences.getLastTicketCartUpdate()
        //Cart expires after 30 minutes
        return System.currentTimeMillis() - lastUpdate > 1800000L
    }

    /**
     * Timestamp 0 makes isCacheExpired true on the next load, so a cleared cart reads as empty.
     * The timestamp goes first: the emptied cart shows once the cart key changes, and a 0 written
     * after that could land on a ticket added meanwhile and expire it.
     */
    private fun clearCache() {
        preferences.setLastTicketCartUpdate(0)
        preferences.setComparatorTicketCart("")
    }

    private fun loadCart(): ComparatorCartPresentation {
        try {
            if (isCacheExpired()) {
                clearCache()
                return ComparatorCartPresentation()
            }

            val tickets = preferences.getComparatorTicketCart().let {
                gson.fromJson<List<TicketCartPresentation>>(it, object : TypeToken<List<TicketCartPresentation>>() {}.type)
            }
            // Combined odds are the product of decimal odds, e.g. 2.0 and 1.5 give 3.0; reduce
            // throws on an empty list, which the catch turns into an empty cart.
            val decimalOdd = tickets.map { it.selection.odds.decimalOdds }.reduce { acc, next -> acc * next }
            // Null unless every ticket's selection comes from the same book.
            val book = tickets.map { it.selection.book }
                .distinctBy { it.raltalorId }
                .singleOrNull()

            //Create different ticket combinations with other_selections
            val combinations = buildBookCombinations(tickets)

            return ComparatorCartPresentation(tickets, OddsPresentation.fromDecimal(decimalOdd), book, combinations)
        } catch (e: Exception) {}

        return ComparatorCartPresentation()
    }

    /**
     * Keeps only books present in every ticket's otherSelections; each combination swaps in that
     * book's selection.
     */
    private fun buildBookCombinations(tickets: List<TicketCartPresentation>): List<Triple<CBookPresentation, List<TicketCartPresentation>, OddsPresentation>> {
        //Get distinct books per ticket
        val books = tickets.flatMap { it.otherSelections.map { it.book } }
            .distinctBy { it.raltalorId }
            .filter { book -> tickets.all { ticket -> ticket.otherSelections.any { it.book.raltalorId == book.raltalorId } } }

        //Create a triple with a combination for every distinct book
        val combinations = books.map { book ->
            //Find ticket selection of the target book
            val combinedTickets = tickets.map { ticket ->
                val selectionOfTargetBook = ticket.otherSelections.first { it.book.raltalorId == book.raltalorId }
                // first cannot fail here because the filter kept only books present in every
                // ticket.
                return@map ticket.copy(selection = selectionOfTargetBook)
            }

            //Get total odds of the tickets
            val decimalOdd = combinedTickets.map { it.selection.odds.decimalOdds }
                .reduce { acc, odds -> acc * odds }

            return@map Triple(book, combinedTickets, OddsPresentation.fromDecimal(decimalOdd))
        }

        return combinations.sortedWith(
            TripleOddsComparator()
        )
    }

    /**
     * Arguments are swapped, so combinations sort by descending total odds, highest first.
     */
    private class TripleOddsComparator<T> : Comparator<T> {
        override fun compare(o1: T?, o2: T?): Int {
            return compareValues(
                (o2 as Triple<*,*,OddsPresentation>).third.decimalOdds,
                (o1 as Triple<*,*,OddsPresentation>).third.decimalOdds
            )
        }
    }

    private fun saveCart(tickets: List<TicketCartPresentation>) {
        // An empty list throws IllegalStateException; removeTicket clears the cache instead of
        // saving none.
        check(tickets.isNotEmpty())
        val jsonTickets = gson.toJson(tickets, object : TypeToken<List<TicketCartPresentation>>() {}.type)
        // The timestamp goes first: writing the cart makes observeCart reload at once, and an old
        // timestamp would read as expired and clear the cart just saved.
        preferences.setLastTicketCartUpdate(System.currentTimeMillis())
        preferences.setComparatorTicketCart(jsonTickets)
    }

    override fun observeCart(): Observable<ComparatorCartPresentation> {
        return Observable.create<ComparatorCartPresentation>({ emitter ->
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                if (key == "comparator_ticket_cart") {
                    emitter.onNext(loadCart())
                }
            }

            // Disposal unregisters the listener so nothing emits after the subscriber is gone.
            emitter.setCancellable(object : Cancellable {
                override fun cancel() {
                    preferences.unregisterSettingsListener(listener)
                }
            })

            // Registers before emitting the current cart, then re-emits whenever the cart key
            // changes: a change made once the current cart is out can't be missed.
            preferences.registerSettingsListener(listener)
            emitter.onNext(loadCart())
        })
    }

    override suspend fun setTickets(tickets: List<TicketCartPresentation>) {
        saveCart(tickets)
    }

    override suspend fun addTicket(ticket: TicketCartPresentation) {
        // Adding refreshes the timestamp, so an expired cart restarts from this single ticket.
        val tickets = loadCart().tickets.toMutableList().apply {
            add(ticket)
        }
        saveCart(tickets)
    }

    override suspend fun replaceTicket(
        oldTicket: TicketCartPresentation,
        newTicket: TicketCartPresentation
    ) {
        val tickets = loadCart().tickets.toMutableList()
        // Tickets match on event and selection id; an unmatched old ticket makes the new one an
        // append.
        val index =
            tickets.indexOfFirst { it.eventId == oldTicket.eventId && it.selection.selectionId == oldTicket.selection.selectionId }
        if (index > -1) {
            tickets[index] = newTicket
        } else {
            tickets.add(newTicket)
        }
        saveCart(tickets)
    }

    override suspend fun removeTicket(ticket: TicketCartPresentation) {
        val tickets = loadCart().tickets.toMutableList()
        // A ticket not in the cart leaves storage untouched.
        val index =
            tickets.indexOfFirst { it.eventId == ticket.eventId && it.selection.selectionId == ticket.selection.selectionId }
        if (index > -1) {
            tickets.removeAt(index)
            //Clear the cache if the tickets list is empty
            if (tickets.isEmpty()) {
                clearCache()
            } else {
                saveCart(tickets)
            }
        }
    }

    override suspend fun clearCart() {
        clearCache()
    }
}
