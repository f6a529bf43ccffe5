/*
 * Binds one chat message into a recycled list row and picks one of five layouts (tip, image,
 * audio-only video, video, text) from whichever content field the message carries. `bind` stores
 * the message, sets spacing, avatars, alignment and bubble background, then hands off to one
 * `bind*` helper. Each helper hides the other four sections and shows its own, because the same
 * row is reused for messages of other kinds. Media widths come from `clampWidth`, which relies on
 * the screen-based bounds that `computeWidths` sets in `init`. Click and long-click listeners are
 * attached once and read the current `message` when they fire, so they follow whatever the row was
 * last bound to.
 */
package com.raltalor.android.channels.view.message

import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.R
import com.raltalor.android.binding.MessageItemBinding
import com.raltalor.android.channels.listeners.ChannelView
import com.raltalor.android.channels.listeners.MessageClickListener
import com.raltalor.android.channels.presentation.model.MessageCHPresentation
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.presentation.model.VideoPresentation
import com.raltalor.android.common.view.customviews.media.mapToCustomVideo
import com.raltalor.android.common.view.extensions.dpToPx
import com.raltalor.android.common.view.extensions.getAvatarUrl
import com.raltalor.android.common.view.extensions.getDrawable
import com.raltalor.android.common.view.extensions.getScreenSize
import com.raltalor.android.common.view.extensions.getUrl
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.invisible
import com.raltalor.android.common.view.extensions.makeInvisibleAndDo
import com.raltalor.android.common.view.extensions.makeVisibleAndDo
import com.raltalor.android.common.view.extensions.toMessageTime
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.posts.presentation.model.TipPresentation
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import java.util.Date

