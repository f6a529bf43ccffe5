/*
 * Shows one tip selection as a card: start time, sport, tournament, fixture, pick and odds, with a
 * colored side separator. bindTip is the only public method. It first recolors every part through
 * applyColors, using three flags: void, verified (a bookId is present) and competition. It then
 * fills the texts and the separator color. The odds text uses the format read from
 * PreferencesHelper on each bind, so a changed setting shows up at the next bind.
 */
package com.raltalor.android.posts.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.raltalor.android.R
import com.raltalor.android.binding.TipBinding
import com.raltalor.android.common.presentation.model.OddsFormatPresentation
import com.raltalor.android.common.view.extensions.formatStartTime
import com.raltalor.android.common.view.extensions.getColor
import com.raltalor.android.common.view.extensions.getDrawable
import com.raltalor.android.common.view.extensions.getStringWithResKey
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.competitions.di.formatNumberWithLabel
import com.raltalor.android.events.mapper.mapOddsFormatToPresentation
import com.raltalor.android.mapping.toOddsFormatData
import com.raltalor.android.posts.presentation.model.TipSelectionPresentation
import com.raltalor.android.settings.cache.PreferencesHelper

class WidgetTip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    private val binding: TipBinding = TipBinding.inflate(LayoutInflater.from(context), this, true)

    private val oddsSettings : PreferencesHelper = PreferencesHelper(context)

    private var oddsFormat: OddsFormatPresentation = OddsFormatPresentation.DECIMAL

    /**
     * Void takes precedence: the void colors replace every other choice. The second container
     * turns verified blue only when the tip is not void, not a competition and verified. Otherwise
     * it uses dark_blue_odd_content.
     */
    private fun applyColors(isVoid: Boolean, oddVerified: Boolean, isCompetition: Boolean) {
        val selectionContentColor = getColor(
            if (isVoid) R.color.tip_selection_content_void else R.color.dark_blue_tip_content,
            context
        )
        val selectionTextColor = getColor(
            if (isVoid) R.color.dark_blue_tip_content else android.R.color.white,
            context
        )

        val selectionOddsTextColor = getColor(
            if (isVoid) R.color.dark_blue_tip_content else R.color.colorBasicGreen,
            context
        )
        val selectionSecondContentColor = getColor(
            if (isVoid) R.color.tip_selection_content_void else (if (isCompetition || !oddVerified) {
                R.color.dark_blue_odd_content
            } else {
                R.color.blue_verified_odd
            }),
            context
        )

        // The verified icon shows whenever the odds are verified, even for a void tip. The border
        // drawable appears only when the tip is verified and not void.
        if (oddVerified) {
            binding.tipOddsVerifiedIcon.visible()
            binding.tipOddsVerifiedBorder.background =
                if (isVoid) null else getDrawable(R.drawable.border_verified_odd, context)
        } else {
            binding.tipOddsVerifiedIcon.gone()
            binding.tipOddsVerifiedBorder.background = null
        }

        binding.selectionFContainer.setBackgroundColor(selectionContentColor)
        binding.selectionSContainer.setBackgroundColor(selectionSecondContentColor)
        binding.tipPick.setBackgroundColor(selectionContentColor)
        binding.selectionSeparator.setTextColor(selectionTextColor)
        binding.tipStartDate.setTextColor(selectionTextColor)
        binding.tipSport.setTextColor(selectionTextColor)
        binding.tipTournament.setTextColor(selectionTextColor)
        binding.tipFixture.setTextColor(selectionTextColor)
        binding.tipPick.setTextColor(selectionTextColor)
        binding.tipOdds.setTextColor(selectionOddsTextColor)
        binding.tipOddsTitle.setTextColor(selectionTextColor)
    }

    private fun setSeparatorColor(color: Int) {
        binding.tipVerticalLineSeparator.setBackgroundColor(color)
        binding.tipVerticalLine.setBackgroundColor(color)
    }

    /**
     * Converts the stored preference into a data model and then into a presentation model on every
     * call.
     */
    private fun getOddsFormat(): OddsFormatPresentation =
        oddsSettings.getOddsFormat().toOddsFormatData().mapOddsFormatToPresentation()

    /**
     * hideVerticalLineSeparator hides only tipVerticalLineSeparator. Both separator lines are
     * still colored by setSeparatorColor.
     */
    fun bindTip(data: TipSelectionPresentation, hideVerticalLineSeparator: Boolean) {
        applyColors(
            data.`void`,
            data.bookId != null,
            data.isCompetition()
        )
        binding.tipVerticalLineSeparator.makeVisible(!hideVerticalLineSeparator)
        binding.tipStartDate.text = data.startTime.formatStartTime()
        binding.tipSport.text = data.sport.name
        binding.tipTournament.text = data.tournament.orEmpty()
        binding.tipFixture.text = data.fixture
        // When oddsfyTitleRes is set, the pick text is the resolved string, then the
        // formatNumberWithLabel result for handicap and draw team name, then the pick in
        // parentheses. Otherwise it is the plain pick.
        binding.tipPick.text = data.oddsfyTitleRes?.let {
            context.getStringWithResKey(it) + "${
                formatNumberWithLabel(
                    data.oddsfySelectionHandicap,
                    data.oddsfySelectionHandicapDrawTeamName
                )
            } (${data.pick})"
        } ?: data.pick
        binding.tipOdds.text = data.odds.getStringOdds(getOddsFormat())
        // A tip without its own color falls back to gray_tip_void.
        setSeparatorColor(data.color ?: getColor(R.color.gray_tip_void, context))
    }

}
