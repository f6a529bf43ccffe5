/*
 * Profile event that pairs a long timestamp with an integer count; the constructor takes the
 * timestamp first and then the count, and both stay fixed afterwards.
 */
package com.raltalor.android.common.presentation;

public final class TimestampedCountAction extends ProfileEvent {
    private final int count;
    private final long timestamp;

    public TimestampedCountAction(long timestamp, int count) {
        super(null);
        this.timestamp = timestamp;
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }
}
