/*
 * Holds a mutable list of items for a RecyclerView and pairs every edit with the narrowest
 * matching notify call; the IfValid methods ignore out-of-range positions instead of throwing.
 */
package com.raltalor.android.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class MutableListAdapter<T : RecyclerView.ViewHolder, R>(
    private val createHolder: (ViewGroup) -> T,
    private val bindHolder: (T, R) -> Unit,
) : RecyclerView.Adapter<T>() {

    private val items = arrayListOf<R>()

    fun insertItem(item: R, position: Int) {
        items.add(position, item)
        notifyItemInserted(position)
    }

    fun appendAll(addition: List<R>) {
        // Captured before addAll: with 2 items and 3 added, rows 2 to 4 are reported as inserted.
        val oldPosition = items.size
        items.addAll(addition)
        notifyItemRangeInserted(oldPosition, addition.size)
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun insertIfValid(item: R, position: Int) {
        // Accepts an existing index from 0 to lastIndex, or 0 on an empty list; with 3 items,
        // positions 0 to 2 insert, while 3 and -1 are ignored.
        if (position > -1) {
            if (items.isEmpty() && position == 0) {
                items.add(position, item)
                notifyItemInserted(position)
            } else if (items.lastIndex >= position) {
                items.add(position, item)
                notifyItemInserted(position)
            }
        }
    }

    fun removeIfValid(position: Int) {
        // The range test alone already excludes an empty list, since 0..-1 contains nothing.
        if (!items.isEmpty() && position in 0..items.lastIndex) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun addItems(data: List<R>) {
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun replaceIfValid(item: R, position: Int) {
        if (!items.isEmpty() && position in 0..items.lastIndex) {
            items[position] = item
            notifyItemChanged(position)
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: T, position: Int) {
        bindHolder(holder, items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): T {
        return createHolder(parent)
    }
}
