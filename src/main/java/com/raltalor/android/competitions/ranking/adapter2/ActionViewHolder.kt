/*
 * Holds the create row of a list and turns each tap on its button into a refresh request on the
 * optional callback.
 */
package com.raltalor.android.competitions.ranking.adapter2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.binding.CompetitionCreateBinding
import com.raltalor.android.competitions.listeners.ItemActionCallback

class ActionViewHolder(
    view: View,
    listener: ItemActionCallback? = null
) : RecyclerView.ViewHolder(view) {

    private val binding = CompetitionCreateBinding.bind(view)

    init {
        // The listener is set once in the constructor, so a recycled holder keeps the same
        // handler.
        binding.cicrCreate.setOnClickListener {
            listener?.onRefreshRequested()
        }
    }

}
