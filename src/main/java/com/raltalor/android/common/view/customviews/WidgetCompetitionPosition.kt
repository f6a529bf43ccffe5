/*
 * Displays a user's standing in a competition. Assigning data picks one of two layouts. With a
 * rank, it shows the position, the yield or profit, the tip count and a tip progress bar. Without
 * a rank, it shows "-" placeholders and an invitation to join with the tip limits. The progress
 * bar is split between a fill view and an empty view by layout weights. It turns red when the user
 * is below the minimum tip count or at or above the maximum.
 */
package com.raltalor.android.common.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.raltalor.android.R
import com.raltalor.android.binding.CompetitionPositionBinding
import com.raltalor.android.common.view.extensions.formatWithDecimals
import com.raltalor.android.common.view.extensions.getDrawable
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.makeVisibleAndDo
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.competitions.presentation.model.CompetitionPresentation
import com.raltalor.android.competitions.presentation.model.CompetitionUserPositionPresentation

class WidgetCompetitionPosition @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    /**
     * A null value stores null but leaves whatever was shown before. The binding is declared after
     * this property and is only touched when a value is assigned.
     */
    var data: CompetitionUserPositionPresentation? = null
        set(value) {
            field = value
            if (value != null) {
                if (value.rank != null) {
                    bindUserRank(value)
                } else {
                    bindRankOrder(value.rankOrder, value.minTipCount, value.maxTipCount)
                }
            }
        }
    private val binding = CompetitionPositionBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The units label follows the rank order: yield or units. Both labels show "-", and the
     * progress bar is hidden because there are no tips to measure.
     */
    private fun bindRankOrder(rankOrder: CompetitionPresentation.RankOrderType, minTipCount: Int, maxTipCount: Int) {
        binding.position.text = resources.getString(R.string.my_position_with_value, "-")
        binding.units.text = resources.getString(
            when (rankOrder) {
                CompetitionPresentation.RankOrderType.YIELD_ORDER -> R.string.my_yield_with_value
                CompetitionPresentation.RankOrderType.PROFIT_ORDER -> R.string.my_units_with_value
            },
            "-"
        )
        binding.title.text = resources.getString(R.string.join_to_this_competition_title_upper)
        binding.description.text = resources.getString(R.string.join_to_this_competition_description, minTipCount, maxTipCount)
        binding.progressContainer.gone()
    }

    /**
     * Example with min 5 and max 20: 3 tips gives the min explanation and red fill, 20 or more
     * gives the max explanation and red fill, and 10 gives the normal explanation and normal fill.
     * The description set here replaces any earlier text.
     */
    private fun bindProgress(showProgress: Boolean, currentTips: Int, minTipCount: Int, maxTipCount: Int) {
        if (showProgress) {
            binding.progressContainer.visible()

            if (currentTips < minTipCount) {
                binding.description.text = resources.getString(R.string.min_tips_competition_explanation, minTipCount)
                setTipsProgress(currentTips, maxTipCount, R.drawable.border_competition_tips_progress_fill_red)
            } else {
                if (currentTips >= maxTipCount) {
                    binding.description.text = resources.getString(R.string.max_tips_competition_explanation, maxTipCount)
                    setTipsProgress(currentTips, maxTipCount, R.drawable.border_competition_tips_progress_fill_red)
                } else {
                    binding.description.text = resources.getString(R.string.normal_tips_competition_explanation, maxTipCount)
                    setTipsProgress(currentTips, maxTipCount, R.drawable.border_competition_tips_progress_fill)
                }
            }
        } else {
            binding.progressContainer.gone()
        }
    }

    private fun setTipsProgress(tips: Int, maxTips: Int, fillDrawable: Int) {
        context?.let {
            // The fill and empty views share the width by weight, for example 5 of 20 tips gives
            // weights 25 and 75.
            val filledPercentage = 100f * tips / maxTips
            binding.progressFill.layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, filledPercentage)
            binding.progressEmpty.layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 100 - filledPercentage)
            binding.progressFill.background = getDrawable(fillDrawable, it)
        }
    }

    /**
     * The block that fills position and units is handed to makeVisibleAndDo with the header shown
     * only when hidePositionAndProfit is false. A missing position shows "-". Yield gets two
     * decimals and " %", and profit gets two decimals and " u".
     */
    private fun bindUserRank(info: CompetitionUserPositionPresentation) {
        val rank = requireNotNull(info.rank)
        binding.header.makeVisibleAndDo(!info.hidePositionAndProfit) {
            binding.position.text = resources.getString(R.string.my_position_with_value, rank.position ?: "-")
            binding.units.text = when (info.rankOrder) {
                CompetitionPresentation.RankOrderType.YIELD_ORDER -> resources.getString(R.string.my_yield_with_value, rank.yield.formatWithDecimals(2) + " %")
                CompetitionPresentation.RankOrderType.PROFIT_ORDER -> resources.getString(R.string.my_units_with_value, rank.profit.formatWithDecimals(2) + " u")
            }
        }
        binding.title.text = resources.getString(R.string.my_tips_upper, rank.currentTips)

        bindProgress(info.showProgress, rank.currentTips, info.minTipCount, info.maxTipCount)
    }
}
