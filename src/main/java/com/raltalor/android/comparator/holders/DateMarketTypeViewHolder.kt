/*
 * Binds a header row that shows a formatted start date and the column labels for the odds of the
 * given market type. Three-way markets get 1, X and 2 labels, and two-way markets get 1 and 2.
 * Yes/no and over/under markets take their labels from string resources. Any other type hides all
 * three labels. bindOdds always shows the home and away labels, and shows the draw label only when
 * a draw text is given.
 */
package com.raltalor.android.comparator.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.R
import com.raltalor.android.binding.MarketTypeHeaderBinding
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.makeVisibleAndDo
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.comparator.presentation.model.CMarketTypePresentation
import com.raltalor.android.comparator.presentation.model.DateAndMarketTypeComparatorHome
import java.text.SimpleDateFormat

class DateMarketTypeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private var dateAndMarketType: DateAndMarketTypeComparatorHome? = null
    private val binding = MarketTypeHeaderBinding.bind(view)

    fun bindDateAndMarketType(dateAndMarketType: DateAndMarketTypeComparatorHome?) {
        this.dateAndMarketType = dateAndMarketType

        dateAndMarketType?.apply {
            // A null startDate sets the text to null, which clears the date. The pattern gives a
            // two-digit day, an abbreviated month name and a four-digit year, using the device's
            // default locale.
            binding.dateMarketTypeRowDate.text = this.startDate?.let { SimpleDateFormat("dd MMM yyyy").format(it) }

            when (type) {
                // The arguments are home, away and draw, so "X" becomes the draw column label, not
                // the last one.
                CMarketTypePresentation.THREE_WAY -> bindOdds("1", "2", "X")
                CMarketTypePresentation.TWO_WAY -> bindOdds("1", "2")
                CMarketTypePresentation.YES_NO -> bindOdds(
                    binding.root.resources.getString(R.string.yes),
                    binding.root.resources.getString(R.string.no)
                )
                CMarketTypePresentation.OVER_UNDER -> bindOdds(
                    binding.root.resources.getString(R.string.over),
                    binding.root.resources.getString(R.string.under)
                )
                else -> {
                    binding.homeHeader.gone()
                    binding.drawHeader.gone()
                    binding.awayHeader.gone()
                }
            }
        }
    }

    private fun bindOdds(home: String, away: String, draw: String? = null) {
        binding.homeHeader.visible()
        binding.awayHeader.visible()
        binding.homeHeader.text = home
        binding.awayHeader.text = away
        binding.drawHeader.makeVisibleAndDo(draw != null) {
            binding.drawHeader.text = if (draw == null) null else draw
        }
    }
}
