package com.raltalor.android.bookies.state;

public final class IntegerState extends SummaryState {

    /**
     * Boxed, so it may be null; readers of getValue must handle that.
     */
    private final Integer value;

    public IntegerState(Integer value) {
        super(null);
        this.value = value;
    }

    public final Integer getValue() {
        return value;
    }
}
