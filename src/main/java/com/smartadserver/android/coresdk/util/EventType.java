/*
 * Lists tracked ad events, each mapped to the metric name that serves as its string form, and
 * groups them into lists by role. VIEWCOUNT ("viewcount") is the only constant and sits in every
 * list except the empty non-consumable one.
 */
package com.smartadserver.android.coresdk.util;

import java.util.Arrays;
import java.util.List;

public enum EventType {
    VIEWCOUNT("viewcount");

    public static final List<EventType> SUPPORTED_EVENTS = Arrays.asList(VIEWCOUNT);
    public static final List<EventType> NON_CONSUMABLE_EVENTS = Arrays.asList(new EventType[0]);
    public static final List<EventType> CONSUMABLE_EVENTS = Arrays.asList(VIEWCOUNT);
    public static final List<EventType> VIEWABILITY_METRICS = Arrays.asList(VIEWCOUNT);

    private final String metricName;

    EventType(String metricName) {
        this.metricName = metricName;
    }


    /**
     * Matches case-insensitively against toString, which is the metric name, so "ViewCount" yields
     * VIEWCOUNT. An unknown or null name returns null.
     */
    public static EventType enumValueFromMetricName(String metricName) {
        for (EventType value : EventType.values()) {
            if (value.toString().equalsIgnoreCase(metricName)) {
                return value;
            }
        }
        return null;
    }


    @Override
    public String toString() {
        return metricName;
    }
}
