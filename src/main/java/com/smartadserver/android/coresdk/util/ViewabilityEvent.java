/*
 * Maps the three VAST viewable impression elements to constants that hold their element names, and
 * looks a name back up ignoring case. The same three constants fill both the supported list and
 * the consumable list, and the non-consumable list is empty.
 */
package com.smartadserver.android.coresdk.util;

import java.util.Arrays;
import java.util.List;

/**
 * The VAST viewable impression events (children of ViewableImpression), by their element names.
 */
public enum ViewabilityEvent {
    VIEWABLE("Viewable"),
    NOT_VIEWABLE("NotViewable"),
    VIEW_UNDETERMINED("ViewUndetermined");

    public static final List<ViewabilityEvent> SUPPORTED_EVENTS = Arrays.asList(VIEWABLE, NOT_VIEWABLE, VIEW_UNDETERMINED);
    public static final List<ViewabilityEvent> CONSUMABLE_EVENTS = Arrays.asList(VIEWABLE, NOT_VIEWABLE, VIEW_UNDETERMINED);
    /**
     * An empty fixed-size list, so iterating it does nothing and adding to it throws.
     */
    public static final List<ViewabilityEvent> NON_CONSUMABLE_EVENTS = Arrays.asList(new ViewabilityEvent[0]);

    private final String eventName;

    ViewabilityEvent(String eventName) {
        this.eventName = eventName;
    }

    /**
     * Case-insensitive scan, so "viewable" gives VIEWABLE. An unknown name or null gives null.
     */
    public static ViewabilityEvent enumValueFromEventName(String eventName) {
        for (ViewabilityEvent value : ViewabilityEvent.values()) {
            if (value.eventName.equalsIgnoreCase(eventName)) {
                return value;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return eventName;
    }
}
