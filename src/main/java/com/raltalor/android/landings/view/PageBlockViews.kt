/*
 * Builds Android views for landing-page blocks, one view per PageBlockPresentation, plus an
 * optional header image. createViewBlock makes a LinearLayout params object with 16dp side and
 * bottom margins, turns the block's alignment into gravity, then picks a view by block type; most
 * builders take those params. The private createImage and createButton helpers build the image and
 * button blocks. Most taps leave through the caller's listener lambdas, but image-button and
 * button taps also fire a browser intent themselves.
 */
package com.raltalor.android.landings.view

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.util.Linkify
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.raltalor.android.R
import com.raltalor.android.common.presentation.model.AdsCustom
import com.raltalor.android.common.presentation.model.CustomSize
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.presentation.model.SDCustom
import com.raltalor.android.common.presentation.model.SDPages
import com.raltalor.android.common.presentation.model.SmartAdsType
import com.raltalor.android.common.presentation.model.Video
import com.raltalor.android.common.presentation.model.VideoPresentation
import com.raltalor.android.common.view.customviews.WidgetAds
import com.raltalor.android.common.view.customviews.SmartDisplayCustomView
import com.raltalor.android.common.view.customviews.WidgetUserBlock
import com.raltalor.android.common.view.customviews.media.WidgetAudio
import com.raltalor.android.common.view.customviews.media.WidgetVideo
import com.raltalor.android.common.view.customviews.media.mapToCustomVideo
import com.raltalor.android.common.view.extensions.dpToPx
import com.raltalor.android.common.view.extensions.getColor
import com.raltalor.android.common.view.extensions.getDrawable
import com.raltalor.android.common.view.extensions.getScreenSize
import com.raltalor.android.common.view.extensions.getUrl
import com.raltalor.android.common.view.extensions.launchSafety
import com.raltalor.android.common.view.extensions.setDynamicSizeForImage
import com.raltalor.android.competitions.di.LanguageHelper
import com.raltalor.android.competitions.di.getUri
import com.raltalor.android.landings.presentation.model.PageBlockAlignPresentation
import com.raltalor.android.landings.presentation.model.PageBlockButtonTypePresentation
import com.raltalor.android.landings.presentation.model.PageBlockPresentation
import com.raltalor.android.landings.presentation.model.PageBlockTypePresentation
import com.raltalor.android.posts.view.customviews.WidgetLinkPreview
import com.raltalor.android.user.presentation.model.UserSimplePresentation
import com.raltalor.android.user.presentation.model.UserSimpleWithStatsPresentation
import com.facebook.drawee.view.SimpleDraweeView

/**
 * The header image spans the full width with a 16dp bottom margin and no side margins; its height
 * follows from the width through the image's aspect ratio.
 */
fun createHeaderView(image: ImagePresentation, context: Context): View {

    val margin = context.resources.getDimension(R.dimen.dimen16dp).toInt()
    val layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    ).apply {
        bottomMargin = margin
    }

    return SimpleDraweeView(context).apply {
        this.layoutParams = layoutParams
        aspectRatio = image.ratio
        this.setImageURI(image.getUrl(ImagePresentation.Size.PREVIEW))
    }
}

/**
 * Returns null when the block type has no case here or its payload (video, button, user, banner,
 * form) is null; the caller must skip such results.
 */
