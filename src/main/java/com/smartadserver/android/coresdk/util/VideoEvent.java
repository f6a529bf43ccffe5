/*
 * Maps each VAST linear tracking event to a constant that holds its VAST name. toString returns
 * that name rather than the constant's name, and enumValueFromEventName turns a name back into a
 * constant. The constants are split into two fixed-size lists, consumable and non-consumable,
 * which between them hold each of the sixteen constants exactly once.
 */
package com.smartadserver.android.coresdk.util;

import java.util.Arrays;
import java.util.List;

/**
 * The VAST linear tracking events of a video ad, by their VAST event names.
 */
public enum VideoEvent {
    LOADED("loaded"),
    START("start"),
    FIRST_QUARTILE("firstQuartile"),
    MIDPOINT("midpoint"),
    THIRD_QUARTILE("thirdQuartile"),
    COMPLETE("complete"),
    CLICK("click"),
    SKIP("skip"),
    MUTE("mute"),
    UNMUTE("unmute"),
    PAUSE("pause"),
    RESUME("resume"),
    PLAYER_EXPAND("playerExpand"),
    PLAYER_COLLAPSE("playerCollapse"),
    PROGRESS("progress"),
    VERIFICATION_NOT_EXECUTED("verificationNotExecuted");

    public static final List<VideoEvent> CONSUMABLE_EVENTS = Arrays.asList(LOADED, START, FIRST_QUARTILE, MIDPOINT,
            THIRD_QUARTILE, COMPLETE, SKIP, PROGRESS);
    public static final List<VideoEvent> NON_CONSUMABLE_EVENTS = Arrays.asList(CLICK, MUTE, UNMUTE, PAUSE, RESUME,
            PLAYER_EXPAND, PLAYER_COLLAPSE, VERIFICATION_NOT_EXECUTED);

    private final String eventName;

    VideoEvent(String eventName) {
        this.eventName = eventName;
    }

    /**
     * Scans the constants in declaration order and compares names ignoring case, so
     * "FirstQuartile" gives FIRST_QUARTILE. An unknown name, or null, matches nothing and gives
     * null.
     */
    public static VideoEvent enumValueFromEventName(String eventName) {
        for (VideoEvent value : VideoEvent.values()) {
            if (value.eventName.equalsIgnoreCase(eventName)) {
                return value;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        // START gives "start" here while name() gives "START".
        return eventName;
    }
}
