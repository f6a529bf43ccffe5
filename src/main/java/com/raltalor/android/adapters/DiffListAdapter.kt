/*
 * Holds its own copy of the items and updates the RecyclerView through DiffUtil, which turns each
 * submitted list into fine-grained change notifications.
 */
package com.raltalor.android.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class DiffListAdapter<T : RecyclerView.ViewHolder, R>(
        private val createHolder: (ViewGroup) -> T,
        private val bindHolder: (T, R) -> Unit,
        private val diffCalculator: (List<R>, List<R>) -> DiffCallback<R>,
) : RecyclerView.Adapter<T>() {

    private val items: MutableList<R> = arrayListOf()

    fun submitList(data: List<R>) {
        // Diffing must run before clear, since the callback gets this same items list rather than
        // a snapshot; clearing first would diff an empty list against data.
        val diff = diffCalculator(items, data)
        val result = DiffUtil.calculateDiff(diff)
        items.clear()
        items.addAll(data)
        // Dispatched after the swap so that rebinds read the new items.
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: T, position: Int) {
        bindHolder(holder, items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): T {
        return createHolder(parent)
    }
}
