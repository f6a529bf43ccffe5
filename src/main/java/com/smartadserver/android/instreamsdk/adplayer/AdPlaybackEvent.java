package com.smartadserver.android.instreamsdk.adplayer;

import com.smartadserver.android.instreamsdk.model.adobjects.SVSAdObject;

/**
 * Value object built by the players. Its fields are set only in the constructor.
 */
public class AdPlaybackEvent {

    public interface PlaybackEventListener {
        void onEvent(AdPlaybackEvent event);
    }

    private int type;
    private final long position;
    private long duration;
    private SVSAdObject ad;

    /**
     * The deadline argument is stored as duration and returned by getDuration. Position is in
     * milliseconds; players pass 0 or -1 where no real position applies.
     */
    public AdPlaybackEvent(int type, SVSAdObject ad, long deadline, long position) {
        this.type = type;
        this.ad = ad;
        this.position = position;
        this.duration = deadline;
    }

    /**
     * Get the description of the Ad responsible for the event
     *
     * @return the Ad
     */
    public SVSAdObject getAd() {
        return ad;
    }

    /**
     * Get the timeout date for the ad. After this date no more response from the ad is expected.
     *
     * @return the timeout date.
     */
    public long getDuration() {
        return duration;
    }

    /**
     * Get the current position in milliseconds of the player for the given media.
     *
     * @return the current position in milliseconds of the player for the given media.
     */
    public long getPosition() {
        return position;
    }

    /**
     * Get the type of the event.
     *
     * @return the type of the event.
     */
    public int getType() {
        return type;
    }
}
