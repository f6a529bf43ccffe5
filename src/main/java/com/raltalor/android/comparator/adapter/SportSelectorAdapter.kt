/*
 * Shows sports as rows inside a selector dialog, one SportHeaderViewHolder per item. setItems
 * swaps the list and redraws every row. The listener and dialog are handed over only when a holder
 * is created, so setDialog must come before the first layout pass. Holders built earlier keep a
 * null dialog.
 */
package com.raltalor.android.comparator.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.R
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.comparator.holders.SportHeaderViewHolder
import com.raltalor.android.comparator.presentation.model.CSportPresentation
import com.afollestad.materialdialogs.MaterialDialog

internal class SportSelectorAdapter(
    private var listener: SportHeaderViewHolder.SportClickListener? = null
) : RecyclerView.Adapter<SportHeaderViewHolder>() {

    private val items = arrayListOf<CSportPresentation>()
    private var dialog: MaterialDialog? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SportHeaderViewHolder {
        return SportHeaderViewHolder(
            parent.inflate(R.layout.comparator_dialog_custom_selector_row),
            listener,
            dialog
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SportHeaderViewHolder, position: Int) {
        val item = items[position]
        holder.bindSport(item)
    }

    /**
     * Rows already created keep whatever dialog they were built with.
     */
    fun setDialog(dialog: MaterialDialog) {
        this.dialog = dialog
    }

    /**
     * Copies the list in and refreshes everything, since no diff is computed.
     */
    fun setItems(items: List<CSportPresentation>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
