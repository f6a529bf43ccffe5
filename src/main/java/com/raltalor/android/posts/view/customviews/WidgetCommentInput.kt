package com.raltalor.android.posts.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.raltalor.android.binding.CommentInputBinding

/**
 * The write box under comments, replies and chats: the user's avatar, a message field and a send
 * button. A tap on send hands the typed text to the send listener and empties the field; with
 * nothing but blanks typed, nothing is sent.
 */
class WidgetCommentInput @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = CommentInputBinding.inflate(LayoutInflater.from(context), this, true)
    private var sendListener: ((String) -> Unit)? = null

    init {
        binding.createCommentSend.setOnClickListener {
            val text = binding.createCommentMessage.text?.toString()?.trim().orEmpty()
            if (text.isNotEmpty()) {
                binding.createCommentMessage.text?.clear()
                sendListener?.invoke(text)
            }
        }
    }

    fun setAvatar(url: String?) {
        binding.createCommentAvatar.loadUrl(url)
    }

    fun setSendListener(listener: (String) -> Unit) {
        sendListener = listener
    }
}
