package com.raltalor.android.bookies.state;

public final class EmptyState extends SummaryState {

    /**
     * The single shared instance; the private constructor rules out any other.
     */
    public static final EmptyState INSTANCE = new EmptyState();

    private EmptyState() {
        super(null);
    }
}
