/*
 * Checks that TimeUtils.parseTimeToMillis reads hh:mm:ss.mmm and mm:ss clock times and plain
 * decimal seconds, and returns milliseconds.
 */
package com.smartadserver.android.coresdk.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** VAST durations and offsets are read through TimeUtils. */
public class TimeUtilsTest {

    @Test
    public void parsesVastClockTimesAndPlainSeconds() {
        // One minute plus 25.8 seconds gives 60000 + 25800 = 85800.
        assertEquals(85800, TimeUtils.parseTimeToMillis("00:01:25.800"));
        assertEquals(85000, TimeUtils.parseTimeToMillis("01:25"));
        assertEquals(2500, TimeUtils.parseTimeToMillis("2.5"));
    }
}
