package com.smartadserver.android.instreamsdk.adplayer;

import com.smartadserver.android.instreamsdk.model.adobjects.SVSAdObject;

/**
 * Internal interface to control an ad player
 */
public interface AdPlayer {

    /**
     * Start a given ad with a deadline. After the deadline all attempts to display the ad should be
     * cancelled with an error.
     *
     * @param ad The ad to display
     * @param deadline The timeout date after which the start failed (unix time in milliseconds)
     */
    void start(final SVSAdObject ad, final long deadline);

    /**
     * Put the player on stand by, and release its resources if releaseResources is true.
     */
    void reset(final boolean releaseResources);

    /**
     * Register a listener for playback events. ExoAdPlayer keeps listeners in a set, so adding the
     * same listener twice notifies it only once. VpaidAdPlayer drops listeners. There is no
     * removal, so a listener stays registered for the player's lifetime.
     */
    void addListener(AdPlaybackEvent.PlaybackEventListener listener);

    /**
     * Resume the current ad
     */
    void resume();

    /**
     * Return the current player position in milliseconds
     *
     * @return the current player position in milliseconds
     */
    long getCurrentPosition();

    /**
     * Get the player viewport height.
     *
     * @return the player viewport height
     */
    float getPlayerHeight();

    /**
     * Get the player viewport width.
     *
     * @return the player viewport width
     */
    float getPlayerWidth();

    /**
     * Return the total time(length) of the current playable media
     *
     * @return the total time of the current playable media.
     */
    long getTotalTime();

    /**
     * Return the current playing status.
     *
     * @return true if the video is currently played.
     */
    boolean isPlaying();

    /**
     * Pause the current ad
     */
    void pause();

    /**
     * Mute the audio.
     *
     * @param mute will mute the audio. false will restore the previous volume value.
     */
    void setMuted(boolean mute);

    /**
     * Adjusts the audio volume.
     *
     * @param value audio volume
     */
    void setVolumeLevel(float value);

    /**
     * Stop the current ad.
     */
    void stop();
}
