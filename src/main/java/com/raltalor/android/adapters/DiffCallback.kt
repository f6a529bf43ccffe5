/*
 * Wraps two lists and two caller-supplied comparison functions as a DiffUtil.Callback, so DiffUtil
 * can diff lists of any element type.
 */
package com.raltalor.android.adapters

import androidx.recyclerview.widget.DiffUtil

class DiffCallback<T>(
    private val oldList: List<T>,
    private val newList: List<T>,
    private val areItemsTheSame: (T, T) -> Boolean,
    private val areContentsTheSame: (T, T) -> Boolean
) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Positions index the old and new list respectively, so each function always receives the
        // old item first.
        return areContentsTheSame.invoke(oldList[oldItemPosition], newList[newItemPosition])
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areItemsTheSame.invoke(oldList[oldItemPosition], newList[newItemPosition])
    }

    override fun getNewListSize() = newList.size
    override fun getOldListSize() = oldList.size
}
