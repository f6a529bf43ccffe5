/*
 * Shows a chat as a list of message rows and date separator rows held in one mutable list.
 * submitList diffs the new list against the current one, swaps the contents and dispatches the
 * changes, falling back to a full refresh if this throws IndexOutOfBoundsException. The view type
 * is the row's layout resource id, so onCreateViewHolder inflates it directly and picks the
 * holder, and onBindViewHolder casts by the same key. Message holders release their player when
 * recycled.
 */
package com.raltalor.android.chat

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.raltalor.android.R
import com.raltalor.android.adapters.DiffCallback
import com.raltalor.android.channels.listeners.ChannelView
import com.raltalor.android.channels.listeners.MessageClickListener
import com.raltalor.android.channels.presentation.model.CHElementPresentation
import com.raltalor.android.channels.presentation.model.DateCHPresentation
import com.raltalor.android.channels.presentation.model.MessageCHPresentation
import com.raltalor.android.channels.view.message.DateViewHolder
import com.raltalor.android.channels.view.message.MessageCHViewHolder
import com.raltalor.android.common.view.extensions.inflate

class ChatAdapter(
    private val canInteract: Boolean,
    private val messageListener: MessageClickListener?,
    private val userListener: ChannelView?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: MutableList<CHElementPresentation> = mutableListOf()

    /**
     * Returns false for any position outside the list, e.g. -1 or items.size, so callers can check
     * neighbouring rows without their own range checks.
     */
    fun isDateAt(position: Int): Boolean {
        return !items.isEmpty() && position in 0..items.lastIndex && items[position] is DateCHPresentation
    }

    fun submitList(data: List<CHElementPresentation>) {
        try {
            val diff = DiffUtil.calculateDiff(DiffCallback(
                    items,
                    data,
                    ItemSameCheck::isSameItem,
                    ItemContentsCheck::isSameContent
            ))
            // The list is replaced before dispatching so the item count already matches the new
            // data when RecyclerView receives the change callbacks.
            items.clear()
            items.addAll(data)
            diff.dispatchUpdatesTo(this)
        } catch (ex: IndexOutOfBoundsException) {
            // The diff could not be applied, so replace the data and redraw everything
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }
    }

    private object ItemSameCheck {
        /**
         * Messages match by id, while any two date items count as the same item, so whether a date
         * row changed is decided only by isSameContent; other element types never match.
         */
        fun isSameItem(old: CHElementPresentation, new: CHElementPresentation): Boolean {
            return when (old) {
                is MessageCHPresentation -> new is MessageCHPresentation && old.id == new.id
                is DateCHPresentation -> new is DateCHPresentation
                else -> false
            }
        }
    }

    private object ItemContentsCheck {
        fun isSameContent(old: CHElementPresentation, new: CHElementPresentation): Boolean {
            return when (old) {
                is MessageCHPresentation -> new is MessageCHPresentation && old == new
                is DateCHPresentation -> new is DateCHPresentation && old.date == new.date
                else -> false
            }
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // Anything that is not a message is treated as a date row and later bound as
        // DateCHPresentation.
        return when (items[position]) {
            is MessageCHPresentation -> R.layout.channels_chat_message_row
            else -> R.layout.channels_chat_date_row
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            R.layout.channels_chat_message_row -> (holder as MessageCHViewHolder).bind(items[position] as MessageCHPresentation)
            else -> (holder as DateViewHolder).bindDate(items[position] as DateCHPresentation)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflate(viewType)
        return when (viewType) {
            R.layout.channels_chat_message_row -> MessageCHViewHolder(view, canInteract, messageListener, userListener)
            else -> DateViewHolder(view)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Only message holders own a player; it is released when the row leaves use, before the
        // holder can be bound to another item.
        if (holder is MessageCHViewHolder) holder.releasePlayer()
    }
}
