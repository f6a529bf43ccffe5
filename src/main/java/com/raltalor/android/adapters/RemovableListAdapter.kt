/*
 * Holds a replaceable list of items for a RecyclerView, supports removing a single row, and builds
 * every holder with the fixed view type and payload given at construction.
 */
package com.raltalor.android.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class RemovableListAdapter<T : RecyclerView.ViewHolder, R, S>(
    private val viewType: Int,
    private var payload: S,
    private val createHolder: (ViewGroup, Int, S) -> T,
    private val bindHolder: (T, R) -> Unit
) : RecyclerView.Adapter<T>() {

    private val items: ArrayList<R> = arrayListOf()

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun removeAt(position: Int) {
        // Out-of-range positions, and any position on an empty list, are ignored rather than
        // throwing.
        if (!items.isEmpty() && position in 0..items.lastIndex) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun replaceItems(data: List<R>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: T, position: Int) {
        bindHolder(holder, items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): T {
        // Passes this.viewType, not the viewType parameter that RecyclerView supplies.
        return createHolder(parent, this.viewType, payload)
    }
}
