package com.raltalor.android.bookies.state;

public final class DismissedState extends HistoryState {

    /**
     * The only instance; the private constructor rules out others, so identity comparison
     * suffices.
     */
    public static final DismissedState INSTANCE = new DismissedState();

    private DismissedState() {
        super(null);
    }
}
