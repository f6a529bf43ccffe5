/*
 * Creates inner stream rows by inflating the message row layout into the parent and wrapping it in
 * a StreamMessageViewHolder with the adapter's item width and click listener.
 */
package com.raltalor.android.channels.view.message

import android.view.ViewGroup
import com.raltalor.android.R
import com.raltalor.android.common.view.extensions.inflate

object LivesViewHolderFactory : (ViewGroup, Int, StreamMessageViewHolder.OwnerClickListener) -> StreamMessageViewHolder {
    override fun invoke(parent: ViewGroup, width: Int, listener: StreamMessageViewHolder.OwnerClickListener): StreamMessageViewHolder {
        return StreamMessageViewHolder(parent.inflate(R.layout.channels_user_stream_message_row), width, listener)
    }
}
