/*
 * Shows a video card with a preview image, a play button, a duration label and a fullscreen
 * button, and plays the video inline through an AdVideoPlayer placed in the root layout. setVideo
 * stores the video and ads type and sets up the preview and controls; startPlayer must follow it
 * to load and play anything. Play and fullscreen clicks are only forwarded to the
 * VideoWidgetListener. The end of playback, received as the PlaybackListener, and pause both reset
 * the controls and release the player.
 */
package com.raltalor.android.common.view.customviews.media

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.raltalor.android.R
import com.raltalor.android.binding.VideoWidgetBinding
import com.raltalor.android.common.presentation.model.SmartAdsType
import com.raltalor.android.common.presentation.model.Video
import com.raltalor.android.common.presentation.model.VideoPresentation
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.invisible
import com.raltalor.android.common.view.extensions.maxSizeAvailableInScreenForContent
import com.raltalor.android.common.view.extensions.visible

class WidgetVideo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), AdVideoPlayer.PlaybackListener {

    private val binding = VideoWidgetBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: VideoWidgetListener? = null

    private var videoPlayer: AdVideoPlayer? = null

    private var video: Video? = null

    private var adsType: SmartAdsType? = null

    init {
        binding.widgetVideoPlay.setOnClickListener {
            listener?.onPlayClicked()
        }
        binding.widgetVideoFull.setOnClickListener {
            // Passes the current playback position, or 0 when no player exists; nothing happens
            // when no video is set.
            video?.let { listener?.onFullscreenRequested(it, videoPlayer?.getCurrentPosition() ?: 0L) }
        }
    }

    private fun updateControls() {
        // Releasing here means every control reset also drops the player, so the next play starts
        // a new one from position 0.
        videoPlayer?.release()
        // Only a READY BETMEDIA video gets the play button back here.
        binding.widgetVideoPlay.visibility = if ( video?.provider == VideoPresentation.VideoProvider.BETMEDIA && video?.status == VideoPresentation.VideoStatus.READY ) View.VISIBLE else View.GONE
        binding.widgetVideoDuration.visible()
        binding.widgetVideoFull.gone()
        binding.widgetVideoPreview.visible()
    }

    override fun onPlaybackEnded() = updateControls()

    fun setContainerLayout(newGravity: Int, left: Int, top: Int, right: Int, bottom: Int) {
        val params = binding.widgetVideoRoot.layoutParams as FrameLayout.LayoutParams
        params.gravity = newGravity
        params.setMargins(left, top, right, bottom)
    }

    fun startPlayer() {
        videoPlayer?.release()
        // Any earlier player is released first so its views leave the root before the new one adds
        // its own.
        videoPlayer = AdVideoPlayer(context, binding.widgetVideoRoot)
        videoPlayer?.setVideoPlayerListener(this)
        video?.let {
            videoPlayer?.load(it, adsType)
            videoPlayer?.play()
        }
        binding.widgetVideoPreview.invisible()
        binding.widgetVideoPlay.gone()
        binding.widgetVideoDuration.gone()
        if (video != null) binding.widgetVideoFull.visible()
    }

    fun release() {
        // With video cleared, startPlayer builds a player but loads nothing, and the fullscreen
        // click is ignored until setVideo runs again.
        video = null
        videoPlayer?.release()
        binding.widgetVideoPlay.visible()
        binding.widgetVideoDuration.visible()
    }

    fun setVideo(video: Video, adjustSize: Boolean = true, adsType: SmartAdsType?) {
        this.video = video
        this.adsType = adsType
        if (adjustSize) {
            // A null size from the helper leaves the root's current size unchanged.
            val size = context.maxSizeAvailableInScreenForContent(video.ratio)
            if (size != null) {
                binding.widgetVideoRoot.layoutParams.width = size.x
                binding.widgetVideoRoot.layoutParams.height = size.y
            }
        }
        binding.widgetVideoPreview.setAspectRatio(video.ratio)
        binding.widgetVideoRoot.requestLayout()
        requestLayout()
        binding.widgetVideoPreview.visible()
        binding.widgetVideoFull.gone()
        if (video.provider == VideoPresentation.VideoProvider.BETMEDIA) {
            if (video.status == VideoPresentation.VideoStatus.READY) {
                binding.widgetVideoPreview.setImageURI(video.fullPreviewUrl)
                binding.widgetVideoPlay.visible()
                binding.widgetVideoDuration.visible()
            } else {
                // Placeholder image shown while the video is still being transcoded
                val imageUri = Uri.Builder().apply {
                    scheme("res")
                    // The drawable's resource id becomes the path of a res URI, so the placeholder
                    // goes through the same setImageURI call as remote previews.
                    path(R.drawable.transcoding.toString())
                }.build()
                binding.widgetVideoPreview.setImageURI(imageUri)
                binding.widgetVideoPlay.invisible()
                binding.widgetVideoDuration.invisible()
            }
        } else {
            binding.widgetVideoPreview.setImageURI(video.fullPreviewUrl)
            binding.widgetVideoPlay.visible()
            binding.widgetVideoDuration.invisible()
        }

        val duration = video.duration
        // This overrides the visibility set in the branches above: a non-null duration shows the
        // label even for a transcoding or non-BETMEDIA video, and a null one hides it.
        if (duration == null) binding.widgetVideoDuration.gone() else binding.widgetVideoDuration.visible()
        binding.widgetVideoDuration.text = duration
    }

    fun pause() {
        videoPlayer?.pause()
        // updateControls releases the player, so a paused video cannot be resumed; the next
        // startPlayer plays from the start.
        updateControls()
    }

    fun setWidgetVideoListener(listener: VideoWidgetListener?) {
        this.listener = listener
    }

    interface VideoWidgetListener {
        fun onPlayClicked()
        fun onFullscreenRequested(video: Video, videoPosition: Long)
    }

    companion object
}