fun createViewBlock(
    pageBlock: PageBlockPresentation,
    context: Context,
    goToProfileListener: (UserSimplePresentation) -> Unit,
    openUrlListener: (String) -> Unit,
    openVideoFullScreenListener: (Video, Long) -> Unit,
    formListener: FormView.FormListener?,
    followListener: (Boolean, Int, String) -> Unit,
    analyticsClickListener: (url: String, action: String) -> Unit
): View? {

    val margin = context.resources.getDimension(R.dimen.dimen16dp).toInt()
    // A new params object is made on each call, so the TITLE width change and the createImage size
    // writes below stay within this one block.
    val layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    ).apply {
        setMargins(margin, 0, margin, margin)
    }

    // Only RIGHT and CENTER set gravity; any other alignment, or none, leaves the params' default
    // gravity in place.
    pageBlock.align?.let {
        when (it) {
            PageBlockAlignPresentation.RIGHT -> {
                layoutParams.gravity = Gravity.RIGHT
            }
            PageBlockAlignPresentation.CENTER -> {
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL
            }
            else -> {

            }
        }
    }

    return when (pageBlock.blockType) {

        // The title is narrowed to wrap its text, so the alignment gravity places the whole view
        // inside the parent; the text gravity copies the same value.
        PageBlockTypePresentation.TITLE -> TextView(context).apply {
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24F)
            this.setTypeface(typeface, Typeface.BOLD)
            this.text = pageBlock.content ?: ""
            this.gravity = layoutParams.gravity
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            this.layoutParams = layoutParams
        }

        PageBlockTypePresentation.TEXT -> TextView(context).apply {
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            this.text = pageBlock.content ?: ""
            this.layoutParams = layoutParams
        }

        // When the image is null, createImage returns null and the block is dropped.
        PageBlockTypePresentation.IMAGE -> {
            createImage(pageBlock.image, context, layoutParams, null)
        }
        PageBlockTypePresentation.VIDEO -> pageBlock.video?.let {
            // Audio-only videos use the audio widget. Its controls get the alignment and the same
            // 16dp side and bottom margins as plain values, and the params object is not set on
            // it.
            if (it.audioOnly) {
                WidgetAudio(context).apply {
                    video = it
                    setPlayerBackgroundColor(android.R.color.white)
                    setControlsLayout(
                        layoutParams.gravity,
                        margin,
                        0,
                        margin,
                        margin,
                    )
                }
            } else {
                WidgetVideo(context).apply {

                    // The ad request carries the device language and the video ad format.
                    setVideo(
                        it.mapToCustomVideo(),
                        adjustSize = false,
                        adsType = SDPages(
                            lang = LanguageHelper.getLanguage(context),
                            format = SmartAdsType.Format.VIDEO
                        )
                    )
                    setWidgetVideoListener(object : WidgetVideo.VideoWidgetListener {
                        override fun onPlayClicked() {

                            // it is still the block's VideoPresentation here. Hosted videos play
                            // inline, YouTube opens the full URL through the listener, and any
                            // other provider ignores the tap.
                            when (it.provider) {
                                // this@apply points at the video widget, because a plain `this`
                                // inside the object expression would be the listener.
                                VideoPresentation.VideoProvider.BETMEDIA -> this@apply.startPlayer()
                                VideoPresentation.VideoProvider.YOUTUBE -> {
                                    val video = it.mapToCustomVideo()
                                    video.fullUrl?.let { url ->
                                        openUrlListener.invoke(url)
                                    }
                                }
                                else -> {
                                }
                            }
                        }

                        override fun onFullscreenRequested(
                            video: Video,
                            currentPosition: Long
                        ) {
                            // Forwards the widget's video and its current playback position
                            // unchanged to the caller.
                            openVideoFullScreenListener.invoke(video, currentPosition)
                        }
                    })

                    setContainerLayout(
                        layoutParams.gravity,
                        margin,
                        0,
                        margin,
                        margin,
                    )
                }
            }

        }
        // Buttons ignore the alignment params. createButton builds its own full-width params and
        // uses this 16dp margin only as the bottom margin.
        PageBlockTypePresentation.BUTTON -> createButton(pageBlock, margin, context, false, analyticsClickListener)
        // An image button needs both a button and an image, and the image then opens the button's
        // URL on tap. If either is missing, nothing is shown.
        PageBlockTypePresentation.IMAGE_BUTTON -> pageBlock.button?.let {
            if (pageBlock.image != null) {
                createImage(pageBlock.image, context, layoutParams, it.url)
            } else {
                null
            }
        }
        PageBlockTypePresentation.USER -> pageBlock.user?.let {
            WidgetUserBlock(context).apply {
                // The user card merges the user with the block's stats, following flag and
                // content. Profile and follow taps go straight to the caller's lambdas.
                data = UserSimpleWithStatsPresentation(
                    it,
                    pageBlock.userStats,
                    pageBlock.following,
                    pageBlock.content
                )
                listenerProfile = goToProfileListener
                listenerFollow = followListener
                this.layoutParams = layoutParams
            }
        }
        PageBlockTypePresentation.BANNER -> {
            pageBlock.banner?.let {
                // A banner with a pageId uses the display ad view, with formatId -1 when none is
                // given and keywords for the pages section and the device language. Without a
                // pageId it uses WidgetAds, sized from the banner's width and height, with id and
                // zoneId narrowed to Int. Neither ad view gets the block params.
                val view = if (it.pageId != null) {
                    SmartDisplayCustomView(context).also { sd ->
                        sd.showAd(
                            SDCustom(
                                pageId = it.pageId,
                                formatId = it.formatId ?: -1,
                                keywords = arrayOf(
                                    "section=pages",
                                    "language=${LanguageHelper.getLanguage(context)}"
                                )
                            )
                        )
                    }
                } else {
                    WidgetAds(context).also { ad ->
                        ad.type = AdsCustom(
                            raltalorID = it.id?.toInt(),
                            zoneId = it.zoneId?.toInt(),
                            adsSize = CustomSize(it.width, it.height)
                        )
                    }
                }
                view

            }
        }
        PageBlockTypePresentation.FORM -> pageBlock.form?.let {
            // The form listener is passed on as is and may be null.
            FormView(context, it, formListener)
        }
        PageBlockTypePresentation.LINK -> pageBlock.preview?.let {
            // There are three link forms: a preview card when an image exists, a title-and-URL
            // card for URLs that contain the fixed host string, or otherwise the bare URL as
            // linkified text. Every branch returns a view, so the fallback below runs only when
            // preview is null.
            if (it.image != null) {
                WidgetLinkPreview(context).apply {
                    setPreview(it)
                    setLinkPreviewListener {
                        openUrlListener.invoke(it.url)
                    }
                    this.layoutParams = layoutParams
                }
            } else if (it.url.contains("www.company.example")) {
                WidgetLinkPreview(context).apply {
                    bind(it.title, it.url)
                    setLinkPreviewListener {
                        openUrlListener.invoke(it.url)
                    }
                    this.layoutParams = layoutParams
                }
            } else {
                TextView(context).apply {
                    this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                    this.linksClickable = true
                    this.text = it.url
                    this.layoutParams = layoutParams
                    Linkify.addLinks(this, Linkify.ALL)
                }
            }
        } ?: pageBlock.content?.let {
            // With no preview, the block's content is shown as linkified text. If content is also
            // null, the block yields null.
            TextView(context).apply {
                this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                this.linksClickable = true
                this.text = it
                this.layoutParams = layoutParams
                Linkify.addLinks(this, Linkify.ALL)
            }
        }
        else -> {
            null
        }
    }
}

