/*
 * Holds one VAST tracking event as a timed trackable: its event name, an optional offset string,
 * and a URL taken from the trimmed text content. getDelay returns offsetMillis, which stays 0
 * until setOffsetMillis is called; TrackingEventCollection sets it to -1 or to a value resolved
 * from the video duration. isOneShot returns a flag computed once by the constructors from the
 * event name. Metric nodes go through fromNode, which returns null when the metric is missing or
 * unsupported.
 */
package com.smartadserver.android.coresdk.vast;

import org.w3c.dom.Node;

import app.tracking.TimedTrackable;

import com.smartadserver.android.coresdk.util.EventType;
import com.smartadserver.android.coresdk.util.VideoEvent;
import com.smartadserver.android.coresdk.util.logging.Logger;

/**
 * VAST event XML node representation.
 */
public class VastTrackingEvent implements TimedTrackable {

    /**
     * Decided once in each constructor and returned by isOneShot.
     */
    private boolean consumable;

    /**
     * A long field defaults to 0, so getDelay returns 0 for an event that never went through
     * TrackingEventCollection.
     */
    private long offsetMillis;
    private String event,offset,content;
    private static final String logTag = "q";

    @Override
    public long getDelay() {
        return (this.offsetMillis);
    }

    @Override
    public String getEvent() {
        return (this.event);
    }

    @Override
    public String getUrl() {
        return (this.content);
    }

    @Override
    public boolean isOneShot() {
        return (this.consumable);
    }



    public String getOffset() {
        return offset;
    }

    public void setOffsetMillis(long offsetMillis) {
        this.offsetMillis = offsetMillis;
    }


    public VastTrackingEvent(Node node) {
        // The event attribute is read without a null check, so the node must carry it.
        event = node.getAttributes().getNamedItem("event").getNodeValue();

        // Offset is optional and stays null when absent, which makes TrackingEventCollection keep
        // the offset derived from the event type.
        if(node.getAttributes().getNamedItem("offset") != null) {
            offset = node.getAttributes().getNamedItem("offset").getNodeValue();
        }

        content = node.getTextContent().trim();

        consumable = isConsumableEvent(event);
    }

    /**
     * Returns whether the given event is consumable, either as a video event or as a metric.
     * Events that are neither consumable nor non consumable are logged and treated as non consumable.
     */
    private boolean isConsumableEvent(String event) {
        boolean isConsumable = false;

        VideoEvent internalEventType = VideoEvent.enumValueFromEventName(event);
        EventType metric = EventType.enumValueFromMetricName(event);

        // The same name is looked up both as a video event and as a metric; a match in either
        // consumable set makes the event one-shot.
        if (VideoEvent.CONSUMABLE_EVENTS.contains(internalEventType) || EventType.CONSUMABLE_EVENTS.contains(metric)) {
            isConsumable = true;
        } else if (!VideoEvent.NON_CONSUMABLE_EVENTS.contains(internalEventType) && !EventType.NON_CONSUMABLE_EVENTS.contains(metric)) {
            Logger.getInstance().debug(logTag, "Event " + event + " is neither consumable nor nonconsumable! It has been assumed as non consumable.");
        }

        return isConsumable;
    }

    /**
     * Lets fromNode drop metrics whose name is not in EventType.SUPPORTED_EVENTS.
     */
    private static boolean isSupportedMetric(String metricName) {
        EventType eventType = EventType.enumValueFromMetricName(metricName);
        return EventType.SUPPORTED_EVENTS.contains(eventType);
    }

    public VastTrackingEvent (String event, String offset, String content) {
        this.event = event;
        this.offset = offset;
        this.content = content;

        this.consumable = isConsumableEvent(event);
    }

    /**
     * Returns null when the node has no name attribute or the metric is unsupported, so callers
     * must check for null. The offset passed is null.
     */
    static VastTrackingEvent fromNode(Node metricNode) {
        Node name = metricNode.getAttributes().getNamedItem("name");
        VastTrackingEvent vastTrackingEvent = null;
        if (name != null) {
            String eventName = name.getNodeValue();
            String url = metricNode.getTextContent().trim();
            if (isSupportedMetric(eventName)) {
                vastTrackingEvent = new VastTrackingEvent(eventName, null, url);
            }
        }
        return vastTrackingEvent;
    }
}
