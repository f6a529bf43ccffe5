/*
 * Binds one competition's name, sport name and logo to a row and reports taps on it. The click
 * listener set in init reads the competition bound at the moment of the tap. A tap before
 * setCompetition, or after it was given null, does nothing; otherwise the listener receives the
 * loading dialog, the adapter position and the competition.
 */
package com.raltalor.android.comparator.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.binding.CompetitionInfoBinding
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.view.extensions.getAvatarUrl
import com.raltalor.android.comparator.presentation.model.CCompetitionPresentation
import com.afollestad.materialdialogs.MaterialDialog

class CompetitionRowHolder(view: View, private val listener: CompetitionRowListener? = null, private val loadingDialog: MaterialDialog?) : RecyclerView.ViewHolder(view) {
    private val binding = CompetitionInfoBinding.bind(view)
    private var competition: CCompetitionPresentation? = null

    init {
        binding.container.setOnClickListener { getCompetition()?.let { competition -> listener?.onCompetitionClick(loadingDialog, adapterPosition, competition) } }
    }

    fun getCompetition(): CCompetitionPresentation? {
        return competition
    }

    /**
     * Binding null clears the stored competition, which disables clicks, but leaves the previous
     * texts and icon on screen.
     */
    fun setCompetition(competition: CCompetitionPresentation?) {
        this.competition = competition
        competition?.let {
            binding.name.text = competition.name
            binding.sport.text = competition.sport.name
            // Asks for the BIG avatar URL; a competition without a logo passes null to loadUrl.
            binding.icon.loadUrl(competition.logo?.getAvatarUrl(ImagePresentation.AvatarSize.BIG))
        }
    }

    interface CompetitionRowListener {
        fun onCompetitionClick(loadingDialog: MaterialDialog?, position: Int, competition: CCompetitionPresentation)
    }
}
