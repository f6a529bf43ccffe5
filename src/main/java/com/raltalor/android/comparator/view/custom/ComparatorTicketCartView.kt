/*
 * Renders the comparator cart: the picked tickets, the total odds for the chosen book and a list
 * of other books that can price the tickets. Setting data rebuilds the whole view through render.
 * The view forwards taps from child ticket rows, book rows and the total-odds footer to one
 * TicketCartListener. A two-step header guards clearing the cart: edit shows the delete
 * confirmation and yes calls onClearRequested. The create-tip action first opens a stake dialog
 * and reports the entered stake.
 */
package com.raltalor.android.comparator.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.raltalor.android.R
import com.raltalor.android.binding.ComparatorTicketCartBinding
import com.raltalor.android.common.presentation.model.OddsFormatPresentation
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.comparator.presentation.model.CBookPresentation
import com.raltalor.android.comparator.presentation.model.ComparatorCartPresentation
import com.raltalor.android.comparator.presentation.model.TicketCartPresentation
import com.raltalor.android.mapping.toOddsFormatData
import com.raltalor.android.events.mapper.mapOddsFormatToPresentation
import com.raltalor.android.settings.cache.PreferencesHelper
import com.raltalor.android.posts.view.customviews.WidgetStakeBar
import com.afollestad.materialdialogs.MaterialDialog

class ComparatorTicketCartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), BookTicketsView.BookTicketsListener, ComparatorTicketCartTotalOdds.TotalOddsListener {

    private val binding = ComparatorTicketCartBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The odds format is read from preferences once, when the view is built, so a later change
     * only appears in a newly created view.
     */
    private val oddsFormat: OddsFormatPresentation =
        PreferencesHelper(context).getOddsFormat().toOddsFormatData().mapOddsFormatToPresentation()

    /**
     * Each assignment re-renders at once, even when the same value is set again.
     */
    var data: ComparatorCartPresentation = ComparatorCartPresentation()
        set(value) {
            field = value
            render()
        }

    interface TicketCartListener {
        fun onBookSelected(book: CBookPresentation)

        fun onClearRequested()

        fun onCheckoutRequested()

        fun onTicketsChanged(tickets: List<TicketCartPresentation>)

        fun onTicketClicked(ticket: TicketCartPresentation)

        fun onStakeConfirmed(stake: Double)
    }

    var listener: TicketCartListener? = null

    private val onTicketSelected: (TicketCartPresentation) -> Unit = {
        listener?.onTicketClicked(it)
    }

    init {
        binding.myBooks.setOnClickListener {
            listener?.onCheckoutRequested()
        }

        binding.titleEdit.setOnClickListener {
            setDetailsVisible(true)
        }

        binding.deleteTicketsNo.setOnClickListener {
            setDetailsVisible(false)
        }

        binding.deleteTicketsYes.setOnClickListener {
            setDetailsVisible(false)
            listener?.onClearRequested()
        }

        binding.totalOdds.listener = this

        // Starts with the confirmation hidden and the edit action disabled until render finds
        // tickets.
        setDetailsVisible(false)
        setActionsVisible(false)

        render()
    }

    private fun setDetailsVisible(show: Boolean) {
        if (show) {
            binding.titleEdit.gone()
            binding.titleDelete.visible()
        } else {
            binding.titleDelete.gone()
            binding.titleEdit.visible()
        }
    }

    private fun setActionsVisible(show: Boolean) {
        if (show) {
            binding.titleEdit.isClickable = true
            binding.titleEditText.visible()
        } else {
            binding.titleEdit.isClickable = false
            binding.titleEditText.gone()
        }
    }

    private fun render() {

        // Editing is offered only while tickets exist, and an emptied cart also closes an open
        // delete confirmation.
        setActionsVisible(data.tickets.isNotEmpty())

        if (data.tickets.isEmpty()) {
            setDetailsVisible(false)
        }

        binding.count.text = data.tickets.size.toString()

        // Both containers are cleared and refilled on every render, so child rows are recreated
        // each time and keep no state between renders.
        binding.ticketsContainer.removeAllViews()
        binding.otherContainer.removeAllViews()

        // The empty state follows data.isEmpty, not the ticket list alone, so the ticket count
        // above can be non-zero while the empty view shows.
        if (data.isEmpty) {
            binding.ticketsBody.gone()
            binding.empty.visible()
        } else {
            binding.empty.gone()
            binding.ticketsBody.visible()

            data.tickets.forEach { ticket ->
                binding.ticketsContainer.addView(TicketCartView(context).apply {
                    this.ticket = ticket
                    this.listener = onTicketSelected
                })
            }

            binding.totalOdds.bindBook(
                data.book, data.totalOdds.getStringOdds(oddsFormat), data.otherBooks.isNotEmpty()
            )

            if (data.otherBooks.isEmpty()) {
                binding.otherParent.gone()

                // With no other books the warning appears only when no book is chosen either,
                // meaning no bookmaker prices the whole cart.
                binding.otherParentWarning.makeVisible(data.book == null)
            } else {
                // Other books
                binding.otherParentWarning.gone()

                binding.otherParent.visible()

                // The section title shows only when a book is already chosen, so the list reads as
                // alternatives.
                binding.otherTitle.makeVisible(data.book != null)

                data.otherBooks.forEachIndexed { index, (book, tickets, odds) ->
                    binding.otherContainer.addView(BookTicketsView(context).apply {
                        // The first entry is flagged as the best, so the otherBooks order decides
                        // the highlight; for example, of three books only index 0 gets the flag.
                        best = index == 0
                        this.data = Triple(book, tickets, odds.getStringOdds(oddsFormat))
                        listener = this@ComparatorTicketCartView
                    })
                }
            }

            // The checkout button shows only when at least one book is available.
            binding.myBooksParent.makeVisible(data.book != null || data.otherBooks.isNotEmpty())
        }
    }

    override fun onChangeBook(book: CBookPresentation) {
        listener?.onBookSelected(book)
    }

    override fun onBookCleared() {

        MaterialDialog.Builder(context).apply {
            title(R.string.stake)
            customView(R.layout.comparator_stake_input_layout, false)
            positiveText(R.string.accept)
            negativeText(R.string.cancel)

            onPositive { dialog, _ ->
                val stake = dialog.customView?.findViewById<WidgetStakeBar>(R.id.csilStake)?.stake ?: 1.0

                listener?.onStakeConfirmed(stake)
            }
        }.build().show()
    }

    override fun onTicketsClicked(tickets: List<TicketCartPresentation>) {
        listener?.onTicketsChanged(tickets)
    }
}
