/*
 * Shows market selection suggestions in a RecyclerView from its own copy of the list, which
 * replaceItems refills before a full refresh. Each row holder is built with the click listener and
 * whatever dialog is stored at that moment. On bind, the holder gets its item through the
 * selection property.
 */
package com.raltalor.android.list.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.raltalor.android.R
import com.raltalor.android.common.presentation.model.MarketSelectionSuggestionPresentation
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.posts.view.holder.MarketSelectionViewHolder

import com.afollestad.materialdialogs.MaterialDialog

class MarketSelectionSuggestionAdapter(private var listener: MarketSelectionViewHolder.OnMarketSelectionClickListener? = null): RecyclerView.Adapter<MarketSelectionViewHolder>() {

    private val items: ArrayList<MarketSelectionSuggestionPresentation> = ArrayList()
    /**
     * Read only in onCreateViewHolder, so setDialog must run before rows are created; holders
     * built earlier keep the dialog they got, possibly null.
     */
    private var dialog: MaterialDialog? = null

    fun setDialog(dialog: MaterialDialog) {
        this.dialog = dialog
    }

    fun replaceItems(items: List<MarketSelectionSuggestionPresentation>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MarketSelectionViewHolder, position: Int) {
        holder.selection = items[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketSelectionViewHolder {
        return MarketSelectionViewHolder(parent.inflate(R.layout.market_selection_suggestion_row), listener, dialog)
    }
}
