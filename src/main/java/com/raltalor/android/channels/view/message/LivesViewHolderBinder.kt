/*
 * Adapts StreamMessageViewHolder.bindMessage to the function type the inner adapter uses to bind
 * each item.
 */
package com.raltalor.android.channels.view.message

import com.raltalor.android.channels.presentation.model.UserStreamMessagePresentation

object LivesViewHolderBinder: (StreamMessageViewHolder, UserStreamMessagePresentation) -> Unit {
    override fun invoke(holder: StreamMessageViewHolder, item: UserStreamMessagePresentation) {
        holder.bindMessage(item)
    }
}
