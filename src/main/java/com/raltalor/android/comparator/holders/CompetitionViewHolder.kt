/*
 * Binds one competition card at a fixed width. The constructor's width is applied to the content
 * root once, in init, and each bind fills in the logo, name and sport name. The card's clickable
 * area and its avatar both report the currently bound competition to the optional listener, and
 * clicks before a non-null bind are ignored.
 */
package com.raltalor.android.comparator.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.binding.CompetitionCardRowBinding
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.view.extensions.getAvatarUrl
import com.raltalor.android.comparator.presentation.model.CCompetitionPresentation

class CompetitionViewHolder(view: View, private val width: Int, private val listener: CompetitionClickListener?) : RecyclerView.ViewHolder(view) {
    var competition: CCompetitionPresentation? = null
        private set
    private val binding = CompetitionCardRowBinding.bind(view)

    init {
        // Changing layoutParams alone does not trigger a new measure, so requestLayout on the next
        // line makes the new width take effect.
        binding.contentRoot.layoutParams.width = width
        binding.contentRoot.requestLayout()
        binding.clickable.setOnClickListener {
            competition?.apply { listener?.onCompetitionClick(competition = this) }
        }
        binding.avatar.setAvatarListener {
            competition?.apply { listener?.onCompetitionClick(competition = this) }
        }
    }

    fun bindCompetition(competition: CCompetitionPresentation?) {
        this.competition = competition
        competition?.let {
            binding.apply {
                avatar.loadUrl(competition.logo?.getAvatarUrl(ImagePresentation.AvatarSize.BIG))
                name.text = competition.name
                sport.text = competition.sport.name
            }
        }
    }

    interface CompetitionClickListener {
        fun onCompetitionClick(competition: CCompetitionPresentation)
    }
}
