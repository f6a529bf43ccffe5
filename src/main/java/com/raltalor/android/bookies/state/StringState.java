package com.raltalor.android.bookies.state;

public final class StringState extends HistoryState {

    /**
     * Stored as given without a check, so getText may return null.
     */
    private final String text;

    public StringState(String text) {
        super(null);
        this.text = text;
    }

    public final String getText() {
        return text;
    }
}