/**
 * Returns null for a null image. The view keeps the caller's params object rather than a copy. For
 * example, on a 1080x1920 screen where 32dp converts to 84px, a 1000x600 image needs 1084 > 1080,
 * so it is resized dynamically; a 900x600 image keeps its own pixel size.
 */
private fun createImage(
    image: ImagePresentation?,
    context: Context,
    layoutParams: LinearLayout.LayoutParams,
    redirectUrl: String?,
): SimpleDraweeView? {
    if (image == null) return null
    val newImage = SimpleDraweeView(context).apply {
        this.layoutParams = layoutParams
        // Scale the image to the screen when it does not fit with a 32dp margin
        var screenDisplay = false
        // If the screen size is unavailable, screenDisplay stays false and the image keeps its own
        // pixel size.
        context.getScreenSize()?.let {
            val margin = 32.dpToPx(context)
            screenDisplay = it.x < (image.width + margin) || it.y < (image.height + margin)
        }
        if (screenDisplay) {
            setDynamicSizeForImage(
                this,
                context,
                image.ratio,
                0.45
            )
        } else {
            // These writes land in the params object passed in, because the view holds that same
            // instance.
            this.layoutParams.width = image.width
            this.layoutParams.height = image.height
            this.aspectRatio = image.ratio
        }

        this.setImageURI(image.getUrl(ImagePresentation.Size.PREVIEW))
        if (redirectUrl != null) {
            setOnClickListener {
                val browserIntent =
                    Intent(Intent.ACTION_VIEW, redirectUrl.getUri())
                // FLAG_ACTIVITY_NEW_TASK lets the intent start from a context that is not an
                // Activity.
                browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                browserIntent.launchSafety(context)
            }
        }
    }
    return newImage
}

