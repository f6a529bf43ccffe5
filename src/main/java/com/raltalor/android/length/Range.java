/*
 * A ValidationError that holds a minimum and a maximum bound, set once at construction and read
 * through getters.
 */
package com.raltalor.android.length;

public final class Range extends ValidationError {
    private final int min;
    private final int max;

    /**
     * Both values are stored as given; min is not checked against max.
     */
    public Range(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public final int getMax() {
        return max;
    }

    public final int getMin() {
        return min;
    }
}
