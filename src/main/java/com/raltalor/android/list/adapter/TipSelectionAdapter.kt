/*
 * Lists tip selections in a RecyclerView from its own list, which replaceItems refills before a
 * full refresh. Every row holder receives the same remove listener and the selectable and multiple
 * flags fixed at construction. On bind, each holder gets its tip through the tip property.
 */
package com.raltalor.android.list.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.raltalor.android.R
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.posts.presentation.model.TipSelectionPresentation
import com.raltalor.android.posts.view.holder.TipSelectionViewHolder

class TipSelectionAdapter(private var listener: TipSelectionViewHolder.OnTipRemoveListener, private val selectable: Boolean, private val multiple: Boolean): RecyclerView.Adapter<TipSelectionViewHolder>() {

    private val items: ArrayList<TipSelectionPresentation> = ArrayList()

    fun getItems(): List<TipSelectionPresentation> {
        // Returns the internal list itself typed as read-only, so callers see the contents of
        // later replaceItems calls rather than a snapshot.
        return items
    }

    fun replaceItems(data: List<TipSelectionPresentation>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TipSelectionViewHolder, position: Int) {
        holder.tip = items[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipSelectionViewHolder {
        return TipSelectionViewHolder(
            parent.inflate(R.layout.tip_selection_row),
            listener,
            selectable,
            multiple
        )
    }
}
