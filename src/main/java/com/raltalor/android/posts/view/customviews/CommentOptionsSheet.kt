/*
 * Builds a bottom sheet from the comment_actions menu for one comment or reply, and sends a tapped
 * item's id to a CommentActionListener. The constructor does all the work: if the activity can
 * still be reached, it builds the sheet, sets up the click dispatch and enables at most one delete
 * entry, chosen by state. show() then displays the sheet only when an entry was enabled.
 */
package com.raltalor.android.posts.view.customviews

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import com.raltalor.android.R
import com.raltalor.android.posts.presentation.model.CommentPresentation
import com.raltalor.android.posts.presentation.model.ReplyPresentation
import com.raltalor.android.posts.presentation.options.CommentState
import com.cocosw.bottomsheet.BottomSheet
import java.lang.ref.WeakReference

class CommentOptionsSheet(
    activityReference: WeakReference<AppCompatActivity>,
    private val state: CommentState,
    private val titleBottom: String,
    private val listener: CommentActionListener
) {
    /**
     * Stays null when the activity reference has already been cleared, and show() then does
     * nothing.
     */
    private var sheet: BottomSheet? = null
    private var itemCount = 0

    init {
        activityReference.get()?.let { activity ->
            val builder = BottomSheet.Builder(activity)
            builder.title(titleBottom)
            builder.sheet(R.menu.comment_actions)
            builder.listener(DialogInterface.OnClickListener { _, which ->
                when (which) {
                    R.id.option_comment_delete -> if (state.isComment) {
                        listener.onCommentDelete(state.comment, state.position)
                    }
                    // Each delete id is acted on only for the matching kind of item. Reply
                    // deletion needs state.reply and state.replyPosition to be non-null whenever
                    // isComment is false.
                    R.id.option_reply_delete -> if (!state.isComment) {
                        listener.onReplyDelete(state.reply!!, state.replyPosition!!)
                    }
                }
            })
            sheet = builder.build()
            itemCount = 0
            // Nothing is enabled unless canDelete is set; menu index 0 is enabled for a comment
            // and index 1 for a reply.
            if (state.canDelete) {
                if (state.isComment) {
                    enableItem(sheet!!, 0)
                    itemCount++
                } else {
                    enableItem(sheet!!, 1)
                    itemCount++
                }
            }
        }
    }

    /**
     * Makes the item at the given index visible and enabled, skipping an index outside the menu's
     * range, although the caller still counts that call in itemCount.
     */
    private fun enableItem(menu: BottomSheet, position: Int) {
        if (menu.menu.size() > 0 && position in 0 until menu.menu.size()) {
            menu.menu.getItem(position).apply {
                isVisible = true
                isEnabled = true
            }
        }
    }

    fun show() {
        if (sheet != null && itemCount > 0) {
            sheet!!.show()
        }
    }

    interface CommentActionListener {
        fun onReplyDelete(reply: ReplyPresentation, position: Int)
        fun onCommentDelete(comment: CommentPresentation, position: Int)
    }
}
