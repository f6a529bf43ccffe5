/*
 * Player operations the ad code uses: position, duration, container and playback control.
 */
package sdk.ads.player;

import android.view.ViewGroup;

public interface VideoPlayer {
    long getCurrentPosition();

    long getDuration();

    ViewGroup getVideoContainer();

    boolean isPlaying();

    void pause();

    void play();
}
