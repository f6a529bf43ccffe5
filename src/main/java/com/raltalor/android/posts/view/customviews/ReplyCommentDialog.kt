/*
 * Shows a dialog anchored to the bottom of the screen that displays the parent comment's body and
 * a reply input, then passes the typed text back to the hosting fragment. The companion show()
 * packs the comment, the position and an optional avatar URL into arguments. onCreate gets the
 * listener from the parent fragment, onCreateView inflates the binding and styles the window,
 * onViewCreated reads the arguments and sets up the send action, and onStart sets the window
 * width. The binding and the listener are cleared in onDestroyView and onDetach, so neither is
 * kept after those points.
 */
package com.raltalor.android.posts.view.customviews

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.raltalor.android.R
import com.raltalor.android.binding.WidgetReplyCommentDialogBinding
import com.raltalor.android.common.view.extensions.getScreenWithFactorSize
import com.raltalor.android.common.view.extensions.hideKeyboard
import com.raltalor.android.posts.presentation.model.CommentPresentation

class ReplyCommentDialog : DialogFragment() {

    private var listener: ReplyCommentListener? = null
    private var comment: CommentPresentation? = null
    /**
     * Stays -1 only when there is no arguments bundle at all; with a bundle that lacks the key,
     * getInt gives 0.
     */
    private var position = -1
    private var avatarUrl: String? = null

    private var binding: WidgetReplyCommentDialogBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WidgetReplyCommentDialogBinding.inflate(inflater, container, false)
        // Anchors the window to the bottom with a transparent background and the
        // AnimationPanelShare enter and exit animation style.
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM or Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(R.style.AnimationPanelShare)
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            context?.let { context ->
                context.getScreenWithFactorSize(.90f)?.let { screenSize ->
                    window.setLayout(
                            screenSize.toInt(),
                            WindowManager.LayoutParams.WRAP_CONTENT
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            comment = it.getParcelable("comment")
            position = it.getInt("position")
            avatarUrl = it.getString("avatar_url")
        }
        // The "comment" argument is required: comment!! below still runs after dismiss().
        if (comment == null) {
            dismiss()
        }
        binding?.let {
            it.replyParentComment.setComment(comment!!.body, false, true)

            avatarUrl?.let { url ->
                it.replyInput.setAvatar(url)
            }
            // Inside this lambda, it is the sent text, shadowing the outer binding it. The
            // keyboard is hidden before the callback, and the dialog is dismissed after it.
            it.replyInput.setSendListener {
                hideKeyboard()
                listener?.onReplyComment(comment!!, position, it)
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The object returned by parentFragment must implement ReplyCommentListener, or this throws.
        if (parentFragment is ReplyCommentListener) {
            listener = parentFragment as ReplyCommentListener
        } else {
            throw RuntimeException(parentFragment?.toString() + " must implement WidgetReplyCommentListener")
        }
    }

    companion object {

        fun show(fm: FragmentManager, comment: CommentPresentation, position: Int, avatarUrl: String?) {
            val dialog = ReplyCommentDialog()

            val args = Bundle()
            args.putParcelable("comment", comment)
            args.putInt("position", position)
            // The avatar key is left out when avatarUrl is null, so onViewCreated keeps avatarUrl
            // null and skips setAvatar.
            avatarUrl?.let { args.putString("avatar_url", avatarUrl) }
            dialog.arguments = args

            dialog.show(fm, "WidgetReplyCommentDialog")
        }
    }

    interface ReplyCommentListener {
        fun onReplyComment(comment: CommentPresentation, position: Int, text: String)
    }
}
