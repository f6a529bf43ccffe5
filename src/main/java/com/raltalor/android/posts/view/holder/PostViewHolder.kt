/*
 * Binds one feed post from a PostPresentation model into the views of a RecyclerView row, and
 * turns taps on those views into calls on a PostActionsListener. bindPost stores the model in the
 * holder and then runs a set of private update helpers. Each helper shows, hides or fills one
 * area: header indicators, description, media or locked-content panel, link preview, tip, poll,
 * tracker row, saved state or comment count. The public setters and updatePost later change that
 * same stored model in place and rerun only the helpers for the fields that changed. Click
 * handlers are attached once in init and read the stored post at tap time, so they follow whatever
 * post was bound last. Taps on non-public or guaranteed posts also report tracking data from a
 * background thread.
 */
package com.raltalor.android.posts.view.holder

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.R
import com.raltalor.android.bank.presentation.model.PricePresentation
import com.raltalor.android.binding.PostBinding
import com.raltalor.android.common.presentation.extensions.*
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.presentation.model.LinkPreviewPresentation
import com.raltalor.android.common.presentation.model.OddsPresentation
import com.raltalor.android.common.presentation.model.SmartAdsType
import com.raltalor.android.common.presentation.model.Video
import com.raltalor.android.common.presentation.model.VideoPresentation
import com.raltalor.android.common.view.customviews.media.WidgetVideo
import com.raltalor.android.common.view.customviews.media.mapToCustomVideo
import com.raltalor.android.common.view.extensions.*
import com.raltalor.android.config.data.links.LinkProvider
import com.raltalor.android.config.data.links.RegionProvider
import com.raltalor.android.posts.presentation.contract.PostActionsListener
import com.raltalor.android.posts.presentation.model.MentionPresentation
import com.raltalor.android.posts.presentation.model.PollOptionPresentation
import com.raltalor.android.posts.presentation.model.PollPresentation
import com.raltalor.android.posts.presentation.model.PostPresentation
import com.raltalor.android.posts.presentation.model.TipPresentation
import com.raltalor.android.posts.presentation.model.TipPreviewPresentation
import com.raltalor.android.posts.view.customviews.WidgetMultipleTip
import com.raltalor.android.posts.view.customviews.WidgetPoll
import java.util.Calendar
import java.util.Date
import kotlin.concurrent.thread
import kotlin.text.contains

/**
 * Constructor values are fixed for the life of the holder. expandable is pushed into the
 * description and tip widgets in init, and showBookmarks gates the tracker row in bindPost.
 * timeOffsetSeconds is subtracted from tip start times before they are compared with the current
 * time, and smartAdsType is passed to the video widget. When listener is null every tap handler
 * does nothing.
 */
