/*
 * Wraps an ExoPlayer-backed PlayerView that it inserts into the given container, with an optional
 * AdManager driving ads around the content. load stores the video and builds the AdManager only
 * when an ads type is given; play or startPlayback then creates the player and view, so load has
 * to come first or playback does nothing. A player listener starts the ad manager on the first
 * READY state, and on ENDED it notifies the PlaybackListener, rewinds and resets the ads. release
 * pauses and then tears down the ads, the player and the views.
 */
package com.raltalor.android.common.view.customviews.media

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import com.raltalor.android.common.presentation.model.SmartAdsType
import com.raltalor.android.common.presentation.model.Video
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.smartadserver.android.instreamsdk.adrules.SVSAdRule
import com.smartadserver.android.instreamsdk.adrules.SVSAdRuleData
import com.smartadserver.android.instreamsdk.model.adplayerconfig.SVSAdPlayerConfiguration
import com.smartadserver.android.instreamsdk.model.contentdata.SVSContentData
import app.ads.manager.AdManager
import java.lang.ref.WeakReference

@SuppressLint("ViewConstructor")
class AdVideoPlayer(
    context: Context,
    val container: FrameLayout

) : View(context) {

    interface PlaybackListener {
        fun onPlaybackEnded()
    }

    private var video: Video? = null

    private var playerView: PlayerView? = null

    private var player: SimpleExoPlayer? = null

    private var listener: PlaybackListener? = null

    private var adManager: AdManager? = null

    private var adManagerStarted = false

    /**
     * Held weakly so this object does not keep the container alive; adding and removing views are
     * skipped once it has been collected.
     */
    private val containerRef = WeakReference(container)

    fun load(video: Video, type: SmartAdsType?) {
        this.video = video
        // Without an ads type no AdManager is created, so playback later starts at once and no ads
        // are started.
        type?.let {
            val timeline: Array<SVSAdRule> = arrayOf(
                SVSAdRule(
                    0, -1, arrayOf(
                    SVSAdRuleData.createPreroll(
                        1, 120000
                    )
                ), 0
                )
            )
            val config = SVSAdPlayerConfiguration()
            val contentData = SVSContentData.Builder().build()
            adManager = AdManager(
                context,
                it.getVideoPlacement(),
                timeline,
                config,
                contentData
            )
        }
    }

    fun play() = startPlayback(0)

    fun startPlayback(videoPosition: Long) {
        video?.let {
            // Each call builds a fresh PlayerView and player, sized to fill the container with the
            // video fitted inside it at its own ratio.
            playerView = PlayerView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            }
            val dataSourceFactory = DefaultDataSourceFactory(context, Util.getUserAgent(context, "SportsApp"))
            player = SimpleExoPlayer.Builder(context)
                .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory)).build()
            playerView?.setPlayer(player)
            player?.setMediaItem(
                MediaItem.Builder().setUri(Uri.parse(it.fullUrl ?: "")).build()
            )
            player?.prepare()
            // Index 0 places the player view behind any children the container already has.
            containerRef.get()?.addView(playerView, 0)
            player?.run {
                setPlayerListener(this)
                // With an AdManager present the content is prepared but left paused here; without
                // one it plays as soon as it is ready.
                playWhenReady = adManager == null
                seekTo(videoPosition)
            }
        }
    }
    @SuppressLint("UnsafeOptInUsageError", "UnsafeExperimentalUsageError")
    private fun setPlayerListener(player: SimpleExoPlayer) {
        player.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // Ads start on the first READY state only; adManagerStarted stays true until
                // releaseAds clears it.
                if (playbackState == Player.STATE_READY && !adManagerStarted) {
                    startAds()
                }
                if (playbackState == Player.STATE_ENDED) {
                    listener?.onPlaybackEnded()
                    // Rewinding and pausing leaves the player ready to replay from the start, and
                    // the ad manager is reset alongside.
                    player.seekTo(0)
                    player.playWhenReady = false
                    adManager?.reset()
                }
                // Keep the screen on only while playback is active.
                playerView?.keepScreenOn = !(playbackState == Player.STATE_ENDED || playbackState == Player.STATE_IDLE) && playWhenReady
            }
        })
    }
    fun pause() {
        playerView?.player?.playWhenReady = false
    }

    fun release() {
        // Pauses before tearing down; video and listener are cleared, so a later startPlayback
        // does nothing until load runs again.
        pause()
        releaseAds()
        video = null
        listener = null
    }

    /**
     * Reads through the view's player, so it returns 0 before playback starts and after releaseAds
     * has detached the player.
     */
    fun getCurrentPosition() = playerView?.player?.currentPosition ?: 0L

    fun setVideoPlayerListener(listener: PlaybackListener) {
        this.listener = listener
    }

    private fun releaseAds() {
        // Ads are paused and then destroyed, and the started flag is cleared so a newly loaded
        // AdManager can start again.
        adManager?.run {
            pauseAds()
            destroy()
        }
        adManager = null
        adManagerStarted = false
        playerView?.run {
            player?.run {
                release()
            }
            setPlayer(null)
        }
        // Each SVSAdPlayerView child is removed from the container along with the player view.
        containerRef.get()?.run {
            children.forEach {
                if (it is com.smartadserver.android.instreamsdk.ui.SVSAdPlayerView) {
                    removeView(it)
                }
            }
            removeView(playerView)
        }
    }
    @SuppressLint("UnsafeOptInUsageError", "UnsafeExperimentalUsageError")
    private fun startAds() {
        adManager?.run {
            if (!adManagerStarted) {
                // The flag is set before start, so later READY events skip this call.
                adManagerStarted = true
                // The adapter hands the ad manager the content player, its view and the container.
                start(
                    ExoPlayerAdapter(player, playerView, container, false)
                )
            }
        }
    }
}