/**
 * Returns null when the block has no button. The style sets the text size, background, text colour
 * and height: CTA is 14sp, 40dp high with blue text; DEFAULT is 14sp at 50dp and TINY is 9sp at
 * 32dp, both with white text.
 */
private fun createButton(
    pageBlock: PageBlockPresentation,
    margin: Int,
    context: Context,
    fullWidth: Boolean,
    analyticsClickListener: (url: String, action: String) -> Unit
): Button? {
    return pageBlock.button?.let {
        val button = Button(context)
        val paddingDefault = context.resources.getDimension(R.dimen.dimen32dp).toInt()
        val padding = paddingDefault
        button.apply {
            this.text = it.title
            this.textSize = when (it.style) {
                PageBlockButtonTypePresentation.CTA -> 14F
                PageBlockButtonTypePresentation.DEFAULT -> 14F
                PageBlockButtonTypePresentation.TINY -> 9F
            }
            // TINY and DEFAULT each have their own drawable, and CTA falls through to the option
            // CTA background.
            this.background = when (it.style) {
                PageBlockButtonTypePresentation.TINY -> R.drawable.rounded_button_accent_four.getDrawable(
                    context
                )
                PageBlockButtonTypePresentation.DEFAULT -> R.drawable.cv_cta_maquena_background.getDrawable(
                    context
                )
                else -> R.drawable.cv_button_option_cta_background.getDrawable(context)
            }
            this.setTextColor(
                when (it.style) {
                    PageBlockButtonTypePresentation.CTA -> R.color.colorBasicBlue.getColor(
                        context
                    )
                    else -> android.R.color.white.getColor(context)
                }
            )

            // fullWidth gives width 0 with weight 1, so in a horizontal LinearLayout sibling
            // buttons share the row equally and are centred vertically. Otherwise the button spans
            // the parent width.
            if (fullWidth) {
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    context.resources.getDimension(
                        when (it.style) {
                            PageBlockButtonTypePresentation.CTA -> R.dimen.dimen40dp
                            PageBlockButtonTypePresentation.DEFAULT -> R.dimen.dimen50dp
                            PageBlockButtonTypePresentation.TINY -> R.dimen.dimen32dp
                        }
                    ).toInt(),
                    1F
                )
                (layoutParams as LinearLayout.LayoutParams).gravity = Gravity.CENTER_VERTICAL
            } else {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    context.resources.getDimension(
                        when (it.style) {
                            PageBlockButtonTypePresentation.CTA -> R.dimen.dimen40dp
                            PageBlockButtonTypePresentation.DEFAULT -> R.dimen.dimen50dp
                            PageBlockButtonTypePresentation.TINY -> R.dimen.dimen32dp
                        }
                    ).toInt()
                )
            }

            // Only the non-weighted button gets margins: 32dp on each side and the caller's margin
            // below, for example 16dp from createViewBlock.
            if (!fullWidth) {
                (layoutParams as LinearLayout.LayoutParams).setMargins(
                    padding,
                    0,
                    padding,
                    margin
                )
            }
            isAllCaps = false
            // The analytics callback runs first, with the button URL and the action "button", and
            // then the browser intent is launched.
            this.setOnClickListener { _ ->
                analyticsClickListener(it.url, "button")
                val browserIntent = Intent(Intent.ACTION_VIEW, it.url.getUri())
                browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                browserIntent.launchSafety(context)
            }
        }
    }
}
