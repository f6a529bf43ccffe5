/*
 * Turns a list of VAST tracking events into the trackables this provider returns, giving each
 * event a millisecond offset derived from the video duration. The constructor does all the work
 * once, through buildEvents, and getTrackables then returns that same list. The offset is written
 * into the passed VastTrackingEvent objects themselves, so callers who share those objects see the
 * new offsets.
 */
package com.smartadserver.android.coresdk.vast;

import java.util.ArrayList;
import java.util.List;

import app.tracking.Trackable;
import app.tracking.TrackableProvider;

import com.smartadserver.android.coresdk.util.TimeUtils;
import com.smartadserver.android.coresdk.util.VideoEvent;

/**
 * Provides VAST tracking events as trackables, with their offsets resolved against the video duration.
 */

public class TrackingEventCollection implements TrackableProvider {

    private ArrayList<Trackable> trackingEvents;

    public TrackingEventCollection(List<VastTrackingEvent> trackingEvents, long videoDuration) {
        this.trackingEvents = buildEvents(trackingEvents, videoDuration);
    }

    private ArrayList<Trackable> buildEvents (List<VastTrackingEvent> vastTrackingEvents, long videoDuration) {
        ArrayList<Trackable> trackingEvents = new ArrayList<>();
        for (VastTrackingEvent event : vastTrackingEvents) {
            // Resets the offset first, so an event of an unrecognised type with no offset
            // attribute ends up with -1.
            event.setOffsetMillis(-1);
            // Events whose name maps to no VideoEvent skip the switch and keep -1 unless they
            // carry an offset attribute.
            VideoEvent eventType = VideoEvent.enumValueFromEventName(event.getEvent());
            if (eventType != null) {
                switch (eventType) {
                    case START: {
                        event.setOffsetMillis(TimeUtils.parsePercentageOffset("0%", videoDuration));
                        break;
                    }
                    case FIRST_QUARTILE: {
                        event.setOffsetMillis(TimeUtils.parsePercentageOffset("25%", videoDuration));
                        break;
                    }
                    case MIDPOINT: {
                        event.setOffsetMillis(TimeUtils.parsePercentageOffset("50%", videoDuration));
                        break;
                    }
                    case THIRD_QUARTILE: {
                        event.setOffsetMillis(TimeUtils.parsePercentageOffset("75%", videoDuration));
                        break;
                    }
                    // This is the last case, so leaving out the break changes nothing.
                    case COMPLETE: {
                        event.setOffsetMillis(TimeUtils.parsePercentageOffset("100%", videoDuration));
                    }
                }
            }

            // This runs after the switch, so an explicit offset attribute overrides the percentage
            // set for that event type.
            if (event.getOffset() != null) {
                event.setOffsetMillis(TimeUtils.parseOffsetMillis(event.getOffset(), videoDuration));
            }
            // Every event is added, including those whose offset is still -1.
            trackingEvents.add(event);
        }

        return trackingEvents;
    }

    @Override
    public ArrayList<Trackable> getTrackables() {
        // Returns the internal list itself, so changes a caller makes to it change this provider's
        // contents.
        return trackingEvents;
    }
}
