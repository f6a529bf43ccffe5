/*
 * Profile event that describes a time span by start and end values, plus an optional limit.
 */
package com.raltalor.android.common.presentation;

public final class TimeRangeAction extends ProfileEvent {
    private final long endTime;
    /**
     * Boxed Integer, so it can be null when no limit is given; unboxing a null limit to int would
     * throw NullPointerException.
     */
    private final Integer limit;
    private final long startTime;

    public TimeRangeAction(long startTime, long endTime, Integer limit) {
        super(null);
        this.startTime = startTime;
        this.endTime = endTime;
        this.limit = limit;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final Integer getLimit() {
        return this.limit;
    }

    public final long getStartTime() {
        return this.startTime;
    }
}
