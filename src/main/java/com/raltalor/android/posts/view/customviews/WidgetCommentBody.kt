/*
 * Shows one comment. setComment fills the message, avatar, name, username, date, delete action and
 * reply count from a CommentBodyPresentation. init routes clicks on the avatar, header, reply
 * button, actions and replies container to a WidgetCommentBodyListener. That listener is null
 * until setWidgetCommentBodyListener is called, so clicks before then do nothing. bindReplyCount
 * is public, so the count can be updated without rebinding the whole comment.
 */
package com.raltalor.android.posts.view.customviews

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.raltalor.android.R
import com.raltalor.android.binding.WidgetCommentBodyBinding
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.view.extensions.dpToPx
import com.raltalor.android.common.view.extensions.formatCompactNumber
import com.raltalor.android.common.view.extensions.formatToTimelineDate
import com.raltalor.android.common.view.extensions.getAvatarUrl
import com.raltalor.android.common.view.extensions.getDrawable
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.posts.presentation.model.CommentBodyPresentation

class WidgetCommentBody @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private val binding = WidgetCommentBodyBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: WidgetCommentBodyListener? = null

    init {
        binding.commentBodyRepliesCount.background = getDrawable(R.drawable.coment_white, context)

        val message = binding.commentBodyMessage
        // The movement method lets taps on link spans in the message text reach those spans.
        message.linksClickable = true
        message.movementMethod = LinkMovementMethod.getInstance()

        binding.commentBodyAvatar.setAvatarListener { listener?.onAvatarClicked() }

        binding.commentBodyHeader.setOnClickListener { listener?.onUserClicked() }

        binding.commentBodyReply.setOnClickListener { listener?.onCommentClicked() }

        binding.commentBodyActions.setOnClickListener { listener?.onDeleteClicked() }

        binding.commentBodyRepliesContainer.setOnClickListener { listener?.onRepliesClicked() }
    }

    /**
     * isReply hides the reply button container, and limitSize shortens messages longer than 250
     * characters.
     */
    fun setComment(comment: CommentBodyPresentation,
                   isReply: Boolean = false,
                   limitSize: Boolean = false) {
        binding.commentBodyContainerReply.makeVisible(!isReply)
        binding.commentBodyMessage.text = if (limitSize && comment.message.length > 250) {
            // Cut at the last space before the limit when there is one
            val cortedText = comment.message.substring(0, 250)
            val spaceIndex = cortedText.lastIndexOf(" ").takeIf { it != -1 }
            spaceIndex?.let { cortedText.substring(0, it) + "..." } ?: cortedText
        } else {
            comment.message
        }


        // A missing avatar passes null to loadUrl.
        binding.commentBodyAvatar.loadUrl(comment.owner.avatar?.let { it.getAvatarUrl(ImagePresentation.AvatarSize.BIG) })
        // Names are cut to 20 characters with no ellipsis.
        binding.commentBodyName.text = comment.owner.fullName.take(20)
        binding.commentBodyUserName.text = resources.getString(R.string.username_at, comment.owner.username)
        binding.commentBodyDate.text = comment.creationTime.formatToTimelineDate(context)
        binding.commentBodyActions.makeVisible(comment.canDelete)
        bindReplyCount(comment)
    }

    /**
     * Compact text longer than two characters gets 6 dp of horizontal padding. Shorter text keeps
     * whatever padding the view already has.
     */
    fun bindReplyCount(comment: CommentBodyPresentation) {
        val text = formatCompactNumber(comment.replyCount)
        if (text.length > 2) {
            val padding = dpToPx(6, context)
            binding.commentBodyRepliesCount.setPadding(padding, 0, padding, 0)
        }
        binding.commentBodyRepliesCount.text = text
    }

    fun setWidgetCommentBodyListener(listener: WidgetCommentBodyListener) {
        this.listener = listener
    }

    interface WidgetCommentBodyListener {

        /**
         * Event fired when user clicks on avatar
         */
        fun onAvatarClicked()

        /**
         * Event used to retrieve comment click event
         */
        fun onCommentClicked()

        /**
         * Event used to retrieve comment user click event
         */
        fun onUserClicked()

        /**
         * Event fired when user presses on delete button on a comment.
         */
        fun onDeleteClicked()

        /**
         * Event used to show replies on comment
         */
        fun onRepliesClicked()
    }
}
