/*
 * Holds a user-position row and passes the bound CompetitionUserPositionPresentation whole to the
 * position view, which does all of the rendering.
 */
package com.raltalor.android.competitions.ranking.adapter2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.binding.RankCompetitionPositionBinding
import com.raltalor.android.competitions.presentation.model.CompetitionUserPositionPresentation

class UserPositionViewHolder(
        view: View
) : RecyclerView.ViewHolder(view) {

    private var position: CompetitionUserPositionPresentation? = null
    private val binding = RankCompetitionPositionBinding.bind(view)

    fun bind(position: CompetitionUserPositionPresentation?){
        this.position = position
        position?.let {
            // With null, the view keeps its previous data.
            binding.position.data = it
        }
    }
}
