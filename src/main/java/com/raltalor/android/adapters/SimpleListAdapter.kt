/*
 * Append-only list adapter for a RecyclerView: items are added in batches or cleared, each change
 * redrawing the whole list.
 */
package com.raltalor.android.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class SimpleListAdapter<T : RecyclerView.ViewHolder, R, S>(
    private var payload: S,
    private val createHolder: (ViewGroup, S) -> T,
    private val bindHolder: (T, R) -> Unit
) : RecyclerView.Adapter<T>() {

    private val items: ArrayList<R> = arrayListOf()

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun addItems(data: List<R>) {
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: T, position: Int) {
        bindHolder(holder, items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): T {
        // The viewType argument is not used, so every holder comes from the same createHolder call
        // with the construction-time payload.
        return createHolder(parent, payload)
    }
}
