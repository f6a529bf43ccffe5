/*
 * Plays one ad media file at a time through an ExoPlayer inside a FrameLayout, and turns player
 * callbacks and a periodic timer into numbered AdPlaybackEvent notifications for registered
 * listeners. start resets earlier state, builds a progressive media source and posts prepare to
 * the main thread, while a Timer task fails the ad if it is not ready by the deadline. The player
 * listener sets ready on the first ready state, reveals the view and starts playback, then maps
 * pause, resume, end and error transitions to events. While playing, a ProgressMonitorTask samples
 * the position every 250 ms to report progress and stalls. Player and ad state are guarded by the
 * instance monitor, the monitor task by a separate lock.
 */
package com.smartadserver.android.instreamsdk.adplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.smartadserver.android.coresdk.util.SdkUtils;
import com.smartadserver.android.instreamsdk.model.adobjects.SVSAdObject;

import sdk.ads.player.ViewResourceIds;
import app.preferences.DefaultPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The ExoAdPlayer is responsible to display non-VPAID ads using Exoplayer.
 */
public class ExoAdPlayer extends FrameLayout implements AdPlayer {

    private static final String LOG_TAG = ExoAdPlayer.class.getSimpleName();

    /**
     * Interval in ms between two playback progress event
     */
    private static int PROGRESS_INTERVAL_MS = 250;

    /**
     * Duration in ms of a stall before player warning
     */
    private static int STALL_WARNING_MS = 3000;

    /**
     * Duration in ms of a stall before player timeout error
     */
    private static int STALL_TIMEOUT_MS = 30000;

    PlayerView playerView;
    SimpleExoPlayer player;

    private Timer progressTimer;
    private ProgressMonitorTask progressMonitor;

    /**
     * Holds -1 until start seeds it from the media file's getFileSize() floored at 0; the first
     * ready state then overwrites it with player.getDuration().
     */
    private long duration = -1;

    SVSAdObject currentAd = null;
    /**
     * Absolute deadline in epoch milliseconds; it is copied into the duration slot of every event
     * this class sends.
     */
    long deadline = -1;
    /**
     * Set once the player first reaches state 3 for the current ad; it gates pause and resume,
     * turns the deadline task into a no-op and is cleared by reset.
     */
    private boolean ready = false;
    /**
     * Set by pause(); it tells the state listener that a non-playing ready state came from the
     * client (type 4) and that a later playing state is a resume (type 6).
     */
    private boolean pausedByClient = false;

    private Set<AdPlaybackEvent.PlaybackEventListener> listeners = new HashSet<>();

    /**
     * -1 means not muted; any other value is the volume to restore on unmute.
     */
    float savedVolume = -1.0f;

    private MediaSource mediaSource;

    /**
     * Guards only progressMonitor; player and ad state use the ExoAdPlayer.this monitor instead.
     */
    private Object lock = new Object();

    public ExoAdPlayer(Context context) {
        super(context);
        initPlayer(context);
    }

    /**
     * Delivery is synchronous on the calling thread, which is the main thread for events raised
     * from player callbacks or posted runnables.
     */
    private void notifyListeners(AdPlaybackEvent event) {
        for (AdPlaybackEvent.PlaybackEventListener listener : listeners) {
            listener.onEvent(event);
        }
    }

    /**
     * Simple progress monitor, to detect stalls and report playback progress
     */
    private class ProgressMonitorTask extends TimerTask {

        /**
         * Starting at -1 makes the first sample count as progress; a fresh task is built on each
         * enable, so both stall flags start false again.
         */
        long lastPosition = -1;
        long lastProgressTime = -1;
        boolean stallWarned = false;
        boolean stallTimedOut = false;

        boolean cancelled = false;

        /**
         * After a seek, forgetting the last sample makes the next tick count as progress and
         * restarts the stall clock, so time before the seek is not counted as a stall.
         */
        private void resetProgress(){
            lastPosition = -1;
            lastProgressTime = -1;
        }

        @Override
        public boolean cancel() {
            // A tick already posted to the main handler can still run after cancel; the flag
            // checked there drops it.
            cancelled = true;
            return super.cancel();
        }

