package com.raltalor.android.posts.presentation.options;

/**
 * A pair of two booleans
 * @param first First value
 * @param second Second value
 */
public final class DualFlags {
    private final boolean first;
    private final boolean second;

    /**
     * Compared by identity: equals is not overridden, so equal flags aren't equal objects.
     */
    public DualFlags(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }

    public final boolean getFirst() {
        return first;
    }

    public final boolean getSecond() {
        return second;
    }
}
