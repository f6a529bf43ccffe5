/*
 * Builds a bottom sheet of message actions for one message item and passes a delete choice to the
 * listener along with the item's selection flag, message and position. The sheet is built once in
 * the constructor, and only while the activity behind the weak reference is still alive. The first
 * menu item is made visible and enabled only for a selected message, and show() opens the sheet
 * only when that happened.
 */
package com.raltalor.android.common.view.customviews

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import com.raltalor.android.R
import com.raltalor.android.channels.presentation.model.MessageCHPresentation
import com.raltalor.android.competitionchat.item.MessageItem
import com.cocosw.bottomsheet.BottomSheet
import java.lang.ref.WeakReference

class MessageBottomSheet(
        activityReference: WeakReference<AppCompatActivity?>,
        private val messageState: MessageItem,
        private val bottomTitle: String,
        private val actionListener: MessageActionListener
) {

    private var bottomSheet: BottomSheet? = null

    /**
     * Counts the menu items made visible in init; show() uses it so that a sheet with nothing
     * visible is never opened.
     */
    private var mShownItemCount = 0

    interface MessageActionListener {
        fun onMessageAction(isSelected: Boolean, message: MessageCHPresentation, position: Int)
    }

    init {
        activityReference.get()?.let {

            bottomSheet = BottomSheet.Builder(it)
                    .title(bottomTitle)
                    .sheet(R.menu.message_actions)
                    .listener(DialogInterface.OnClickListener { _, which ->
                        when (which) {
                            R.id.action_message_delete -> {
                                actionListener.onMessageAction(
                                        isSelected = messageState.isSelected,
                                        message = messageState.message,
                                        position = messageState.position
                                )
                            }
                            else -> null
                        }

                    }).build()
            mShownItemCount = 0

            when {
                messageState.isSelected -> showMenuItem(bottomSheet!!, 0).also { mShownItemCount++ }
            }
        }

    }

    private fun showMenuItem(sheet: BottomSheet, index: Int) {
        val total = sheet.menu.size()
        // Guards getItem against an out-of-range index. For example, index 0 on an empty menu is
        // ignored.
        if (total > 0 && index >= 0 && total > index) {
            val item = sheet.menu.getItem(index)
            item.isVisible = true
            item.isEnabled = true
        }
    }

    fun show() {
        if (bottomSheet != null && mShownItemCount > 0) {
            bottomSheet?.show()
        }
    }
}
