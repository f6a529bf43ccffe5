/*
 * Shows a single image or video full screen, chosen by the extras of the launching intent;
 * "image_url" wins over "video" when both are set. The intent also holds the playback state:
 * onPause writes the player's current position back into "video_position" and releases the player,
 * and onResume builds a new player from the same extras. That is how a video picks up where it
 * stopped after the activity comes back. The companion starters set the extra keys that onCreate
 * and onResume read, so they are the expected way to open this screen.
 */
package com.raltalor.android.common.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.raltalor.android.RaltalorApplication
import com.raltalor.android.binding.FullScreenBinding
import com.raltalor.android.common.presentation.model.Video
import com.raltalor.android.common.view.customviews.image.DraweeImageView
import com.raltalor.android.common.view.customviews.media.AdVideoPlayer
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.logScreenView
import com.facebook.drawee.backends.pipeline.Fresco
import dagger.android.AndroidInjection

class FullScreenActivity : AppCompatActivity() {

    /**
     * Null whenever no video is playing: for image content, and between onPause and the next
     * onResume.
     */
    private var videoPlayer: AdVideoPlayer? = null
    private val binding: FullScreenBinding by lazy(LazyThreadSafetyMode.NONE) {
        FullScreenBinding.inflate(layoutInflater)
    }

    private fun showImage(imageUrl: String?) {
        Log.d("FullScreenActivity", "Loading $imageUrl")
        val container = binding.fullScreenContainer
        val imageView = DraweeImageView(this)
        imageView.controller = Fresco.newDraweeControllerBuilder().setUri(imageUrl).setOldController(imageView.controller).build()
        // Index 0 puts the image below the container's other children, so views from the layout
        // stay drawn on top of it.
        container.addView(imageView, 0)
    }

    private fun showVideo(video: Video, startPosition: Long) {
        Log.d("FullScreenActivity", "Loading video ${video.fullUrl}")
        videoPlayer = AdVideoPlayer(applicationContext, binding.fullScreenContainer)
            .apply {
                load(video, null)
                startPlayback(startPosition)
            }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        animateOnFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.closeFull.setOnClickListener { onBackPressed() }
        if (intent.hasExtra("image_url")) {
            showImage(intent.getStringExtra("image_url"))
        } else if (intent.hasExtra("video")) {
            // A "video" extra that is present but reads as null closes the screen instead of
            // showing an empty player.
            val video = intent.getParcelableExtra<Video>("video")
            val startPosition = intent.getLongExtra("video_position", 0)
            if (video != null) {
                showVideo(video, startPosition)
            } else {
                onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        videoPlayer?.release()
        super.onDestroy()
    }

    override fun onPause() {
        // The position is saved into intent rather than a Bundle so onResume can restart at the
        // same spot; e.g. paused at 12000 ms, the rebuilt player starts at 12000.
        videoPlayer?.let { intent.putExtra("video_position", it.getCurrentPosition()) }
        videoPlayer?.release()
        videoPlayer = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // On the first resume onCreate has already built the player, so this branch only runs
        // after a pause has released it.
        if (videoPlayer == null && !intent.hasExtra("image_url")) {
            intent.getParcelableExtra<Video>("video")?.let { showVideo(it, intent.getLongExtra("video_position", 0)) }
        }
        logScreenView((applicationContext as RaltalorApplication).analytics, "full_screen")
    }

    companion object {
        fun startWithImage(activity: Activity, imageUrl: String) = activity.run {
            // A negative request code means no result is delivered back to the caller.
            startActivityForResult(Intent(activity, FullScreenActivity::class.java).apply {
                putExtra("image_url", imageUrl)
            }, -1, null)
            animateOnStart()
            animateOnStart()
        }

        fun startWithVideo(activity: Activity, video: Video, startPosition: Long) = activity.run {
            startActivityForResult(Intent(activity, FullScreenActivity::class.java).apply {
                putExtra("video", video)
                putExtra("video_position", startPosition)
            }, -1, null)
            animateOnStart()
            animateOnStart()
        }
    }
}
