/*
 * Fills one featured-tip card with a competition avatar, start date, fixture title, pick text and
 * up to three bookmaker odds views. bind stores the tip and fills the views, sending the first
 * three entries of books to three fixed odd views. The odds are formatted with the odds format
 * read from preferences when the holder is built. Card clicks and odd clicks go to
 * RecommendedTipListener with the event title and competition name added from the stored tip.
 */
package com.raltalor.android.comparator.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.binding.PredictionBinding
import com.raltalor.android.bookies.presentation.model.BookPresentation
import com.raltalor.android.comparator.holder.getMarketNameTitle
import com.raltalor.android.comparator.presentation.model.CMarketNamePresentation
import com.raltalor.android.comparator.presentation.model.FeaturedTipPresentation
import com.raltalor.android.comparator.view.custom.RecommendedSelectionOddView
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.presentation.model.OddsFormatPresentation
import com.raltalor.android.common.presentation.model.OddsPresentation
import com.raltalor.android.common.view.extensions.formatDate
import com.raltalor.android.common.view.extensions.getAvatarUrl
import com.raltalor.android.common.view.extensions.getStringWithResKey
import com.raltalor.android.common.view.extensions.makeVisibleAndDo
import com.raltalor.android.events.mapper.mapOddsFormatToPresentation
import com.raltalor.android.mapping.toOddsFormatData
import com.raltalor.android.settings.cache.PreferencesHelper

class RecommendedTipViewHolder(
    view: View,
    private var listener: RecommendedTipListener? = null
) :
    RecyclerView.ViewHolder(view), RecommendedSelectionOddView.OnOddSelectedListener {

    private val binding: PredictionBinding = PredictionBinding.bind(itemView)

    /**
     * Read once in init, so a later change to the saved format reaches only holders built
     * afterwards.
     */
    private val oddsFormat: OddsFormatPresentation

    interface RecommendedTipListener {
        fun onOddClick(position: Int, bookName: String, eventTitle: String, competitionName: String?)
        fun onEventClick(eventId: Long, eventTitle: String, competitionName: String?)
    }

    init {
        binding.container.setOnClickListener {
            // A tap before any bind, or after bind(null), does nothing because featuredTip is
            // null.
            featuredTip?.let { featuredTip ->
                listener?.onEventClick(
                    featuredTip.sportEvent.id, formatEventTitle(
                        featuredTip.sportEvent.homeTeam.name,
                        featuredTip.sportEvent.awayTeam.name
                    ),
                    featuredTip.sportEvent.competition.name
                )
            }
        }
        // All three odd views report selections here, and this holder adds the fixture and
        // competition before passing them on.
        binding.first.listener = this
        binding.second.listener = this
        binding.third.listener = this

        oddsFormat =
            PreferencesHelper(view.context).getOddsFormat().toOddsFormatData().mapOddsFormatToPresentation()
    }


    override fun onOddClick(position: Int, bookName: String) {
        // The event title is taken from the fixture text set in bind, not rebuilt from the tip.
        listener?.onOddClick(position, bookName, binding.fixture.text.toString(), featuredTip?.sportEvent?.competition?.name)
    }

    /**
     * Null names are printed as the text "null", as in "Home vs null".
     */
    private fun formatEventTitle(homeTeam: String?, awayTeam: String?) = "$homeTeam vs $awayTeam"

    /**
     * Turns an (odds, book) pair into (odds text in the current format, book), the form the odd
     * views take.
     */
    private fun Pair<OddsPresentation, BookPresentation>.toBookPair(): Pair<String, BookPresentation> =
        first.getStringOdds(oddsFormat) to second


    var featuredTip: FeaturedTipPresentation? = null
        private set

    /**
     * bind(null) clears the stored tip but leaves the previous contents on screen.
     */
    fun bind(featuredTip: FeaturedTipPresentation?) {
        this.featuredTip = featuredTip
        featuredTip?.let {
            binding.avatar.loadUrl(featuredTip.sportEvent.competition.logo?.getAvatarUrl(ImagePresentation.AvatarSize.BIG))
            // Falls back to empty text when the event has no start time.
            binding.date.text = featuredTip.sportEvent.startTime?.formatDate() ?: ""
            binding.fixture.text =
                formatEventTitle(featuredTip.sportEvent.homeTeam.name, featuredTip.sportEvent.awayTeam.name)

            fun formatMarketName(marketName: CMarketNamePresentation): String =
                marketName.getMarketNameTitle(binding.root.context)

            fun formatTitle(title: String) =
                getStringWithResKey(binding.root.context, title)

            // getPick receives local formatters that resolve market names and resource-keyed
            // titles against the row's context.
            binding.pick.text = featuredTip.getPick(::formatMarketName, ::formatTitle)
            // getOrNull gives null for missing slots; a tip with one book gets null for the second
            // and third.
            val firstBook = featuredTip.books.getOrNull(0)?.toBookPair()
            val secondBook = featuredTip.books.getOrNull(1)?.toBookPair()
            val thirdBook = featuredTip.books.getOrNull(2)?.toBookPair()

            // Only the first odd view shows its header.
            fun FirstBookBinder() {
                binding.first.setHeaderVisible(true)
                binding.first.data = firstBook
            }

            fun SecondBookBinder() {
                binding.second.setHeaderVisible(false)
                binding.second.data = secondBook
            }

            fun ThirdBookBinder() {
                binding.third.setHeaderVisible(false)
                binding.third.data = thirdBook
            }

            // Each odd view is passed whether its book exists, plus a binder that sets its header
            // flag and data. With two books, only the third gets false.
            binding.first.makeVisibleAndDo(firstBook != null, ::FirstBookBinder)
            binding.second.makeVisibleAndDo(secondBook != null, ::SecondBookBinder)
            binding.third.makeVisibleAndDo(thirdBook != null, ::ThirdBookBinder)
        }
    }

}