        @Override
        public void run() {
            // The timer thread only posts; sampling runs on the main thread, where the player is
            // driven.
            SdkUtils.getMainHandler().post(new Runnable() {

                @Override
                public void run() {
                    synchronized (ExoAdPlayer.this) {
                        if (player == null) {
                            return;
                        }

                        if(cancelled || player == null){
                            return;
                        }

                        long progress = player.getCurrentPosition();
                        long now = System.currentTimeMillis();

                        // Worked example: ticks come every 250 ms; if the position last moved at
                        // t=0 and is unchanged at t=3250, stallDuration 3250 > 3000 sends type 5
                        // once, and past 30000 type 2 is sent once.
                        if (progress == lastPosition) {
                            // Looks like we are stalled
                            long stallDuration = now - lastProgressTime;

                            if (stallDuration > STALL_WARNING_MS) {

                                if (!stallWarned) {
                                    notifyListeners(new AdPlaybackEvent(5, currentAd, deadline, progress));
                                    stallWarned = true;
                                }

                                if (stallDuration > STALL_TIMEOUT_MS) {
                                    if (!stallTimedOut) {
                                        stallTimedOut = true;
                                        notifyListeners(new AdPlaybackEvent(2, currentAd, deadline, progress));
                                    }
                                }
                            }
                        } else {
                            // Updated only when the position moves, so stallDuration measures time
                            // since the last movement.
                            lastProgressTime = now;
                            // Recovering from a warned stall sends type 6 before the regular type
                            // 7 progress event.
                            if (stallWarned) {
                                stallWarned = false;
                                notifyListeners(new AdPlaybackEvent(6, currentAd, deadline,progress));
                            }
                            notifyListeners(new AdPlaybackEvent(7, currentAd, deadline,progress));
                        }

                        lastPosition = progress;
                    }
                }});
        }
    }

    /**
     * Enabling while a task runs, or disabling while none does, changes nothing. Disabling drops
     * the task because a cancelled TimerTask cannot be scheduled again, so the next enable builds
     * a new one.
     */
    private void setMonitorProgressEnabled(boolean enabled) {

        synchronized (lock){

            if (progressMonitor != null && !enabled) {
                progressMonitor.cancel();
                progressMonitor = null;
            }
            else if (progressMonitor == null && enabled) {
                progressMonitor = new ProgressMonitorTask();

                try {
                    // Once reset(true) has cancelled progressTimer, scheduling throws
                    // IllegalStateException; it is swallowed, so monitoring silently stays off.
                    progressTimer.scheduleAtFixedRate(progressMonitor, PROGRESS_INTERVAL_MS, PROGRESS_INTERVAL_MS);
                } catch (Exception ignored) {

                }
            }
        }
    }

    private void initPlayer(Context context) {
        // Inflated without a parent; addView below supplies the layout params.
        playerView = (PlayerView) LayoutInflater.from(context).inflate(ViewResourceIds.svs_simple_video_player, null);
        playerView.setUseController(false);

        // Zero height keeps the video hidden until the ready branch switches it to WRAP_CONTENT.
        addView(playerView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));

        player = new SimpleExoPlayer.Builder(context).build();
        playerView.setPlayer(player);

        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                DefaultPreferences.getInstance2().debug(LOG_TAG,"Exoplayer onPlayerStateChanged: playWhenReady:" + playWhenReady + " playbackState:" + playbackState);

                // Snapshot taken so a concurrent reset or error clearing currentAd cannot change
                // the ad reported below; with no ad, callbacks are ignored.
                final SVSAdObject ad = currentAd;
                if (ad == null)
                    return;