class MessageCHViewHolder(
    view: View,
    private val showSenderInfo: Boolean,
    private val listener: MessageClickListener?,
    private val actionListener: ChannelView?
) : RecyclerView.ViewHolder(view) {

    /**
     * These starting values are replaced by `computeWidths` in `init`, which runs after the
     * property initializers and before any bind, so `clampWidth` only ever sees the screen-based
     * bounds.
     */
    private var displayWidth: Int? = 400
    private var defaultWidth: Int = 300
    private var minWidth: Int = 144
    private var maxWidth: Int = 178

    /**
     * Corner radii and vertical spacings are read once from dimension resources in `init`, so they
     * stay fixed for the holder's lifetime.
     */
    private val smallRadius: Float
    private val largeRadius: Float
    private val groupSpacing: Int
    private val tightSpacing: Int

    /**
     * A single params object is reused on every bind, so its margins persist between messages and
     * are only rewritten when `showSenderInfo` is false. Width 0 with weight 1 makes the message
     * column take the row's leftover width.
     */
    private val messageLayoutParams = LinearLayout.LayoutParams(
        0,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        weight = 1f
    }

    /**
     * Written only by `bind`. The listeners read it when a click happens, so a click always acts
     * on the message currently shown.
     */
    var message: MessageCHPresentation? = null
        private set

    private val binding = MessageItemBinding.bind(view)

    init {
        computeWidths()
        smallRadius = itemView.resources.getDimension(R.dimen.dimen10dp)
        largeRadius = itemView.resources.getDimension(R.dimen.dimen18dp)
        groupSpacing = itemView.resources.getDimension(R.dimen.dimen8dp).toInt()
        tightSpacing = itemView.resources.getDimension(R.dimen.dimen2dp).toInt()

        setClickListeners()
        setLongClickListeners()
    }

    // Scales the bubble with the media width, kept between minWidth and maxWidth
    private fun clampWidth(width: Int): Int {
        // Maps media width linearly from 500 to 1500 onto a screen fraction from 0.5 to 0.6. With
        // a 1080 screen, width 1000 gives 1080 × 0.55 = 594, inside [540, 648], so 594 is
        // returned. Width 500 gives 540, which is not above `minWidth`, so the result is 540.
        // Width 2000 gives 702, which is capped to 648. With no screen width, the value falls back
        // to `minWidth`.
        val wrongWidthCalculation = displayWidth?.let {
            (it.toDouble() * ((width - 500f) / 1000f * (0.6f - 0.5f) + 0.5f)).toInt()
        } ?: minWidth
        return if (wrongWidthCalculation > minWidth) {
            if (wrongWidthCalculation <= maxWidth) wrongWidthCalculation else maxWidth
        } else {
            minWidth
        }
    }

    /**
     * Sets the bounds `clampWidth` uses. Bubbles span 50% to 60% of the screen width, or
     * `defaultWidth` (200dp in pixels) when the screen size is unavailable.
     */
    private fun computeWidths() {
        displayWidth = getScreenSize(itemView.context)?.x
        defaultWidth = dpToPx(200, itemView.context)
        minWidth =
            displayWidth?.let {
                (it * 0.5f).toInt()
            }
                ?: defaultWidth
        // The `takeIf` keeps `maxWidth` from ever being below `minWidth`. When there is no screen
        // width, both bounds equal `defaultWidth`.
        maxWidth =
            displayWidth?.let {
                (it * 0.6f).toInt()
            }?.takeIf {
                it >= minWidth
            }
                ?: minWidth
    }

    /**
     * Audio-only videos fill the row width rather than wrapping. The player background follows the
     * sender colour for the owner and is white otherwise.
     */
    private fun bindAudioVideo(video: VideoPresentation, creationTime: Date, isOwner: Boolean) {
        binding.apply {
            messageBackground.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

            messageText.gone()
            messagePhoto.gone()
            messageTip.gone()
            messageVideo.gone()
            messageAudio.visible()
            messageAudioWidget.setPlayerBackgroundColor(
                if (isOwner) R.color.channel_message_sent_background
                else android.R.color.white
            )
            messageAudioTime.text = creationTime.toMessageTime()
            messageAudioWidget.video = video
        }
    }

    /**
     * Chooses the sender or receiver bubble drawable, so each bind overwrites whatever background
     * the recycled view had.
     */
    private fun applyBubbleBackground(group: ViewGroup, isOwner: Boolean) {
        group.background = if (isOwner) {
            R.drawable.rounded_channel_message_sender
        } else {
            R.drawable.rounded_channel_message_receiver
        }.getDrawable(group.context)
    }

    /**
     * Photo taps open the full-size image URL and video taps open the player. Both go through
     * `actionListener` and do nothing when it or the matching media is null.
     */
    private fun setClickListeners() {
        binding.messagePhotoWidget.setOnClickListener {
            message?.image?.let { image ->
                actionListener?.openUrl(image.getUrl(ImagePresentation.Size.FULL))
            }
        }
        binding.messageVideoPhoto.setOnClickListener {
            message?.video?.let { video ->
                actionListener?.showVideo(video.mapToCustomVideo())
            }
        }
    }

    private fun setLongClickListeners() {
        // Only the sender's own messages offer action options
        val sendActionOptions: (View) -> Boolean = {
            message?.let { message ->
                if (message.isOwner) {
                    // Only owned messages reach the listener. The handler still returns true for
                    // every message, so the long press is consumed either way.
                    listener?.onMessageClick(message, adapterPosition)
                }
            }
            true
        }

        // The same handler goes on the row and on each media widget so a long press on a photo,
        // tip or video thumbnail behaves like one on the bubble.
        itemView.setOnLongClickListener(sendActionOptions)
        binding.messagePhotoWidget.setOnLongClickListener(sendActionOptions)
        binding.messageTipWidget.setOnLongClickListener(sendActionOptions)
        binding.messageVideoPhoto.setOnLongClickListener(sendActionOptions)
    }

    /**
     * The radii run top-left, top-right, bottom-right, bottom-left. The owner's image gets a
     * square bottom-right corner and a received image a square bottom-left corner, matching the
     * side the bubble sits on.
     */
    private fun bindImage(image: ImagePresentation, creationTime: Date, isOwner: Boolean) {
        val radius = if (isOwner) {
            RoundingParams.fromCornersRadii(
                largeRadius,
                smallRadius,
                0f,
                largeRadius
            )
        } else {
            RoundingParams.fromCornersRadii(
                smallRadius,
                largeRadius,
                largeRadius,
                0f
            )
        }

        binding.apply {
            messageBackground.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            messagePhotoWidget.hierarchy.roundingParams = radius
            messageText.gone()
            messageAudio.gone()
            messageTip.gone()
            messageVideo.gone()
            messagePhoto.visible()
            messagePhotoTime.text = creationTime.toMessageTime()

            // The width is clamped first and `setAspectRatio` then derives the height from it. The
            // container copies the widget's sizes so the time label and overlay line up with the
            // picture.
            messagePhotoWidget.layoutParams.width = clampWidth(image.width)
            messagePhotoWidget.setAspectRatio(image.ratio)
            messagePhoto.layoutParams = messagePhoto.layoutParams.apply {
                width = messagePhotoWidget.layoutParams.width
                height = messagePhotoWidget.layoutParams.height
            }


            // A valid image loads the medium preview URL. An invalid one shows the rejected
            // overlay and loads a bundled drawable through a `res` URI built from its resource id.
            messagePhotoWidget.setImageURI(
                if (image.isValid) {
                    messagePhotoRejected.gone()
                    image.getUrl(ImagePresentation.Size.PREVIEW_MQ)
                } else {
                    messagePhotoRejected.visible()
                    Uri.Builder()
                        .scheme("res")
                        .path(R.drawable.incumplimiento_blur.toString())
                        .build().toString()
                }
            )
        }
    }

    /**
     * Text messages reset all three widths on every bind. Without that, a recycled row that had
     * shown a preview would stay full width for plain text.
     */
    private fun bindText(message: MessageCHPresentation) {
        binding.apply {
            messageAudio.gone()
            messagePhoto.gone()
            messageTip.gone()
            messageVideo.gone()
            messageText.visible()
            messageTextTime.text = message.creationTime.toMessageTime()
            messageTextTitle.expandable = false
            messageTextTitle.setTextWithMentions(message.message, false, emptyList())

            // A link preview stretches the bubble, text block and preview to the full width.
            // Without one, the bubble wraps the text and the preview is hidden.
            if (message.preview != null) {
                messageBackground.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                messageText.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                messageTextPreview.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                messageTextPreview.visible()
                messageTextPreview.setPreview(message.preview!!)
            } else {
                messageBackground.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                messageText.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                messageTextPreview.gone()
            }
        }
    }

    /**
     * Tips wrap their content. The widget gets the ownership flag so it can style itself for the
     * owner or the recipient.
     */
    private fun bindTip(tip: TipPresentation, creationTime: Date, isOwner: Boolean) {
        binding.apply {
            messageText.gone()
            messageAudio.gone()
            messagePhoto.gone()
            messageVideo.gone()
            messageTip.visible()
            messageBackground.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            messageTipTime.text = creationTime.toMessageTime()
            messageTipWidget.setTip(tip = tip, isOwner = isOwner)
        }
    }

    /**
     * Video rounding uses the same corner pattern as images. A missing video width falls back to
     * `defaultWidth` before clamping.
     */
    private fun bindVideo(video: VideoPresentation, creationTime: Date, isOwner: Boolean) {
        val radius = if (isOwner) {
            RoundingParams.fromCornersRadii(
                largeRadius,
                smallRadius,
                0f,
                largeRadius
            )
        } else {
            RoundingParams.fromCornersRadii(
                smallRadius,
                largeRadius,
                largeRadius,
                0f
            )
        }

        binding.apply {
            messageBackground.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            messageVideoPhoto.hierarchy.roundingParams = radius
            messageText.gone()
            messageAudio.gone()
            messagePhoto.gone()
            messageTip.gone()
            messageVideo.visible()
            messageVideoTime.text = creationTime.toMessageTime()

            messageVideoPhoto.layoutParams.width =
                clampWidth(video.width ?: defaultWidth)

            // A ready video shows the play icon and a cropped preview, using the preview's ratio
            // or square when there is no preview. Otherwise there is no play icon, a fixed ratio
            // and a centred bundled drawable loaded through a `res` URI.
            if (video.status == VideoPresentation.VideoStatus.READY) {
                messageVideoPlay.visible()
                messageVideoPhoto.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
                val preview = video.preview
                messageVideoPhoto.setAspectRatio(preview?.ratio ?: 1f)
                messageVideoPhoto.setImageURI(preview?.getUrl(ImagePresentation.Size.PREVIEW))
            } else {
                messageVideoPlay.gone()
                messageVideoPhoto.setAspectRatio(1.33f)
                messageVideoPhoto.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER
                messageVideoPhoto.setImageURI(
                    Uri.Builder()
                        .scheme("res")
                        .path(R.drawable.transcoding.toString())
                        .build()
                )
            }
        }
    }

    /**
     * A null message is stored and nothing else changes, so the views keep their previous content.
     */
    fun bind(message: MessageCHPresentation?) {
        this.message = message

        message?.let {
            binding.apply {
                // Grouping spacing: the last message of a run gets the wider gap above, the first
                // gets it below, and neighbours inside a run sit tightly.
                messageContainer.layoutParams = (messageContainer.layoutParams as LinearLayout.LayoutParams)
                    .apply {
                        topMargin =
                            if (message.isLastMessage) groupSpacing else tightSpacing
                        bottomMargin =
                            if (message.isFirstMessage) groupSpacing else tightSpacing
                    }

                // The sender name shows only on received messages, at the top message of a run,
                // and only when sender info is enabled.
                messageOwnerUsername.makeVisibleAndDo(
                    visible = showSenderInfo && !message.isOwner && message.isLastMessage
                ) {
                    messageOwnerUsername.text = message.owner.fullName
                }

                // The unused side's avatar is made invisible rather than gone, so the row keeps
                // its space. With sender info, the avatar on the message's side appears only on
                // the first message of a run. Without it, a margin on the message's side replaces
                // the avatar space.
                if (message.isOwner) {
                    messageAvatarLeft.invisible()

                    if (showSenderInfo) {
                        messageAvatarRight.makeInvisibleAndDo(
                            visible = message.isFirstMessage
                        ) {
                            messageAvatarRight.loadUrl(
                                message.owner.avatar?.getAvatarUrl(ImagePresentation.AvatarSize.BIG)
                            )
                        }
                    } else {
                        messageLayoutParams.marginEnd = groupSpacing
                        messageLayoutParams.marginStart = 0
                    }
                } else {
                    messageAvatarRight.invisible()

                    if (showSenderInfo) {
                        messageAvatarLeft.makeInvisibleAndDo(
                            visible = message.isFirstMessage
                        ) {
                            messageAvatarLeft.loadUrl(
                                message.owner.avatar?.getAvatarUrl(ImagePresentation.AvatarSize.BIG)
                            )
                        }
                    } else {
                        messageLayoutParams.marginStart = groupSpacing
                        messageLayoutParams.marginEnd = 0
                    }
                }

                // Reassigning the shared params makes the margin changes above take effect.
                // Gravity pushes owned messages to the end and received ones to the start.
                messageParent.layoutParams = messageLayoutParams
                messageParent.gravity = if (message.isOwner) Gravity.END else Gravity.START

                applyBubbleBackground(messageBackground, message.isOwner)

                // The branches are checked in order, so a message with a tip is shown as a tip
                // even if it also has an image or video. Text is used only when no media field is
                // set.
                when {
                    message.tip != null -> {
                        bindTip(message.tip, message.creationTime, message.isOwner)
                    }
                    message.image != null -> {
                        bindImage(message.image, message.creationTime, message.isOwner)
                    }
                    message.video != null -> {
                        if (message.video.audioOnly) {
                            bindAudioVideo(message.video, message.creationTime, message.isOwner)
                        } else {
                            bindVideo(message.video, message.creationTime, message.isOwner)
                        }
                    }
                    else -> {
                        bindText(message)
                    }
                }
            }
        }
    }

    /**
     * Resets the audio widget only when the bound message is an audio-only video. Other message
     * kinds have no player here to reset.
     */
    fun releasePlayer() {
        binding.apply {
            message?.let { item ->
                item.video?.let {
                    if (it.audioOnly)
                        binding.messageAudioWidget.resetPlayer()
                }
            }
        }
    }

    companion object {
    }
}
