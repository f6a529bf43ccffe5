/*
 * Builds the post actions bottom sheet from the post_actions menu and sends a tapped item's id to
 * the matching PostActionListener method, along with the post and its list position. Which menu
 * indices get enabled depends on PostState: ownership, the EDIT_POST_CONTENT and
 * SALE_SUBSCRIPTIONS permissions, the edit window measured from creation time, the tip start time,
 * the comment and price flags, and whether the post is fixed. All of this happens in the
 * constructor, and show() displays the sheet only if the activity could be reached and at least
 * one index was enabled.
 */
package com.raltalor.android.posts.view.customviews

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import com.raltalor.android.R
import com.raltalor.android.posts.presentation.model.PostPresentation
import com.raltalor.android.posts.presentation.options.PostState
import com.raltalor.android.user.presentation.model.UserPresentation
import com.cocosw.bottomsheet.BottomSheet
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date

class PostActionsSheet(
        activityReference: WeakReference<AppCompatActivity>,
        private val state: PostState,
        private val titleBottom: String,
        private val listener: PostActionListener
) {
    /**
     * Null when the activity reference had already been cleared; show() then does nothing and
     * itemCount stays at zero.
     */
    private var sheet: BottomSheet? = null
    private var itemCount = 0

    init {
        activityReference.get()?.let { activity ->
            val builder = BottomSheet.Builder(activity)
            builder.title(titleBottom)
            builder.sheet(R.menu.post_actions)
            // Ids not listed here fall into the empty else branch, so a tap on any other item
            // reaches no listener method.
            builder.listener(DialogInterface.OnClickListener { _, which ->
                when (which) {
                    R.id.action_post_report -> listener.onReport(state.post, state.position)
                    R.id.action_post_edit -> listener.onEdit(state.post, state.position)
                    R.id.action_post_delete -> listener.onDelete(state.post, state.position)
                    R.id.action_post_make_public -> listener.onMakePublic(state.post, state.position)
                    R.id.action_post_make_private -> listener.onMakePrivate(state.post, state.position)
                    R.id.action_post_disable_comments -> listener.onDisableComments(state.post, state.position)
                    R.id.action_post_enable_comments -> listener.onEnableComments(state.post, state.position)
                    R.id.action_post_delete_price -> listener.onDeletePrice(state.post, state.position)
                    R.id.action_post_to_pinn -> listener.onPinToTop(state.post, state.position)
                    R.id.action_post_unpinn -> listener.onUnpin(state.post, state.position)
                    else -> {
                    }
                }
            })
            sheet = builder.build()
            itemCount = 0
            // Everything in this block needs isOwner, so non-owners only get index 2 below.
            if (state.isOwner) {
                if (state.permissions.contains(UserPresentation.Permission.EDIT_POST_CONTENT)) {
                    // Edit and delete are only offered until the edit period after creation has passed
                    val postCreationTime = Calendar.getInstance().apply {
                        time = state.post.creationTime
                        add(Calendar.SECOND, state.editTimeSeconds)
                    }.time
                    val currentTime = Date()
                    if (currentTime.before(postCreationTime)) {
                        // Indices 0 and 1 also need the post's tip to have no start time, or a
                        // start time still in the future. Once a tip has started, they stay off
                        // even inside the edit window.
                        if (state.post.tip?.startTime == null || state.post.tip?.startTime?.after(
                                        currentTime
                                ) == true) {
                            enableItem(sheet!!, 0)
                            itemCount++
                            enableItem(sheet!!, 1)
                            itemCount++
                        }
                    }
                    if (state.canToggleComments) {
                        // Exactly one of indices 3 and 4 is enabled, picked by the current
                        // commentsEnabled flag.
                        if (state.commentsEnabled) {
                            enableItem(sheet!!, 3)
                            itemCount++
                        } else {
                            enableItem(sheet!!, 4)
                            itemCount++
                        }
                    }
                    if (state.permissions.contains(UserPresentation.Permission.SALE_SUBSCRIPTIONS)) {
                        // Index 5 is enabled for a non-public post and index 6 for a public one;
                        // the backticks are needed because public is a Kotlin keyword.
                        if (!state.post.`public`) {
                            enableItem(sheet!!, 5)
                            itemCount++
                        } else {
                            enableItem(sheet!!, 6)
                            itemCount++
                        }
                    }
                    if (state.canDeletePrice) {
                        enableItem(sheet!!, 7)
                        itemCount++
                    }
                }
                // Index 9 is enabled when the post is fixed and index 8 otherwise; this runs for
                // every owner, with or without EDIT_POST_CONTENT.
                enableItem(sheet!!, if (state.post.isFixed) 9 else 8)
                itemCount++
            }
            // Index 2 is enabled for every state, so whenever the activity can be reached
            // itemCount is at least 1 and show() displays the sheet.
            enableItem(sheet!!, 2)
            itemCount++
        }
    }

    /**
     * Sets visibility and enablement by position in the inflated menu rather than by item id;
     * positions out of range are skipped but still counted by the caller.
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

    interface PostActionListener {
        fun onReport(post: PostPresentation, position: Int)
        fun onEdit(post: PostPresentation, position: Int)
        fun onDelete(post: PostPresentation, position: Int)
        fun onMakePublic(post: PostPresentation, position: Int)
        fun onMakePrivate(post: PostPresentation, position: Int)
        fun onDisableComments(post: PostPresentation, position: Int)
        fun onEnableComments(post: PostPresentation, position: Int)
        fun onDeletePrice(post: PostPresentation, position: Int)
        fun onPinToTop(post: PostPresentation, position: Int)
        fun onUnpin(post: PostPresentation, position: Int)
    }
}
