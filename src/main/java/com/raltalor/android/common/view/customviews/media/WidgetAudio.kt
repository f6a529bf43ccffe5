/*
 * Switches one audio slot between a transcoding notice, a placeholder with a play button, and the
 * real AudioPlayer. Setting video stops playback and shows the notice unless the status is READY;
 * a READY video shows the placeholder instead. Tapping play hides the placeholder, shows the
 * player and loads the mapped video with playback forced on. resetPlayer returns a READY video to
 * the placeholder state.
 */
package com.raltalor.android.common.view.customviews.media

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.raltalor.android.binding.WidgetAudioBinding
import com.raltalor.android.common.presentation.model.VideoPresentation
import com.raltalor.android.common.presentation.model.VideoPresentation.VideoStatus
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.visible

class WidgetAudio @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    var video: VideoPresentation? = null
        set(value) {
            field = value
            value?.let {
                binding.audioPlayer.stop()
                if (value.status != VideoStatus.READY) {
                    binding.audioTranscoding.visible()
                    binding.audioPlayer.gone()
                    binding.audioFooPlayer.root.gone()
                } else {
                    binding.audioFooPlayer.root.visible()
                    binding.audioTranscoding.gone()
                    binding.audioPlayer.gone()
                }
            }
        }

    private fun playVideo(video: VideoPresentation?, forcePlay: Boolean) {
        video?.let {
            binding.audioPlayer.visible()
            binding.audioFooPlayer.root.gone()
            binding.audioTranscoding.gone()
            binding.audioPlayer.loadVideo(it.mapToCustomVideo(), forcePlay)
        }
    }

    /**
     * Property initialisers run in declaration order before init, so binding exists when the click
     * listener is attached below.
     */
    private val binding = WidgetAudioBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.audioFooPlayer.playButton.setOnClickListener {
            playVideo(video, true)
        }
    }

    fun setControlsLayout(newGravity: Int, left: Int, top: Int, right: Int, bottom: Int) {
        // The cast targets FrameLayout.LayoutParams, inherited here as LayoutParams, so it throws
        // if rootContainer carries any other kind of parameters.
        val params = binding.rootContainer.layoutParams as LayoutParams
        params.gravity = newGravity
        params.setMargins(left, top, right, bottom)
    }

    fun resetPlayer() {
        if (video?.status == VideoStatus.READY) {
            binding.audioFooPlayer.root.visible()
            binding.audioPlayer.apply {
                this.stop()
                gone()
            }
        }
    }
    fun setPlayerBackgroundColor(color: Int) {
        binding.audioPlayer.setPlayerBackgroundColor(color)
        binding.audioFooPlayer.layout.setBackgroundResource(color)
    }
}
