/*
 * Shows one comment in a list row by adding a WidgetCommentBody to the row's frame and acting as
 * that widget's click listener. bindComment must run first, because every callback and reply-count
 * change does nothing while the stored comment is null. Widget clicks are passed on to the
 * optional CommentActionsListener, mostly together with the row's adapterPosition.
 */
package com.raltalor.android.posts.view.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.binding.SingleFrameBinding
import com.raltalor.android.posts.presentation.contract.CommentActionsListener
import com.raltalor.android.posts.presentation.model.CommentPresentation
import com.raltalor.android.posts.view.customviews.WidgetCommentBody

class CommentViewHolder(
  view: View,
  private var listener: CommentActionsListener? = null
) : RecyclerView.ViewHolder(view), WidgetCommentBody.WidgetCommentBodyListener {
  private val binding = SingleFrameBinding.bind(view)
  private var comment: CommentPresentation? = null

  /**
   * The widget is built once per holder, when the holder is created, so a recycled row reuses it
   * rather than adding another view to the frame.
   */
  private var commentBody: WidgetCommentBody? = WidgetCommentBody(binding.root.context)
    .also {
      it.setWidgetCommentBodyListener(this)
      binding.frame.addView(it)
    }

  fun decrementReplyCount() {
    comment?.let {
      // This changes the count on the presentation object itself, so the change is still there if
      // the same item is bound again. For example, 3 becomes 2.
      it.body.replyCount -= 1L
      commentBody?.bindReplyCount(it.body)
    }
  }

  fun incrementReplyCount() {
    comment?.let {
      it.body.replyCount += 1L
      commentBody?.bindReplyCount(it.body)
    }
  }

  fun bindComment(comment: CommentPresentation?) {
    this.comment = comment
    // A null comment clears the stored reference, but the widget goes on showing the last comment
    // it was given.
    comment?.let { commentPresentation ->
      commentBody?.setComment(commentPresentation.body)
    }
  }

  // Replies are only opened for comments that have at least one reply.
  override fun onRepliesClicked() {
    comment?.let {
      if (it.body.replyCount > 0) it else null
    }?.let { comment ->
      listener?.onReplyClicked(comment.postId, comment.body.owner.id, comment, adapterPosition)
    }
  }

  override fun onDeleteClicked() {
    comment?.let {
      it.let { comment ->
        listener?.onCommentLongClicked(comment, adapterPosition)
      }
    }
  }

  override fun onUserClicked() {
    comment?.let {
      it.let { comment ->
        listener?.onCommentUserClicked(comment.body.owner)
      }
    }
  }

  override fun onCommentClicked() {
    comment?.let {
      listener?.onCommentClicked(it, adapterPosition)
    }
  }

  override fun onAvatarClicked() {
    comment?.let {
      it.let { comment ->
        listener?.onCommentUserClicked(comment.body.owner)
      }
    }
  }
}
