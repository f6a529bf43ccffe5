/*
 * Shows one ticket in the cart, with its book, start date, teams, pick and odds, plus a delete
 * button that hands the ticket back to listener. Odds are formatted with the user's odds format,
 * read once when the view is built.
 */
package com.raltalor.android.comparator.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.raltalor.android.binding.ComparatorTicketViewBinding
import com.raltalor.android.common.presentation.model.OddsFormatPresentation
import com.raltalor.android.common.view.extensions.formatDate
import com.raltalor.android.common.view.extensions.getStringWithResKey
import com.raltalor.android.comparator.presentation.model.TicketCartPresentation
import com.raltalor.android.events.mapper.mapOddsFormatToPresentation
import com.raltalor.android.mapping.toOddsFormatData
import com.raltalor.android.settings.cache.PreferencesHelper

class TicketCartView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Read from preferences once per view, so a later change of format only shows on newly created
     * views.
     */
    private val oddsFormat: OddsFormatPresentation = PreferencesHelper(context).getOddsFormat()
            .toOddsFormatData()
            .mapOddsFormatToPresentation()

    private val binding: ComparatorTicketViewBinding =
            ComparatorTicketViewBinding.inflate(LayoutInflater.from(context), this, true)

    var ticket: TicketCartPresentation? = null
        set(value) {
            field = value
            bindTicket()
        }

    var listener: ((ticket: TicketCartPresentation) -> Unit)? = null

    private fun bindTicket() {
        ticket?.let { ticket ->
            binding.ctvBook.text = ticket.selection.book.name
            // A null start time clears the field, so a recycled view never keeps an earlier
            // ticket's date.
            binding.ctvDate.text = ticket.startTime?.let { "  |  ${it.formatDate()}" } ?: ""
            binding.ctvTitle.text = ticket.teamsVs
            // getPick gets a lambda that resolves its resource key against this view's context.
            binding.ctvPick.text = ticket.selection.getPick(ticket.marketTitle) {context.getStringWithResKey(it)}
            binding.ctvOdd.text = ticket.selection.odds.getStringOdds(oddsFormat)
        }
    }

    init {
        // Does nothing while ticket or listener is null.
        binding.ctvDelete.setOnClickListener {
            ticket?.let { ticket -> listener?.invoke(ticket) }
        }
    }
}
