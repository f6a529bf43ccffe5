/*
 * Adapts an ExoPlayer to the VideoPlayer interface and keeps the video view and container with it.
 * Playback commands are posted without waiting, visibility changes go to the main thread, and the
 * getters block the caller until the player's looper has answered.
 */
package com.raltalor.android.common.view.customviews.media;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ExoPlayer;

import sdk.ads.player.VideoPlayer;

import java.util.concurrent.Callable;

public class ExoPlayerAdapter implements VideoPlayer {

    private ExoPlayer player;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private Handler playbackHandler;
    private View videoView;
    private ViewGroup container;
    private boolean isLive;

    public ExoPlayerAdapter(ExoPlayer player, View videoView, ViewGroup container, boolean isLive) {
        // Reuses the main handler when the player runs on the main looper, so view and player work
        // then share one queue and run in the order posted.
        playbackHandler = player.getApplicationLooper() == Looper.getMainLooper() ? mainHandler : new Handler(player.getApplicationLooper());

        this.player = player;
        this.videoView = videoView;
        this.container = container;
        this.isLive = isLive;
    }

    // Runs the callable on the player's thread and blocks until it is done; yields null if the callable threw.
    private <V> V runOnPlaybackThread(final Callable<V> callable) {
        // A one-slot array lets the anonymous Runnable hand its result back, since a captured
        // local cannot be reassigned.
        final Object[] result = new Object[1];
        Runnable runnable =
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            result[0] = callable.call();
                        } catch (Exception e) {
                            // Ignore.
                        }
                        synchronized (this) {
                            notify();
                        }
                    }
                };
        // Running inline on the player's own looper avoids posting to the queue this thread serves
        // and then waiting on it forever.
        if (Looper.myLooper() == playbackHandler.getLooper()) {
            runnable.run();
        } else {
            // The lock is held across both post and wait, so the runnable's notify cannot run
            // until wait has released the monitor, and no wake-up is lost.
            synchronized (runnable) {
                playbackHandler.post(runnable);
                try {
                    // On interruption the method carries on and returns whatever result[0] holds,
                    // which is null if the callable has not finished.
                    runnable.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        @SuppressWarnings("unchecked")
        V returnValue = (V) result[0];
        return returnValue;
    }

    private void showVideo() {
        videoView.setVisibility(View.VISIBLE);
    }

    private void startPlayback() {
        player.setPlayWhenReady(true);
    }

    private void pausePlayback() {
        player.setPlayWhenReady(false);
    }

    private void hideVideo() {
        videoView.setVisibility(View.INVISIBLE);
    }

    private Long fetchDuration() throws Exception {
        return player.getDuration();
    }

    private Long fetchPosition() throws Exception {
        return player.getCurrentPosition();
    }

    private Boolean fetchIsPlaying() throws Exception {
        return player.isPlaying();
    }

    @Override
    public long getDuration() {
        // A live stream reports -1 without consulting the player.
        return this.isLive ? -1 : runOnPlaybackThread(this::fetchDuration);
    }

    @Override
    public ViewGroup getVideoContainer() {
        return container;
    }

    @Override
    public void play() {
        // With one shared looper the view is made visible before playback starts; with two loopers
        // the posts are not ordered against each other.
        mainHandler.post(this::showVideo);
        playbackHandler.post(this::startPlayback);
    }

    @Override
    public void pause() {
        playbackHandler.post(this::pausePlayback);
        mainHandler.post(this::hideVideo);
    }

    @Override
    public long getCurrentPosition() {
        return runOnPlaybackThread(this::fetchPosition);
    }

    @Override
    public boolean isPlaying() {
        return runOnPlaybackThread(this::fetchIsPlaying);
    }
}