                if (!ready) {
                    // In ExoPlayer's Player constants 1 is idle, 3 is ready and 4 is ended; before
                    // ready, only reaching state 3 matters here.
                    if (playbackState == 3 && !ready) {

                        synchronized (ExoAdPlayer.this) {
                            // A stop or reset may have landed between the callback and taking the
                            // lock.
                            if (player == null || player.getPlaybackState() == 1)
                                return;

                            duration = player.getDuration();
                            ready = true;

                            // If the deadline is still ahead, the view is revealed, playback
                            // starts and type 0 is sent; if it has passed, type 1 is sent and
                            // nothing plays.
                            if(((deadline - System.currentTimeMillis()) > 0) ) {
                                SdkUtils.getMainHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ViewGroup.LayoutParams params = playerView.getLayoutParams();
                                        params.height = LayoutParams.WRAP_CONTENT;
                                        playerView.setLayoutParams(params);
                                        setVisibility(VISIBLE);
                                    }
                                });

                                player.setPlayWhenReady(true);
                                notifyListeners(new AdPlaybackEvent(0, ad, deadline,player.getCurrentPosition()));
                            } else {
                                notifyListeners(new AdPlaybackEvent(1, ad, deadline,0));
                            }
                        }
                    }
                } else {
                    synchronized (ExoAdPlayer.this) {

                        if(player == null)
                            return;

                        // After ready: idle stops the monitor, and ended counts only while
                        // playWhenReady is set, sending type 3.
                        if (playbackState == 1) {
                            setMonitorProgressEnabled(false);
                        } else if (playbackState == 4) {

                            if (player.getPlayWhenReady()) {
                                setMonitorProgressEnabled(false);
                                notifyListeners(new AdPlaybackEvent(3, ad, deadline,player.getCurrentPosition()));
                            }
                        } else if (playbackState == 3) {

                            // State 3 covers both playing and paused: pause() clearing
                            // playWhenReady lands in the else branch (type 4), and resume()
                            // setting it lands here and sends type 6.
                            if (playWhenReady) {
                                setMonitorProgressEnabled(true);

                                if (pausedByClient) {
                                    notifyListeners(new AdPlaybackEvent(6, ad, deadline,player.getCurrentPosition()));
                                    pausedByClient = false;
                                }
                            } else {

                                setMonitorProgressEnabled(false);

                                if (pausedByClient) {
                                    notifyListeners(new AdPlaybackEvent(4, ad, deadline,player.getCurrentPosition()));
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException e) {
                final SVSAdObject ad = currentAd;
                if (ad != null) {
                    synchronized (ExoAdPlayer.this) {
                        if (player != null) {
                            long currentPosition = player.getCurrentPosition();

                            // An error at position 0 is reported like a start failure (type 1); a
                            // later error as type 2.
                            if(currentPosition == 0){
                                notifyListeners(new AdPlaybackEvent(1,
                                        ad, deadline,currentPosition));
                            } else {
                                notifyListeners(new AdPlaybackEvent(2,
                                        ad, deadline,currentPosition));
                            }
                        }
                    }
                }

                // Clearing currentAd makes later state callbacks return early until the next
                // start.
                setMonitorProgressEnabled(false);
                currentAd = null;
            }

            @Override
            public void onSeekProcessed() {
                synchronized (lock) {
                    if (progressMonitor != null) {
                        progressMonitor.resetProgress();
                    }
                }
            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {

            }

            @Override
            public void onIsLoadingChanged(boolean isPlaying) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }
        });

        // One timer thread runs both the deadline task and the progress monitor.
        progressTimer = new Timer("SVSNativeVideoAdPlayer progress timer");

    }

    @Override
    public void start(final SVSAdObject ad, final long deadline) {

        // Clears the previous ad's state; its posted player stop is queued before the prepare
        // posted below, so it runs first on the main thread.
        reset(false);

        currentAd = ad;
        this.deadline = deadline;
        duration = Math.max(ad.getMediaFile().getFileSize(), 0);

        final Uri uri = Uri.parse(ad.getMediaFile().getMediaUrl());

        // Worked example: deadline = now + 5000 gives delta 5000, so the deadline task fires 5 s
        // later; a negative delta means the deadline has passed and nothing is prepared.
        int delta = (int) (deadline - System.currentTimeMillis());

        if (delta < 0) {

            final Handler handler = SdkUtils.getMainHandler();
            handler.post(new Runnable() {
                @Override
                public void run() {

                    // Reads currentAd when the runnable runs, not the ad argument.
                    final SVSAdObject ad = currentAd;

                    notifyListeners(new AdPlaybackEvent(1, ad, ExoAdPlayer.this.deadline,0));
                }
            });
        } else {
            // Build the media source.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(playerView.getContext(), System.getProperty("http.agent"));
            ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);

            try {
                // Asks for a minimum loadable retry count of 0; if that throws, the factory keeps
                // its default policy.
                mediaSourceFactory.setLoadErrorHandlingPolicy(new com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy(0));
            } catch (Throwable ignored) {

            }

            mediaSource = mediaSourceFactory.createMediaSource(uri);

            DefaultPreferences.getInstance2().debug(LOG_TAG,"Exoplayer prepare :" + uri);

            SdkUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ExoAdPlayer.this) {
                        if (player != null) {
                            // Prepared on the main thread under the instance monitor, and skipped
                            // if a release already nulled the player.
                            player.prepare(mediaSource);
                        }
                    }
                }
            });

            try {
                progressTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        synchronized (ExoAdPlayer.this) {
                            // Once the player is ready, the deadline no longer applies.
                            if (ready) {
                                return;
                            }

                            final SVSAdObject current = currentAd;
                            // Identity check, so a task left over from an earlier ad cannot stop a
                            // newer one.
                            if (current != null && current == ad) {
                                SdkUtils.getMainHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        stop();
                                        // Position -1 marks a deadline timeout in this type 1
                                        // event.
                                        notifyListeners(new AdPlaybackEvent(1, currentAd, ExoAdPlayer.this.deadline,-1));
                                    }
                                });
                            }
                        }
                    }
                }, delta);
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public void reset(boolean releaseResources) {
        DefaultPreferences.getInstance2().debug(LOG_TAG,"Exoplayer reset");
        // Field clears happen at once on the caller's thread; the player calls below are posted to
        // the main thread.
        setMonitorProgressEnabled(false);
        currentAd = null;
        ready = false;
        pausedByClient = false;

        SdkUtils.getMainHandler().post(new Runnable() {

            @Override
            public void run() {

                synchronized (ExoAdPlayer.this) {
                    if (player != null) {
                        player.setPlayWhenReady(false);
                        player.stop();
                        // After release the player is null, so every method hits its null guard,
                        // and with the timer cancelled this instance cannot prepare media again.
                        if(releaseResources){
                            player.release();
                            player = null;
                            progressTimer.cancel();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void addListener(AdPlaybackEvent.PlaybackEventListener listener) {
        // A HashSet, so adding the same listener twice still delivers each event once.
        listeners.add(listener);
    }

    @Override
    public synchronized void resume() {
        if (ready && player != null) {
            // Re-prepares the existing source without resetting position or state, then resumes
            // playback.
            player.prepare(mediaSource, false, false);
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public long getCurrentPosition() {
        // Local copy so the null check and the call see the same reference even if a release runs
        // meanwhile.
        SimpleExoPlayer currentPlayer = player;
        return currentPlayer != null ? currentPlayer.getCurrentPosition() : -1;
    }

    @Override
    public float getPlayerHeight() {
        return getHeight();
    }

    @Override
    public float getPlayerWidth() {
        return getWidth();
    }

    @Override
    public long getTotalTime() {
        // Last value set by start or the ready callback, or -1 before the first start.
        return duration;
    }

    @Override
    public synchronized boolean isPlaying() {
        // Reports playWhenReady, so it is also true while buffering.
        return player != null && player.getPlayWhenReady();
    }

    @Override
    public synchronized void pause() {
        pausedByClient = true;
        if (ready && player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public synchronized void setMuted(boolean mute) {
        if (player != null) {
            // Worked example: volume 0.8, mute saves 0.8 and sets 0; a second mute is ignored so
            // the saved 0.8 survives; unmute restores 0.8 and resets savedVolume to -1.
            if (savedVolume == -1.0f && mute) {
                savedVolume = player.getVolume();
                player.setVolume(0.0f);
            } else if (savedVolume >= 0.0f && !mute) {
                player.setVolume(savedVolume);
                savedVolume = -1.0f;
            }
        }
    }

    @Override
    public synchronized void setVolumeLevel(float value) {
        // While muted the new level is only stored for unmute; e.g. muted, setVolumeLevel(0.5),
        // then unmute sets 0.5.
        if (savedVolume >= 0.0f) {
            savedVolume = value;
        } else{
            if(player != null){
                player.setVolume(value);
            }
        }
    }

    @Override
    public synchronized void stop() {
        if (player != null) {
            // Stops the player only; ready, currentAd and the monitor are left as they are, unlike
            // reset.
            player.stop();
        }
    }
}
