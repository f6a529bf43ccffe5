/*
 * Shows the footer of the ticket cart: the chosen bookmaker with the combined odds, or a notice
 * when no single bookmaker is chosen. The parent calls bindBook on each render, and that call
 * stores the book that both buttons read. The check button hands that book to the listener. The
 * create-tip button reports onBookCleared. Both buttons do nothing while no book is stored.
 */
package com.raltalor.android.comparator.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.raltalor.android.R
import com.raltalor.android.binding.TicketCartTotalOddsBinding
import com.raltalor.android.common.view.extensions.getColor
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.invisible
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.comparator.home.mapToRaltalorBook as toRaltalorBook
import com.raltalor.android.comparator.presentation.model.CBookPresentation

class ComparatorTicketCartTotalOdds @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val binding = TicketCartTotalOddsBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Last book passed to bindBook; null means no single bookmaker currently covers the cart.
     */
    private var book: CBookPresentation? = null

    interface TotalOddsListener {
        fun onChangeBook(book: CBookPresentation)

        fun onBookCleared()
    }

    var listener: TotalOddsListener? = null

    init {
        binding.ctctoCreateTip.setOnClickListener {
            // Guarded as well as disabled, so a click arriving while no book is bound is ignored.
            if (book != null) {
                listener?.onBookCleared()
            }
        }
        binding.ctctoCheck.setOnClickListener {
            book?.let { listener?.onChangeBook(it) }
        }
    }

    fun bindBook(actualBook: CBookPresentation?, totalOdds: String, hasOtherBooks: Boolean) {

        this.book = actualBook

        // Without a book the several-books panel replaces the book badge; the check button is made
        // invisible rather than gone, so it keeps its space in the row.
        if (actualBook == null) {
            binding.ctctoCreateTip.isEnabled = false
            binding.ctctoBook.gone()
            binding.ctctoCheck.invisible()
            binding.ctctoSeveralBooks.visible()

            // Other books can still be chosen, so a green prompt asks the user to pick one;
            // otherwise the accumulator is reported as invalid in the error colour.
            if (hasOtherBooks) {
                binding.ctctoSeveralBooksTitle.text = resources.getString(R.string.several_books_ticket_cart)

                binding.ctctoSeveralBooksDescription.setTextColor(
                    getColor(
                        R.color.colorBasicGreen, binding.ctctoSeveralBooksDescription.context
                    )
                )

                binding.ctctoSeveralBooksDescription.text = binding.ctctoSeveralBooksDescription.resources.getString(R.string.select_one)
            } else {
                binding.ctctoSeveralBooksTitle.text = resources.getString(R.string.accumulator)
                binding.ctctoSeveralBooksDescription.setTextColor(
                    getColor(
                        R.color.colorError, binding.ctctoSeveralBooksDescription.context
                    )
                )
                binding.ctctoSeveralBooksDescription.text = binding.ctctoSeveralBooksDescription.resources.getString(R.string.accumulator_tip_invalid)
            }
        } else {
            binding.ctctoSeveralBooks.gone()

            binding.ctctoBook.setBettingHouse(actualBook.toRaltalorBook())
            binding.ctctoBook.visible()
            binding.ctctoCheck.visible()

            binding.ctctoCreateTip.isEnabled = true
        }

        // The odds text is updated in both branches, even when no book is set.
        binding.ctctoOdds.text = totalOdds
    }
}
