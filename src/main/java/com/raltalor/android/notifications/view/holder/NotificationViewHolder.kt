/*
 * Binds one notification into a list row and forwards taps to an optional callback. The click
 * listeners are attached once, when the holder is built, and read the currently bound notification
 * only at tap time. bindNotification stores the item, paints the unread state, then fills the row
 * either from custom content or from the type description and user, and finally sets the date.
 */
package com.raltalor.android.notifications.view.holder

import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.R
import com.raltalor.android.binding.NotificationRowBinding
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.view.extensions.formatDateTime as formatDate
import com.raltalor.android.common.view.extensions.getAvatarUrl
import com.raltalor.android.common.view.extensions.resolveColor as getColor
import com.raltalor.android.notifications.callback.NotificationCallback
import com.raltalor.android.notifications.presentation.model.NotificationPresentation
import com.raltalor.android.notifications.presentation.model.NotificationPresentation.NotificationType
import com.raltalor.android.notifications.presentation.mapper.getNotificationDescription
import com.raltalor.android.user.presentation.model.UserSimplePresentation

class NotificationViewHolder(
        view: View,
        callback: NotificationCallback? = null
): RecyclerView.ViewHolder(view) {

    /**
     * Set only by bindNotification. The listeners read it at tap time, so they act on whichever
     * item the row currently shows.
     */
    var notification: NotificationPresentation? = null
        private set

    /**
     * These listeners are reused across rebinds. With a null callback, or with no notification
     * bound, a tap does nothing. adapterPosition is also read at tap time, so it gives the row's
     * current position.
     */
    private val binding = NotificationRowBinding.bind(view).apply {
        this.rowContent.setOnClickListener {
            notification?.let { presentation ->
                callback?.onNotificationSelected(presentation, adapterPosition)
            }
        }

        // Reports the bound user's id and username; avatar taps on notifications without a user
        // are ignored.
        this.avatar.setAvatarListener{
            notification?.user?.let { userSimple ->
                callback?.onMessageUpdated(userSimple.id, userSimple.username)
            }
        }

    }

    /**
     * Unread rows get the highlight colour and a visible dot. Read rows get white and an INVISIBLE
     * dot, which still keeps its space in the layout.
     */
    private fun bindUnreadState() {
        notification?.let { notification ->
            binding.rowContainer.setBackgroundColor((if (notification.unread) R.color.notification_not_viewed else android.R.color.white).getColor(binding.root.context))
            binding.unreadDot.visibility = if (notification.unread) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun bindUser(user: UserSimplePresentation?) {
        // Loads the BIG avatar size, then builds a title in which the name keeps the default
        // colour and the rest is coloured green.
        val avatarUrlSmall: String? = user?.avatar?.getAvatarUrl(ImagePresentation.AvatarSize.BIG)
        binding.avatar.loadUrl(avatarUrlSmall)
        val spannableString = SpannableString(user?.fullName + " " + user?.let { binding.root.resources.getString(R.string.username_at, it.username) })
        // The span starts right after the full name. With a 7-character name it covers index 7 to
        // the end, which is the separating space plus the formatted username.
        spannableString.setSpan(ForegroundColorSpan(R.color.colorBasicGreen.getColor(binding.root.context)), user?.fullName?.length
                ?: 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.title.text = spannableString
    }

    fun bindNotification(item: NotificationPresentation?) {
        this.notification = item
        // A null item clears the stored notification and leaves the views showing whatever they
        // held before.
        val notification = item ?: return
        bindUnreadState()
        // Custom notifications use their own title and body and a bundled drawable. The drawable
        // is loaded through a res-scheme URI whose path is the resource id.
        if (notification.notificationType == NotificationType.CUSTOM_CONTENT) {
            binding.title.text = notification.content?.title ?: ""
            binding.description.text = notification.content?.body ?: ""
            val imageUri = Uri.Builder()
            imageUri.scheme("res")
            imageUri.path(R.drawable.image_notif_tmp.toString())
            binding.avatar.loadUri(imageUri.build())
        } else {
            // All other types get a description based on their type and a title built from the
            // user.
            binding.description.text = notification.getNotificationDescription(binding.root.context)
            bindUser(notification.user)
        }
        // The date is set in both branches, for every non-null item.
        binding.date.text = notification.creationTime.formatDate(binding.root.context, false)
    }
}
