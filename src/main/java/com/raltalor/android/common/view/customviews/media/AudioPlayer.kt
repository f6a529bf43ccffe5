/*
 * Plays the audio of a Video through an ExoPlayer view held in an inflated layout. loadVideo
 * stores the video, and startPlayback releases any previous player before building a fresh
 * SimpleExoPlayer, so the view holds at most one player. A listener rewinds and pauses at the end
 * and keeps the screen on only during requested, active playback. stop pauses and then releases
 * the player.
 */
package com.raltalor.android.common.view.customviews.media

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.raltalor.android.R
import com.raltalor.android.binding.AudioPlayerBinding
import com.raltalor.android.common.presentation.model.Video
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray

class AudioPlayer @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    private var video: Video? = null
    private val binding = AudioPlayerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Releases the player before detaching it; with no player attached, only the null assignment
     * has any effect.
     */
    private fun releasePlayer() {
        binding.player.player?.release()
        binding.player.player = null
    }

    fun loadVideo(video: Video, forcePlay: Boolean) {
        this.video = video
        startPlayback(forcePlay)
    }

    fun startPlayback(forcePlay: Boolean) {
        // Does nothing until loadVideo has stored a video.
        video?.let { video ->
            releasePlayer()
            SimpleExoPlayer.Builder(context).build().let { player ->
                binding.player.player = player
                player.setMediaItem(MediaItem.fromUri(Uri.parse(video.fullUrl ?: "")))
                player.prepare()
                // forcePlay decides whether playback starts as soon as the player is prepared.
                player.setPlayWhenReady(forcePlay)
                player.addListener(object : Player.EventListener {
                    override fun onIsLoadingChanged(value: Boolean) {
                    }

                    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                        if (playbackState == Player.STATE_ENDED) {
                            // On end, seeks back to the start and clears play-when-ready, leaving
                            // the track paused at its beginning.
                            player.seekTo(0)
                            player.setPlayWhenReady(false)
                        }
                        // The screen stays on only when the state is buffering or ready and
                        // playback is requested. For example, READY with playWhenReady false turns
                        // it off.
                        binding.player.keepScreenOn = !(playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED) && playWhenReady

                    }

                    override fun onRepeatModeChanged(value: Int) {}

                    override fun onSeekProcessed() {}

                    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {}

                    override fun onPositionDiscontinuity(value: Int) {}

                    override fun onPlayerError(error: ExoPlaybackException) {}

                    override fun onShuffleModeEnabledChanged(value: Boolean) {}

                    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

                    override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {}
                })
            }
        }
    }

    fun stop() {
        pause()
        releasePlayer()
    }

    fun pause() {
        binding.player.player?.setPlayWhenReady(false)
    }
    fun setPlayerBackgroundColor(color: Int) {
        binding.player.setBackgroundResource(color)
        // The value is applied as a background resource id to the player and to its controls
        // container, which is looked up by id; the !! throws if that view is absent.
        binding.player.findViewById<LinearLayout>(R.id.exoControlsParent)!!
                .setBackgroundResource(color)
    }
}
