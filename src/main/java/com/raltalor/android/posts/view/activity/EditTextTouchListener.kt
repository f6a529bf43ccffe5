/*
 * When a finger lifts from the post text field, collapses the attach panel and, if no mention
 * suggestions are showing, sends the current text and cursor position to the view model.
 */
package com.raltalor.android.posts.view.activity

import android.view.MotionEvent
import android.view.View
import com.raltalor.android.binding.CreatePostActivityBinding

internal class EditTextTouchListener(
    private val binding: CreatePostActivityBinding,
    private val activity: CreatePostActivity
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            activity.setAttachCollapsed(true)
            if (binding.mentionsSuggestions.visibility == View.GONE) {
                activity.vm.setMessage(
                    binding.text.text.toString(),
                    binding.text.selectionStart
                )
            }
        }
        // Returning false leaves the touch unconsumed, so the text field still handles it as
        // usual.
        return false
    }
}
