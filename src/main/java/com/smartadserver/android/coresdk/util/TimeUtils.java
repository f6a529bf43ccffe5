package com.smartadserver.android.coresdk.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * The different ways of marshaling x ms
     */
    public enum OffsetType {PERCENTAGE, DURATION, INVALID}


    /**
     * Left-pads num with zeros to numLength digits, so (5, 2) gives "05". Returns null for
     * negative numbers and for numbers longer than numLength, such as (123, 2).
     */
    static String padLeadingZeros(long num, int numLength) {
        if (num < 0) {
            // negative numbers will cause problems due to the '-' sign
            // treat like regular string, no padding
            return null;
        } else {
            String numStr = String.valueOf(num);
            int padLength = numLength - numStr.length();

            if (padLength < 0) {
                // length too short
                return null;
            }

            // A new char array is filled with '\0', so replacing those with '0' yields exactly
            // padLength zeros.
            char[] padChar = new char[padLength];
            // use String.replace trick to fill
            return new String(padChar).replace("\0",
                    "0") + numStr;
        }


    }


    /**
     * Parse the input string representing a time (in mm:ss.SSS or HH:mm:ss.SSS format)
     * into its corresponding number of milliseconds.
     * <p>
     * Numbers are NOT bounded.
     * <p>
     * Examples:
     * 00:00:02.300 -> 2300
     * 00:01:25.800 -> 85800
     *
     * @param time the time as a string, in mm:ss.SSS or HH:mm:ss.SSS format
     * @return the time in ms
     */
    @SuppressLint("SimpleDateFormat")
    public static int parseTimeToMillis(String time) {
        try {
            // A plain number is read as seconds, so "2.5" gives 2500. Fractions below one
            // millisecond are truncated.
            double val = Double.parseDouble(time);
            return (int) (val * 1e3);
        } catch (NumberFormatException e) {
        }

        // ensure candidate string contains milliseconds precision and magnitude
        // must have expected format at this point (HH:mm:ss.SSS or mm:ss.SSS)

        // Add trailing .000 if needed
        int msSepIndex = time.indexOf('.');
        // For example, "01:25" becomes "01:25." here and then "01:25.000".
        if (msSepIndex < 0) {
            // no decimals at all
            msSepIndex = time.length();
            time = time.concat(".");
        }

        // Counts the digits after the dot. "00:02.3" has 1, so two zeros are appended;
        // "00:02.34567" is later cut back to "00:02.345".
        int decimalCount = time.length() - 1 - msSepIndex;
        // pad trailing ms with 0s if needed
        for (int index = 0; index < 3 - decimalCount; index++) {
            time = time.concat("0");
        }

        // trim ms to only 3 digits, if needed
        time = time.substring(0, msSepIndex + 4);


        // compute time difference for full ms offset, but starting from 0, not just 1970's Date epoch
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss" + ".SSS");

        // Strict parsing rejects out-of-range fields such as minute 61 instead of rolling them
        // over.
        sdf.setLenient(false);

        Date from = null, to = null;
        try {
            // Both strings are parsed in the same default time zone, so subtracting this midnight
            // value cancels the zone offset.
            from = sdf.parse("00:00:00" + ".000");
        } catch (ParseException e) {
            return -1;
        }
        try {

            to = sdf.parse(time);
        } catch (ParseException e) {
            // This fallback is left lenient, so minutes above 59 roll over into hours: "75:00.000"
            // gives 4500000.
            SimpleDateFormat shortTime = new SimpleDateFormat("mm:ss" + ".SSS");
            try {

                to = shortTime.parse(time);
            } catch (ParseException e1) {
                return -1;
            }
        }

        // get time diff in ms
        long ms = to.getTime() - from.getTime();
        return (int) ms;

    }


    /**
     * Parse the input string representing a percentage (in x% format)
     * into its corresponding offset number of milliseconds, relativized
     * to its containing total time input.
     * <p>
     * Number must be in [0..100] range, inclusive.
     * <p>
     * Examples:
     * 15% with totalTimeMs of 100000 -> 15000
     * 60% with totalTimeMs of 240000 -> 144000
     * 50% with totalTimeMs of 2000 -> 1000
     *
     * @param percentageOffset        the percent offset value, in x% format
     * @param totalNumberOfMilliseconds the total time over which the percent should be taken, in ms
     * @return the offset in ms to match the percent value of the input total time
     */
    public static int parsePercentageOffset(String percentageOffset, long totalNumberOfMilliseconds) {
        // Should end with a percentage symbol
        try {
            // A nonpositive total is rejected, so -1 always means invalid input rather than a
            // computed offset.
            if (!percentageOffset.endsWith("%")
                    || totalNumberOfMilliseconds <= 0) {
                return -1;
            }

            // Trim symbol
            percentageOffset = percentageOffset.substring(0, percentageOffset.length() - 1);

            // Parse value (should be int or float)
            double val = Double.parseDouble(percentageOffset);

            // Ensure percentage is in [0, 100] range
            if (val < 0 || val > 100) {
                return -1;
            }

            // Compute offset from percentage
            return (int) (totalNumberOfMilliseconds * val / 100);
        } catch (NumberFormatException e) {
            return -1;
        }
    }


    /**
     * Parse input value as % or time
     *
     * @param offset                  the offset to parse (format % or with hour)
     * @param referentTotalDurationMs the size of the parent interval, for % mapping
     * @return the offset value in ms
     */
    public static int parseOffsetMillis(String offset, long referentTotalDurationMs) {
        if (offset != null && !offset.isEmpty()) {
            // Check % first
            int val = parsePercentageOffset(offset, referentTotalDurationMs);
            // -1 from either parser means failure. With a nonpositive total, every percentage
            // fails here and the string falls through to the time parser.
            if (val != -1) {
                // % OK
                return val;
            } else {
                // Check time
                val = parseTimeToMillis(offset);
                if (val != -1) {
                    return val;
                }
            }
        }
        return -1;
    }


    /**
     * Return the offset type for a given string input
     *
     * @param offset the offset as a string
     * @return the offset type: '%', 'time' (hh:mm[:ss[.ms]]) or 'invalid' (empty, null or not correct format)
     */
    public static OffsetType getOffsetType(String offset) {
        if (offset != null && !offset.isEmpty()) {
            // A total of 1 only validates the syntax and the range; the computed offset is
            // discarded.
            if (parsePercentageOffset(offset, 1) != -1) {
                return OffsetType.PERCENTAGE;
            } else if (parseTimeToMillis(offset) != -1) {
                return OffsetType.DURATION;
            }
        }
        return OffsetType.INVALID;
    }


    /**
     * Format the provided time in a natural format (mm:ss  or  hh:mm:ss, depending on the total, using wall clock time, ie 60 min non-second rollover)
     * (-> NOT for timezone definition)
     *
     * @param timeMs the time <b>in milliseconds</b>
     * @return the natural format, or null if number is invalid
     */
    public static String formatTime(long timeMs) {
        // no support for negative time
        if (timeMs < 0) {
            return null;
        }

        long timeSecs = timeMs / 1000;
        String hours, minutes, seconds;
        TimeParts timeParts = splitTime(timeMs);

        minutes = padLeadingZeros(timeParts.minutes, 2);
        seconds = padLeadingZeros(timeParts.seconds, 2);
        // Below one hour the hour field is dropped: 3599000 gives "59:59" and 3600000 gives
        // "01:00:00".
        if (timeSecs < 3600) {
            if (minutes != null && seconds != null) {
                return minutes + ":" + seconds;
            } else {
                return null;
            }
        } else {
            hours = padLeadingZeros(timeParts.hours, 2);
            if (hours != null && minutes != null && seconds != null) {
                return hours + ":" + minutes + ":" + seconds;
            } else {
                return null;
            }
        }
    }


    /**
     * Milliseconds are truncated, then the rest is split: 3725500 gives 1 h, 2 min, 5 s.
     */
    static TimeParts splitTime(long milliseconds) {
        long timeSecs = milliseconds / 1000;

        long hours = timeSecs / 3600;
        long secondsInHour = timeSecs % 3600;
        long minutes = secondsInHour / 60;
        long seconds = secondsInHour % 60;

        return new TimeParts(hours, minutes, seconds);

    }

    static class TimeParts {
        long hours;
        long minutes;
        long seconds;


        TimeParts(long hours, long minutes, long seconds) {

            this.hours = hours;
            this.minutes = minutes;
            this.seconds = seconds;
        }
    }

}
