package ad.adbreak.event;

import ad.adbreak.AdBreakType;

/**
 * The SVSAdBreakEvent holds informations regarding an event of its ad break.
 */
public class AdBreakEvent {
    /** Type of the current ad break */
    private AdBreakType adBreakType;

    /** Event type of this event */
    private int eventType;

    /**
     * Event message associated with this event.
     */
    private String message;

    /**
     * Number of ads played so far for this ad break.
     */
    private int adsPlayed = 0;

    /**
     * Playback time of the ad being played when the event occurred.
     */
    private long playbackTime = 0;

    /**
     * Fields are stored exactly as given, with no checks. adsPlayed counts ads played so far in
     * this break.
     */
    public AdBreakEvent(AdBreakType adBreakType, int eventType, String message, int adsPlayed, long playbackTime) {
        this.eventType = eventType;
        this.adBreakType = adBreakType;
        this.message = message;
        this.adsPlayed = adsPlayed;
        this.playbackTime = playbackTime;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // Null fields print as "null" through string concatenation. Only message has a getter; the
        // other fields are exposed through this text alone.
        return "SVSAdBreakEvent (" +
                "ad break type:" + adBreakType +
                " event type:" + eventType +
                " message:" + message +
                " ads played:" + adsPlayed +
                " adPlaybacktime:" + playbackTime +
                ")";
    }
}
