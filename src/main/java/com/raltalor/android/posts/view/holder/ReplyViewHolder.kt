/*
 * Shows one reply through the WidgetCommentBody from the row's inflated layout, and acts as that
 * widget's listener. bindReply stores the reply and draws it. Each callback uses the stored reply
 * to call the optional ReplyActionsListener, and does nothing while no reply is bound.
 */
package com.raltalor.android.posts.view.holder

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.binding.CommentBodyBinding
import com.raltalor.android.posts.presentation.contract.ReplyActionsListener
import com.raltalor.android.posts.presentation.model.ReplyPresentation
import com.raltalor.android.posts.view.customviews.WidgetCommentBody

class ReplyViewHolder(
  view: View,
  private var listener: ReplyActionsListener? = null
) : RecyclerView.ViewHolder(view), WidgetCommentBody.WidgetCommentBodyListener {
  private val binding = CommentBodyBinding.bind(view)
  private var reply: ReplyPresentation? = null

  init {
    // Unlike the comment row, the widget here comes from the layout binding rather than being
    // built in code.
    binding.body.setWidgetCommentBodyListener(this)
  }

  fun bindReply(reply: ReplyPresentation?) {
    this.reply = reply
    Log.d("ReplyViewHolder", "Bind item: ${this.reply?.body?.message}")
    reply?.let {
      binding.body.setComment(it.body, isReply = true)
    }
  }

  override fun onRepliesClicked() {
  }

  override fun onDeleteClicked() {
    reply?.let {
      listener?.onReplyLiked(it, adapterPosition)
    }
  }

  override fun onUserClicked() {
    reply?.let {
      listener?.onReplyUserClicked(it.body.owner)
    }
  }

  override fun onCommentClicked() {
  }

  /**
   * Avatar taps and user taps both lead to onReplyUserClicked with the reply's owner.
   */
  override fun onAvatarClicked() {
    reply?.let {
      listener?.onReplyUserClicked(it.body.owner)
    }
  }
}
