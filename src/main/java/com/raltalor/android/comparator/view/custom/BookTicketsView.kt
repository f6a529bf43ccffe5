/*
 * Renders one bookmaker row with its odd text and sends taps back through BookTicketsListener.
 * Assigning data redraws the row from the triple's book and odd text. The ticket list in the
 * triple is only passed on when the row is tapped.
 */
package com.raltalor.android.comparator.view.custom

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.raltalor.android.R
import com.raltalor.android.binding.ComparatorBookTotalOddBinding
import com.raltalor.android.comparator.home.mapToRaltalorBook as toBettingHouse
import com.raltalor.android.common.view.extensions.getColor
import com.raltalor.android.comparator.presentation.model.CBookPresentation
import com.raltalor.android.comparator.presentation.model.TicketCartPresentation

class BookTicketsView  @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    var data: Triple<CBookPresentation, List<TicketCartPresentation>, String>? = null
        set(value) {
            field = value
            bindData()
        }

    var listener: BookTicketsListener? = null

    /**
     * Read only inside bindData, so set it before data. Changing it afterwards restyles nothing
     * until data is assigned again.
     */
    var best: Boolean = false

    private val binding: ComparatorBookTotalOddBinding =
            ComparatorBookTotalOddBinding.inflate(LayoutInflater.from(context), this, true)

    private fun bindData() {
        data?.let { triple ->
            binding.cbtoBook.setBettingHouse(triple.first.toBettingHouse())
            binding.cbtoOdd.apply {
                // Both branches set colour and typeface, so a rebound row never keeps the green
                // bold style of an earlier best row.
                if (best) {
                    setTextColor(getColor(R.color.colorBasicGreen, context))
                    setTypeface(null, Typeface.BOLD)
                } else {
                    setTextColor(getColor(R.color.colorPrimaryText, context))
                    setTypeface(null, Typeface.NORMAL)
                }
                text = triple.third
            }
        }
    }

    init {
        // Taps on the row body report the ticket list, and taps on the check view report the book.
        // Either tap does nothing while data or listener is null.
        binding.cbtoParent.setOnClickListener {
            data?.let { triple ->
                listener?.onTicketsClicked(triple.second)
            }
        }
        binding.cbtoCheck.setOnClickListener {
            data?.let { triple ->
                listener?.onChangeBook(triple.first)
            }
        }
    }

    interface BookTicketsListener {
        fun onTicketsClicked(tickets: List<TicketCartPresentation>)
        fun onChangeBook(book: CBookPresentation)
    }
}
