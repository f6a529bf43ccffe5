/*
 * Fills a ranking header row from a header presentation. The title is chosen by the members flag.
 * The profit figure is coloured by its sign and gets a unit suffix taken from the rank order. The
 * last presentation is kept in a field, and binding null leaves the views as they were.
 */
package com.raltalor.android.competitions.ranking.adapter2

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.R
import com.raltalor.android.binding.RankHeaderBinding
import com.raltalor.android.common.view.extensions.formatWithDecimals
import com.raltalor.android.common.view.extensions.getColor
import com.raltalor.android.competitions.presentation.model.CompetitionPresentation
import com.raltalor.android.competitions.presentation.model.HeaderRankPresentation

class HeaderRankViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    private val binding = RankHeaderBinding.bind(view)

    private var headerRank: HeaderRankPresentation? = null

    @SuppressLint("SetTextI18n")
    fun bindHeaderRank(headerRank: HeaderRankPresentation?) {
        this.headerRank = headerRank
        headerRank?.run {

            val title = if (isMembers) {
                binding.root.resources.getString(R.string.raltalor_experts_team)
            } else {
                binding.root.resources.getString(R.string.raltalor_users_team)
            }
            binding.rankHeaderTitle.text = title

            binding.rankHeaderUnits.setTextColor(
                when {
                    // Zero profit falls through to the primary text colour, so only strictly
                    // negative values are red and only strictly positive ones green.
                    profit < 0.0 -> getColor(R.color.colorBasicRed, binding.rankHeaderUnits.context)
                    profit > 0.0 -> getColor(R.color.colorBasicGreen, binding.rankHeaderUnits.context)
                    else -> getColor(R.color.colorPrimaryText, binding.rankHeaderUnits.context)
                }

            )

            // Example: with YIELD_ORDER the two-decimal profit is followed by " %", and with
            // PROFIT_ORDER by " u". The digits come from formatWithDecimals.
            binding.rankHeaderUnits.text = "${profit.formatWithDecimals(2)} ${when (rankOrder) {
                CompetitionPresentation.RankOrderType.YIELD_ORDER -> "%"
                CompetitionPresentation.RankOrderType.PROFIT_ORDER -> "u"
            }}"
        }
    }
}
