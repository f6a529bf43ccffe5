/*
 * Holds a viewability tracking event as a trackable made of an event name, a URL and a one-shot
 * flag. Instances come only from the two static factories, and each returns null when its input
 * does not map to a viewability event. fromNode takes the event name from an XML element's tag.
 * fromTrackingEvent turns a VastTrackingEvent whose metric is a viewability metric into a VIEWABLE
 * event with the same URL. Unlike VastTrackingEvent, it has no delay.
 */
package com.smartadserver.android.coresdk.vast;

import org.w3c.dom.Node;

import app.tracking.Trackable;

import com.smartadserver.android.coresdk.util.EventType;
import com.smartadserver.android.coresdk.util.ViewabilityEvent;
import com.smartadserver.android.coresdk.util.logging.Logger;

/**
 * VAST event XML node representation.
 */

public class ViewabilityTrackingEvent implements Trackable {

    /**
     * Computed by the constructor and returned by isOneShot.
     */
    private boolean consumable;
    private String event,content;

    private static final String logTag = "t";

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

    /**
     * Private, so the static factories decide which names may produce an instance.
     */
    private ViewabilityTrackingEvent(String event, String content) {
        this.event = event;
        this.content = content;


        this.consumable = isConsumableEvent(event);
    }

    /**
     * Returns whether the given viewability event is consumable.
     * Events that are neither consumable nor non consumable are logged and treated as non consumable.
     */
    private boolean isConsumableEvent(String event) {
        boolean isConsumable = false;
        ViewabilityEvent viewabilityEvent = ViewabilityEvent.enumValueFromEventName(event);
        // Any name that is neither consumable nor non-consumable, including one with no
        // ViewabilityEvent match, is logged and then treated as repeatable.
        if (ViewabilityEvent.CONSUMABLE_EVENTS.contains(viewabilityEvent)) {
            isConsumable = true;
        } else if (!ViewabilityEvent.NON_CONSUMABLE_EVENTS.contains(viewabilityEvent)) {
            Logger.getInstance().debug(logTag, "Event " + event + " is neither consumable nor nonconsumable! It has been assumed as non consumable.");
        }

        return isConsumable;
    }

    static ViewabilityTrackingEvent fromNode(Node eventNode) {

        ViewabilityTrackingEvent event = null;
        // The element's own tag name is the event name, whereas VastTrackingEvent.fromNode reads a
        // name attribute.
        String eventName = eventNode.getNodeName();
        ViewabilityEvent internalEventType = ViewabilityEvent.enumValueFromEventName(eventName);
        // Unsupported tag names give null instead of an event.
        if (ViewabilityEvent.SUPPORTED_EVENTS.contains(internalEventType)) {
            event = new ViewabilityTrackingEvent(eventName, eventNode.getTextContent().trim());
        }
        return event;
    }

    static ViewabilityTrackingEvent fromTrackingEvent(VastTrackingEvent trackingEvent) {
        // Checks the tracking event's name against the metric names, not against the viewability
        // event names.
        EventType eventType = EventType.enumValueFromMetricName(trackingEvent.getEvent());
        ViewabilityTrackingEvent viewabilityTrackingEvent = null;
        if (EventType.VIEWABILITY_METRICS.contains(eventType)) {
            // The source event's name is replaced by the string form of VIEWABLE, and only its URL
            // is kept.
            viewabilityTrackingEvent = new ViewabilityTrackingEvent(ViewabilityEvent.VIEWABLE.toString(),trackingEvent.getUrl());
        }
        return viewabilityTrackingEvent;
    }
}
