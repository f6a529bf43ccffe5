/*
 * Shows a competition round's start and end dates between previous and next buttons. Each tap is
 * reported to a listener together with the current round's id; the widget never changes the round
 * itself.
 */
package com.raltalor.android.common.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.raltalor.android.R
import com.raltalor.android.binding.NavigateRoundBinding
import com.raltalor.android.common.view.extensions.formatDate
import com.raltalor.android.competitions.presentation.model.CompetitionRoundPresentation

class WidgetNavigateRound @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val binding = NavigateRoundBinding.inflate(LayoutInflater.from(context), this, true)

    var listener: OnRoundActionListener? = null
    /**
     * A null round passes null for both dates into the format string; a set round fills them with
     * the formatDate results.
     */
    var round: CompetitionRoundPresentation? = null
        set(value) {
            field = value
            binding.roundNavLabel.text = resources.getString(
                R.string.competition_start_to_end_dates,
                value?.startDate?.formatDate(),
                value?.endDate?.formatDate()
            )
        }

    init {
        binding.prevRound.setOnClickListener {
            // Taps do nothing while round or listener is null.
            round?.let { round ->
                listener?.onPreviousRound(round.id)
            }
        }
        binding.nextRound.setOnClickListener {
            round?.let { round ->
                listener?.onNextRound(round.id)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Cleared on detach, so a view that is attached again needs its listener set anew.
        listener = null
        super.onDetachedFromWindow()
    }

    interface OnRoundActionListener {
        fun onPreviousRound(id: Long)
        fun onNextRound(id: Long)
    }

}