internal class PostViewHolder(
    view: View,
    expandable: Boolean = true,
    private val showBookmarks: Boolean,
    private val timeOffsetSeconds: Int,
    private val smartAdsType: SmartAdsType?,
    private var listener: PostActionsListener? = null,
) : RecyclerView.ViewHolder(view) {


    /**
     * The model currently on screen, or null before the first bindPost or after bindPost(null).
     * Setters change this same object, so the reference the caller passed in sees those changes
     * too.
     */
    private var post: PostPresentation? = null
    private val binding: PostBinding = PostBinding.bind(view)

    /**
     * The subscribe container and the options container are shown as opposites. When the content
     * is visible the options show; otherwise the subscribe entry takes their place.
     */
    private fun setActionsVisible(visible: Boolean) {
        binding.postContainerSubscribe.makeVisible(!visible)
        binding.postContainerOptions.makeVisible(visible)
    }

    /**
     * Sets both the text and the visibility of the comments area. The count is only formatted when
     * the area is visible.
     */
    private fun updateCommentCount(count: Long, visible: Boolean) {
        binding.postCommentsWrapper.visibility = if (visible) {
            val commentCount = count.formatCompactNumber()
            // Horizontal padding of 6 dp is added only when the compact text is non-empty. This
            // method never sets it back to zero.
            if (commentCount.isNotEmpty()) {
                val side = 6.dpToPx(binding.rootLayout.context)
                binding.postCommentsCount.setPadding(side, 0, side, 0)
            }
            binding.postCommentsCount.text = commentCount
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun updateDescription(
        text: String,
        visible: Boolean,
        private: Boolean,
        mentions: List<MentionPresentation>
    ) {
        // The mentions list is applied while the text is set, before visibility changes, so hidden
        // descriptions are still filled.
        binding.postDescription.setTextWithMentions(text, private, mentions)
        binding.postDescription.makeVisible(visible)
    }

    private fun updatePostTypeIndicators(values: PostPresentation) {
        // Any one of the three flags turns on the separator, the icon background and the icon
        // together. guaranteed then chooses the guaranteed colour and check icon; otherwise the
        // blue colour and star are used. For example, a private post that is not guaranteed gets a
        // blue separator, the premium background and a star.
        val showIndicator = values.isPrivate || values.guaranteed || values.isPrivateAndVisible
        binding.postHeaderTypeSeparator.makeVisibleAndDo(showIndicator) {
            binding.postHeaderTypeSeparator.setBackgroundColor(
                (if (values.guaranteed) R.color.guaranteed_post_color else R.color.colorBasicBlue).getColor(
                    binding.rootLayout.context
                )
            )
        }
        binding.postHeaderTypeIconBackground.makeVisibleAndDo(showIndicator) {
            binding.postHeaderTypeIconBackground.background =
                if (values.guaranteed) R.drawable.post_type_indicator_guaranteed.getDrawable(binding.rootLayout.context)
                else R.drawable.post_type_indicator_premium.getDrawable(binding.rootLayout.context)
        }
        binding.postHeaderTypeIcon.makeVisibleAndDo(showIndicator) {
            binding.postHeaderTypeIcon.setImageDrawable(
                if (values.guaranteed) R.drawable.ico_check_white.getDrawable(binding.rootLayout.context)
                else R.drawable.star_fill_white.getDrawable(binding.rootLayout.context)
            )
        }
    }

    /**
     * The widget only gets new poll data when a poll exists and is visible. It is hidden when
     * either condition fails, keeping whatever data it held before.
     */
    private fun updatePoll(poll: PollPresentation?, visible: Boolean) {
        poll?.takeIf { visible }?.let {
            binding.postPoll.pollVisualize = poll
        }
        binding.postPoll.makeVisible(poll != null && visible)
    }

    /**
     * There are three outcomes. A preview with an image gets the full preview. An imageless
     * preview whose URL contains the fixed host string gets only title and URL. Any other preview,
     * or none, hides the view.
     */
    private fun updatePreview(preview: LinkPreviewPresentation?) {
        if (preview != null) {
            if (preview.image != null) {
                binding.postPreview.setPreview(preview)
                binding.postPreview.visible()
            } else if (preview.url.contains("www.tipsapp.example")) {
                binding.postPreview.bind(preview.title, preview.url)
                binding.postPreview.visible()
            } else {
                binding.postPreview.gone()
            }
        } else binding.postPreview.gone()
    }


    /**
     * Decides what the post body area shows. hiddenCompetition takes priority over every other
     * argument. After that, isVisible chooses between real media (image, audio or video) and a
     * locked panel. The locked panel is built from price, tipPreview, guaranteed and
     * mustBePurchased. Every branch sets the visibility of each view it manages, so a recycled row
     * does not keep state from the previous post.
     */
    private fun updateContentState(
        isVisible: Boolean,
        price: PricePresentation?,
        tipPreview: TipPreviewPresentation?,
        image: ImagePresentation?,
        video: VideoPresentation?,
        hiddenCompetition: Boolean,
        guaranteed: Boolean,
        mustBePurchased: Boolean
    ) {
        // A hidden competition stops the video, hides the content and all purchase and payment
        // controls, and shows only the lock header with the private-competition message.
        if (hiddenCompetition) {
            binding.postVideo.release()
            binding.postContentView.gone()
            binding.postTitleHeader.visible()
            binding.postPrivateIconHeader.setImageDrawable(
                R.drawable.ic_lock.getDrawable(
                    binding.rootLayout.context
                )
            )
            binding.postPrivateTitleHeader.text =
                binding.rootLayout.context.getString(R.string.private_competition)
            binding.postPaymentStakeTitle.gone()
            binding.postPaymentStakeValue.gone()
            binding.postPaymentDate.gone()
            binding.postPurchase.gone()
            binding.postPurchaseGuaranteed.gone()
            binding.postPaymentView.gone()
            binding.postSubscribeSecondary.gone()
            binding.postPrivateText.makeVisibleAndDo(true) {
                binding.postPrivateText.text =
                    binding.rootLayout.resources.getString(R.string.private_competition_message)
            }
        } else {
            if (isVisible) {
                binding.postTitleHeader.gone()
                binding.postContentView.visible()
                // An image takes priority over video. When both exist the video widget stays
                // hidden, and an audio-only track is shown under the photo.
                if (image != null) {
                    binding.postVideo.gone()

                    // The photo is sized from the image ratio first. The container then copies the
                    // photo's resulting width and height so both match.
                    binding.postPhoto.setDynamicSizeForImage(
                        binding.postPhoto.context,
                        image.ratio
                    )
                    binding.postPhotoContainer.layoutParams =
                        binding.postPhotoContainer.layoutParams.apply {
                            width = binding.postPhoto.layoutParams.width
                            height = binding.postPhoto.layoutParams.height
                        }
                    // An invalid image is replaced by a local drawable, addressed through a Uri
                    // with the res scheme and the resource id as its path, and the rejected
                    // overlay is shown. A valid image loads the preview-size URL and hides the
                    // overlay.
                    val uri = if (!image.isValid) {
                        binding.postPhotoRejected.visible()
                        Uri.Builder().scheme("res")
                            .path(R.drawable.incumplimiento_blur.toString()).build()
                            .toString()
                    } else {
                        binding.postPhotoRejected.gone()
                        image.getUrl(ImagePresentation.Size.PREVIEW)
                    }
                    binding.postPhoto.setImageURI(uri)
                    binding.postPhotoContainer.visible()
                    // Only an audio-only video is attached to the audio player next to a photo.
                    // Any other video, or none, hides the audio player.
                    video?.takeIf { it.audioOnly }?.let {

                        binding.postAudio.setPlayerBackgroundColor(android.R.color.white)

                        binding.postAudio.video = it
                        binding.postAudio.visibility = View.VISIBLE
                    } ?: binding.postAudio.gone()
                } else if (video != null) {
                    binding.postPhotoContainer.gone()
                    if (video.audioOnly) {
                        binding.postVideo.gone()

                        binding.postAudio.setPlayerBackgroundColor(android.R.color.white)
                        binding.postAudio.video = video
                        binding.postAudio.visible()
                    } else {
                        binding.postAudio.gone()
                        binding.postVideo.setVideo(
                            video.mapToCustomVideo(),
                            adsType = smartAdsType
                        )
                        binding.postVideo.visible()
                    }
                } else {
                    // No media at all: the content area stays visible but every media view is
                    // hidden.
                    binding.postPhotoContainer.gone()
                    binding.postVideo.gone()
                    binding.postAudio.gone()
                }
            } else {
                // Locked content also releases the video widget before hiding the content area, as
                // the hidden-competition branch does.
                binding.postVideo.release()

                binding.postContentView.gone()
                binding.postTitleHeader.visible()

                // A price means the post can be bought. The guaranteed flag picks which of the two
                // purchase buttons holds the formatted price text, and the other button is hidden.
                if (price != null) {
                    binding.postPrivateText.gone()
                    if (guaranteed) {
                        binding.postPurchaseGuaranteed.text = binding.rootLayout.resources.getString(
                            R.string.purchase_this_post,
                            price.amount.formatCurrency(price.currency)
                        )
                        binding.postPurchaseGuaranteed.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.bag_white.getDrawable(binding.rootLayout.context),
                            null,
                            null,
                            null
                        )
                        binding.postPurchase.gone()
                        binding.postPurchaseGuaranteed.visible()
                    } else {
                        binding.postPurchase.text = binding.rootLayout.resources.getString(
                            R.string.purchase_this_post,
                            price.amount.formatCurrency(price.currency)
                        )

                        binding.postPurchase.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.bag_blue.getDrawable(binding.rootLayout.context),
                            null,
                            null,
                            null
                        )
                        binding.postPurchaseGuaranteed.gone()
                        binding.postPurchase.visible()
                    }
                    // A tip preview adds stake, start date and a header that depends on
                    // guaranteed. The later time check can still hide both purchase buttons set
                    // just above.
                    if (tipPreview != null) {
                        binding.postPrivateTitleHeader.text =
                            binding.rootLayout.resources.getString(if (guaranteed) R.string.private_tip_guaranteed else R.string.private_tip)
                        binding.postPrivateIconHeader.setImageDrawable(
                            if (guaranteed) R.drawable.ic_ico_guarateed.getDrawable(binding.rootLayout.context)
                            else R.drawable.ic_lock.getDrawable(binding.rootLayout.context)
                        )
                        // The stake is shown with one decimal place.
                        binding.postPaymentStakeValue.text =
                            tipPreview.stake.formatWithDecimals(decimals = 1)
                        binding.postPaymentDate.text = tipPreview.startTime.formatStartTime()
                        binding.postPaymentStakeTitle.visible()
                        binding.postPaymentStakeValue.visible()
                        binding.postPaymentDate.visible()

                        // Shift the tip start by the configured offset before comparing with now
                        val realTipDate = Calendar.getInstance()
                        realTipDate.time = tipPreview.startTime
                        // Calendar is lenient by default, so a negative or oversized seconds value
                        // rolls into minutes and hours. With a start of 20:00:00 and an offset of
                        // 3600, the compared time is 19:00:00.
                        realTipDate.set(Calendar.SECOND, realTipDate.get(Calendar.SECOND) - timeOffsetSeconds)

                        // A shifted start already in the past means the tip can no longer be
                        // bought. Both purchase buttons and the secondary subscribe are hidden.
                        // Non-guaranteed posts get the payment view with a white-tinted bag;
                        // guaranteed ones get the finished-tip message instead.
                        if (realTipDate.time.before(Date())) {
                            binding.postPurchase.gone()
                            binding.postPurchaseGuaranteed.gone()
                            binding.postSubscribeSecondary.gone()
                            if (!guaranteed) {

                                binding.postPaymentView.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.bag.getTintedDrawable(
                                        binding.rootLayout.context,
                                        android.R.color.white
                                    ), null, null, null
                                )
                                binding.postPaymentView.visible()
                            } else {
                                binding.postPaymentView.gone()

                                binding.postPrivateText.text =
                                    binding.rootLayout.resources.getString(R.string.guaranteed_finish_tip)
                                binding.postPrivateText.visible()
                            }
                        } else {
                            // The tip has not started yet. Guaranteed posts offer only the
                            // guaranteed purchase; others offer the normal purchase plus the
                            // secondary subscribe.
                            if (guaranteed) {
                                binding.postPurchase.gone()
                                binding.postSubscribeSecondary.gone()
                                binding.postPurchaseGuaranteed.visible()
                            } else {
                                binding.postPurchase.visible()
                                binding.postSubscribeSecondary.visible()
                            }

                            binding.postPaymentView.gone()
                        }

                    } else {
                        // Priced post without a tip preview. The stake and date rows are hidden,
                        // and guaranteed picks the guaranteed header and button or the lock header
                        // with purchase and subscribe.
                        binding.postPaymentStakeTitle.gone()
                        binding.postPaymentStakeValue.gone()
                        binding.postPaymentDate.gone()
                        if (guaranteed) {
                            binding.postPrivateIconHeader.setImageDrawable(
                                R.drawable.ic_ico_guarateed.getDrawable(
                                    binding.rootLayout.context
                                )
                            )
                            binding.postPrivateTitleHeader.text =
                                binding.rootLayout.resources.getString(R.string.guaranteed_post)
                            binding.postPurchase.gone()
                            binding.postSubscribeSecondary.gone()
                            binding.postPurchaseGuaranteed.visible()
                        } else {
                            binding.postPrivateIconHeader.setImageDrawable(
                                R.drawable.ic_lock.getDrawable(
                                    binding.rootLayout.context
                                )
                            )
                            binding.postPrivateTitleHeader.text =
                                binding.rootLayout.resources.getString(R.string.private_post)

                            binding.postPurchaseGuaranteed.gone()
                            binding.postPurchase.visible()
                            binding.postSubscribeSecondary.visible()
                        }
                        binding.postPaymentView.gone()
                    }
                } else {
                    // With no price nothing can be bought, so every purchase control is hidden.
                    // The header title is always the private-tip string; only its icon depends on
                    // guaranteed.
                    binding.postPrivateIconHeader.setImageDrawable(
                        if (guaranteed) R.drawable.ic_ico_guarateed.getDrawable(binding.rootLayout.context)
                        else R.drawable.ic_lock.getDrawable(binding.rootLayout.context)
                    )
                    binding.postPrivateTitleHeader.text =
                        binding.rootLayout.context.getString(R.string.private_tip)
                    binding.postPaymentStakeTitle.gone()
                    binding.postPaymentStakeValue.gone()
                    binding.postPaymentDate.gone()
                    binding.postPurchase.gone()
                    binding.postPurchaseGuaranteed.gone()
                    binding.postSubscribeSecondary.gone()
                    binding.postPrivateText.makeVisibleAndDo(true) {
                        // mustBePurchased chooses the closed-tip text over the subscribe message.
                        binding.postPrivateText.text =
                            binding.rootLayout.resources.getString(if (mustBePurchased) R.string.tip_closed else R.string.private_post_message_to_subscribe)
                    }
                    // The payment view is shown only for posts that are neither guaranteed nor
                    // mustBePurchased.
                    binding.postPaymentView.makeVisibleAndDo(guaranteed.not() && !mustBePurchased) {
                        binding.postPaymentView.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.bag.getTintedDrawable(
                                binding.rootLayout.context,
                                android.R.color.white
                            ), null, null, null
                        )
                    }
                }

            }
        }
    }

    /**
     * Same pattern as updatePoll. The widget is filled only for a visible, non-null tip, and
     * hidden otherwise.
     */
    private fun updateTip(
        tip: TipPresentation?,
        visible: Boolean,
        owner: Boolean,
        guaranteed: Boolean
    ) {
        tip?.takeIf { visible }?.let {
            binding.postTip.setTip(tip, owner, guaranteed)
        }
        binding.postTip.makeVisible(tip != null && visible)
    }

    private fun updateSavedState(saved: Boolean) {
        binding.postTrack.setTracked(saved)
    }

    /**
     * Only acts for posts that are not public or are guaranteed, and does nothing when no post is
     * bound. The post is captured before the thread starts, so a rebind during the delay does not
     * change what is reported. The listener, however, is read inside the thread.
     */
    private fun trackPremiumInteraction() {
        val item = post
        if (item != null && (!item.public || item.guaranteed)) {
            // Reported in the background after a short delay
            thread {
                Thread.sleep(100L)
                listener?.let { listener ->
                    val tournaments: Any = item.tip?.selections?.map { it.tournament }
                        ?: item.tip?.tournament ?: ""
                    val sports: Any = item.tip?.selections?.map { it.sport.name }
                        ?: item.tip?.sport?.name ?: ""
                    val picks: Any = item.tip?.selections?.map { it.pick }
                        ?: item.tip?.pick ?: ""
                    listener.onShareDialogRequested(
                        tournaments,
                        sports,
                        picks,
                        formatTrackingBookId(item.tip?.bookId),
                        formatTrackingStake(item.tip?.stake)
                    )
                }
            }
        }
    }


    /**
     * Wiring runs once per holder, not per bind. Handlers that read adapterPosition get the
     * position at tap time.
     */
    init {
        binding.postCommentsCount.background = R.drawable.coment.getDrawable(binding.rootLayout.context)
        binding.postDescription.expandable = expandable
        binding.postTip.compatVersion = expandable
        // The guaranteed purchase button reports the interaction and then calls onCommentPosted
        // with the post id, owner id and owner username. The normal purchase button below does the
        // same.
        binding.postPurchaseGuaranteed.setOnClickListener {
            post?.let {
                trackPremiumInteraction()
                listener?.onCommentPosted(it.id, it.owner.id, it.owner.username)
            }
        }
        // Both the avatar and the header call onLinkClicked with the owner's id and username.
        binding.postAvatar.setAvatarListener {
            post?.let {
                listener?.onLinkClicked(it.owner.id, it.owner.username)
            }
        }
        binding.postHeader.setOnClickListener {
            post?.let {
                listener?.onLinkClicked(it.owner.id, it.owner.username)
            }
        }

        binding.postOptions.setOnClickListener {
            post?.let {
                listener?.onPostHidden(it, adapterPosition)
            }
        }
        // The subscribe container, the secondary subscribe button and the payment view all report
        // the interaction and then call onPollVoted with the owner's id and username.
        binding.postContainerSubscribe.setOnClickListener {
            post?.let {
                trackPremiumInteraction()
                listener?.onPollVoted(it.owner.id, it.owner.username)
            }
        }
        binding.postSubscribeSecondary.setOnClickListener {
            post?.let {
                trackPremiumInteraction()
                listener?.onPollVoted(it.owner.id, it.owner.username)
            }
        }
        binding.postPaymentView.setOnClickListener {
            post?.let {
                trackPremiumInteraction()
                listener?.onPollVoted(it.owner.id, it.owner.username)
            }
        }
        binding.postPurchase.setOnClickListener {
            post?.let {
                trackPremiumInteraction()
                listener?.onCommentPosted(it.id, it.owner.id, it.owner.username)
            }
        }
        // Does nothing when the current post has no preview. Otherwise the preview URL goes to
        // onHashtagSearched.
        binding.postPreview.setLinkPreviewListener {
            post?.let {
                it.preview?.let {
                    trackPremiumInteraction()
                    listener?.onHashtagSearched(it.url)
                }
            }
        }
        // A plain tap and the read-more tap both call onPostDetailsClicked.
        binding.postDescription.setOnClickListener {
            post?.let {
                listener?.onPostDetailsClicked(it, adapterPosition)
            }
        }
        binding.postDescription.setReadMoreClickListener {
            post?.let {
                listener?.onPostDetailsClicked(it, adapterPosition)
            }
        }
        binding.postCommentsWrapper.setOnClickListener {
            post?.let {
                trackPremiumInteraction()
                listener?.onPostMenuOpened(it, adapterPosition)
            }
        }
        binding.postShareWrapper.setOnClickListener {
            post?.let {
                trackPremiumInteraction()
                listener?.onUrlClicked(
                    it.linkToShare
                )
            }
        }
        // Passes the saved value as it stands before the tap. This handler does not change the
        // model; that happens through setSaved.
        binding.postTrack.setTrackForecastListener {
            post?.let {
                listener?.onPostFavoriteToggled(it, it.saved, adapterPosition)
            }
        }
        // All three of post, tracker and tracker link must be non-null before anything is
        // reported. The bookmaker name is sent with the link.
        binding.postTrackerVerifiedOddWarning.setOnClickListener {
            post?.let { post ->
                post.tracker?.let { tracker ->
                    tracker.link?.let { link ->
                        trackPremiumInteraction()
                        listener?.onBetSlipShared(
                            link,
                            post.owner.id,
                            post.owner.username,
                            tracker.tracker.bookmaker.name
                        )
                    }
                }
            }
        }
        binding.postTip.setListener(object : WidgetMultipleTip.TipActionListener {
            override fun onTipClicked() {
                post?.let { listener?.onPostShared(it, adapterPosition) }
            }

            override fun onViewMoreClicked() {
                post?.let { listener?.onPostLiked(it, adapterPosition) }
            }

            override fun onCompetitionClicked(id: Long) {
                post?.let { listener?.onUserIdClicked(id) }
            }

            // Unlike the other tip callbacks, this one is forwarded even when no post is bound.
            override fun onSelectionRemoved(selectionId: Int, marketId: Long, matchId: Long) {
                listener?.onRangeChanged(selectionId, marketId, matchId)
            }

            override fun onSelectionTapped(index: Int) {
            }

        })
        // Only a valid image opens, and it passes the full-size URL rather than the preview one.
        binding.postPhoto.setOnClickListener {
            post?.let {
                it.image.takeIf { it?.isValid ?: false }?.let {
                    listener?.onHashtagClicked(it.getUrl(ImagePresentation.Size.FULL))
                }
            }
        }
        binding.postVideo.setWidgetVideoListener(object : WidgetVideo.VideoWidgetListener {
            // Forwarded only when the bound post's video is not audio-only. The video and position
            // passed to the listener come from the widget.
            override fun onFullscreenRequested(video: Video, position: Long) {
                post?.video?.takeIf { it.audioOnly.not() }
                    ?.let { listener?.onVideoPlayed(video, position) }
            }

            // The player starts inline only for the BETMEDIA provider. For YOUTUBE the mapped full
            // URL goes to onTextCopied, and any other provider does nothing.
            override fun onPlayClicked() {
                post?.let { post ->
                    post.video?.let { video ->
                        if (video.provider == VideoPresentation.VideoProvider.BETMEDIA) {
                            binding.postVideo.startPlayer()
                        } else if (video.provider == VideoPresentation.VideoProvider.YOUTUBE) {
                            listener?.onTextCopied(video.mapToCustomVideo().fullUrl)
                        }
                    }
                }
            }

        })
        // Forwards the chosen option together with the post id, option index and adapter position.
        binding.postPoll.visualizeListener = object : WidgetPoll.VisualizeListener {
            override fun onOptionVisualized(
                pollOptionPresentation: PollOptionPresentation,
                optionIndex: Int
            ) {
                post?.let {
                    listener?.onPollOptionVoted(
                        it.id,
                        pollOptionPresentation,
                        optionIndex,
                        adapterPosition
                    )
                }
            }

        }
        // The link comes from the device region alone and does not need a bound post.
        binding.postLinkClick.setOnClickListener {
            listener?.onMentionClicked(
                LinkProvider.getLink(RegionProvider.getRegion(binding.rootLayout.context))
            )
        }
    }

    /**
     * Does nothing when no post is bound. It stores the flag on the model and refreshes only the
     * track widget.
     */
    fun setSaved(saved: Boolean) {
        post?.let {
            it.saved = saved
            updateSavedState(saved)
        }
    }

    /**
     * Changes the public flag on the model and then reruns every helper that reads
     * visibility-related flags. The tip and poll areas are not redrawn here.
     */
    fun setPublic(public: Boolean) {
        post?.let {
            it.public = public
            updatePostTypeIndicators(it)
            setActionsVisible(it.isVisible)
            updateDescription(it.message, it.isDescriptionVisible, it.isPrivate, it.mentions)
            updateCommentCount(it.commentCount, it.areCommentsVisible)
            updatePreview(it.preview)
            updateContentState(
                it.isVisible,
                it.price,
                it.tipPreview,
                it.image,
                it.video,
                it.hiddenCompetition,
                it.guaranteed,
                it.mustBePurchased
            )
        }
    }

    /**
     * Returns the stored instance itself, so changes made through it affect what the holder later
     * redraws.
     */
    fun getPost(): PostPresentation? {
        return post
    }

    /**
     * Returns null when no post or tip is bound, and Unit otherwise.
     */
    fun updateTipSelectionVoid(isVoid: Boolean, position: Int): Unit? {
        return getPost()?.let { post ->
            post.tip?.let { tip ->
                tip.selections?.let {
                    // position must be a valid index into selections. The odds are then
                    // recalculated from every selection's combined odds.
                    it[position].void = isVoid
                    tip.odds = OddsPresentation.fromDecimal(it.combinedOdds())
                }
                // A tip marked VOID goes back to PENDING once any selection is no longer void. For
                // example, three void selections with status VOID, after one is un-voided, make
                // allVoid false, so the status becomes PENDING.
                if (tip.status == TipPresentation.Status.VOID && !tip.selections.allVoid()) {
                    tip.status = TipPresentation.Status.PENDING
                }
                binding.postTip.setTip(tip, post.isOwner, post.guaranteed)
            }
        }
    }

    /**
     * The model is stored even when it is null. In that case none of the views are touched, so
     * they keep the previous post's content until the next non-null bind.
     */
    fun bindPost(post: PostPresentation?) {
        this.post = post

        post?.let { item ->
            with(binding) {
                // A missing avatar still calls loadUrl, with a null URL.
                item.owner.avatar.let {
                    postAvatar.loadUrl(
                        url = if (it != null) getAvatarUrl(
                            it,
                            ImagePresentation.AvatarSize.BIG
                        ) else null
                    )
                }
                postUserName.text = item.owner.fullName
                postUserSlug.text = rootLayout.resources.getString(R.string.username_at, item.owner.username)
                postDate.text = item.creationTime.formatDateTime(rootLayout.context, true)
                postUserVerified.makeVisible(item.owner.verified)
                postFixed.makeVisible(item.isFixed)

                updatePostTypeIndicators(item)
                setActionsVisible(item.isVisible)
                updateDescription(
                    item.message,
                    item.isDescriptionVisible,
                    item.isPrivate,
                    item.mentions
                )
                updateContentState(
                    item.isVisible,
                    item.price,
                    item.tipPreview,
                    item.image,
                    item.video,
                    item.hiddenCompetition,
                    item.guaranteed,
                    item.mustBePurchased
                )
                updatePreview(item.preview)
                updateTip(item.tip, item.isVisible, item.isOwner, item.guaranteed)
                updatePoll(item.poll, item.isVisible)
                // The tracker row appears only when the tracker has a link, the content is visible
                // and showBookmarks is true. Otherwise the row and its two companion views are
                // hidden.
                postTrackerVerifiedOddWarning.visibility =
                    item.tracker?.takeIf { it.link != null && item.isVisible && showBookmarks }
                        ?.let { tracker ->
                            val logoResource = getBettingHouseLogo(
                                binding.rootLayout.context,
                                tracker.tracker.bookmaker.id, true
                            )
                            var bookmakerName =
                                binding.rootLayout.resources.getString(R.string.bet_now_in)
                            // Without a logo for the bookmaker id, the bookmaker name is appended
                            // to the prefix text and the icon is hidden. With a logo, the prefix
                            // text stands alone next to the icon.
                            if (logoResource == null) {
                                bookmakerName += tracker.tracker.bookmaker.name
                                postTrackerIcon.gone()
                            } else {
                                postTrackerIcon.setImageResource(logoResource)
                                postTrackerIcon.visible()
                            }
                            postTrackerText.text = bookmakerName
                            postTrackerBet365Normative.visible()
                            postTrackerBet365Logos.visible()

                            View.VISIBLE
                        } ?: kotlin.run {
                        postTrackerBet365Normative.gone()
                        postTrackerBet365Logos.gone()
                        View.GONE
                    }
                updateSavedState(item.saved)
                updateCommentCount(item.commentCount, item.areCommentsVisible)
            }

        }
    }

    /**
     * Pauses the video and resets the audio player without changing the bound model.
     */
    fun releaseMedia() {
        binding.postVideo.pause()
        binding.postAudio.resetPlayer()
    }

    /**
     * Does nothing when no post is bound. The visibility flag is read from the model, not passed
     * in.
     */
    fun setCommentCount(numberOfComments: Long) {
        post?.let {
            it.commentCount = numberOfComments
            updateCommentCount(numberOfComments, it.areCommentsVisible)
        }
    }

    /**
     * The argument means enabled, so the stored value is its negation. For example, passing false
     * stores commentsDisabled = true.
     */
    fun setCommentsDisabled(enabled: Boolean) {
        post?.let {
            it.commentsDisabled = !enabled
            updateCommentCount(it.commentCount, it.areCommentsVisible)
        }
    }

    /**
     * Compares the incoming post with the stored one field by field and redraws only what changed.
     * Does nothing if no post is bound, and the stored object is kept rather than replaced.
     */
    fun updatePost(post: PostPresentation) {
        this.post?.let { item ->
            if (item.saved != post.saved) {
                setSaved(post.saved)
            }
            if (item.public != post.public) {
                setPublic(post.public)
            }
            if (item.commentCount != post.commentCount) {
                setCommentCount(post.commentCount)
            }
            if (item.commentsDisabled != post.commentsDisabled) {
                // The negation here cancels the one inside setCommentsDisabled, so the stored flag
                // ends up equal to post.commentsDisabled.
                setCommentsDisabled(!post.commentsDisabled)
            }
            if (item.message != post.message) {
                item.message = post.message
                // Only the message is copied onto the stored model. The incoming mentions are used
                // for drawing but are not stored.
                updateDescription(
                    post.message,
                    item.isDescriptionVisible,
                    item.isPrivate,
                    post.mentions
                )
            }
            if (item.preview != post.preview) {
                item.preview = post.preview
                updatePreview(post.preview)
            }
            // Price, tip and poll are copied every time. Tip and poll are always redrawn; price is
            // only stored and is not redrawn here.
            item.price = post.price
            item.tip = post.tip
            updateTip(item.tip, item.isVisible, item.isOwner, item.guaranteed)

            item.poll = post.poll
            updatePoll(item.poll, item.isVisible)
        }
    }

    /**
     * Finds the option by optionId and copies its selected flag from the argument. The count is
     * changed by the separate selected parameter.
     */
    fun updatePollOption(pollOptionPresentation: PollOptionPresentation, selected: Boolean) {
        getPost()?.let { post ->
            val poll = post.poll
            poll?.let {
                it.options.firstOrNull { option -> option.optionId == pollOptionPresentation.optionId }?.let { option ->
                    option.selected = pollOptionPresentation.selected
                    // For example, a count of 4 becomes 5 when selected and 3 otherwise. A null
                    // count becomes 1 only when selected and stays null otherwise.
                    option.count?.let { count ->
                        option.count = count + if (selected) 1 else -1
                    } ?: run {
                        if (selected) option.count = 1
                    }
                }
                updatePoll(it, post.isVisible)
            }

        }
    }

    /**
     * Stores the price on the model without redrawing. It shows up the next time
     * updateContentState runs through bindPost or setPublic.
     */
    fun setPrice(price: PricePresentation?) {
        this.post?.let {
            it.price = price
        }
    }

    /**
     * Returns null when no post or tip is bound. Only the tip widget's status display is
     * refreshed, not the whole tip.
     */
    fun setTipStatus(newStatus: TipPresentation.Status): Unit? {
        return getPost()?.let { post ->
            post.tip?.let {
                it.status = newStatus
                binding.postTip.updateStatus(it.startTime, it.status, it.verified, isOwner = post.isOwner)
            }

        }
    }
}
