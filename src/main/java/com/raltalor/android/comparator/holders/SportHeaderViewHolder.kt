/*
 * Binds one sport row with its name and a tinted category icon, and reports taps to the optional
 * listener only once a sport is bound.
 */
package com.raltalor.android.comparator.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.R
import com.raltalor.android.binding.CustomItemBinding
import com.raltalor.android.comparator.presentation.model.CSportPresentation
import com.raltalor.android.common.view.extensions.getCategoryIconAndBackground
import com.raltalor.android.common.view.extensions.getTintedDrawable
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Row for one sport. A tap passes loadingDialog, the adapter position and the bound sport to the listener.
 */
class SportHeaderViewHolder(
    view: View,
    listener: SportClickListener? = null,
    loadingDialog: MaterialDialog?
) : RecyclerView.ViewHolder(view) {

    interface SportClickListener {
        fun onSportClick(loadingDialog: MaterialDialog?, position: Int, sport: CSportPresentation)
    }

    private val binding: CustomItemBinding = CustomItemBinding.bind(itemView)

    init {
        binding.container.setOnClickListener {
            // adapterPosition is read at tap time. A tap before bindSport, or after
            // bindSport(null), is ignored.
            sport?.let { sport ->
                listener?.onSportClick(loadingDialog, adapterPosition, sport)
            }
        }
    }

    var sport: CSportPresentation? = null
        private set

    /**
     * bindSport(null) clears the stored sport but keeps the old text and icon.
     */
    fun bindSport(sport: CSportPresentation?) {
        this.sport = sport

        sport?.let {
            binding.name.text = it.name
            // The icon is the first element of the pair returned for the sport id, tinted with
            // colorBasicBlue.
            binding.icon.setImageDrawable(getCategoryIconAndBackground(itemView.context, it.id).first.getTintedDrawable(itemView.context, R.color.colorBasicBlue))
        }
    }

}
