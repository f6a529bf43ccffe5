/*
 * Declares the cart store as Kotlin suspend operations that replace, add, swap, remove or clear
 * tickets, plus an RxJava stream of the whole cart. Java sees each suspend operation as a method
 * that takes a Continuation and returns Object.
 */
package com.raltalor.android.comparator.cart.repository;

import com.raltalor.android.comparator.presentation.model.ComparatorCartPresentation;
import com.raltalor.android.comparator.presentation.model.TicketCartPresentation;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CartRepository {

    /**
     * A Continuation-taking method may return the coroutine-suspended marker instead of a result,
     * and the caller then resumes through the continuation.
     */
    Object setTickets(List<TicketCartPresentation> tickets, Continuation<? super Unit> continuation);

    Object addTicket(TicketCartPresentation ticket, Continuation<? super Unit> continuation);

    Object replaceTicket(TicketCartPresentation oldTicket, TicketCartPresentation newTicket,
            Continuation<? super Unit> continuation);

    Object removeTicket(TicketCartPresentation newTicket, Continuation<? super Unit> continuation);

    Object clearCart(Continuation<? super Unit> continuation);

    /**
     * Emits ComparatorCartPresentation snapshots; each mutation above is expected to show up here.
     */
    Observable<ComparatorCartPresentation> observeCart();
}
