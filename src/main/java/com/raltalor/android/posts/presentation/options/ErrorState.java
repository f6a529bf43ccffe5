package com.raltalor.android.posts.presentation.options;

/**
 * A state indicating if there's an error fetching new posts
 * @param value True: Loading threw an error, False: No error
 */
public final class ErrorState extends EventState {
    private final boolean value;

    public ErrorState(boolean value) {
        // Null goes to EventState; the error flag is the only data.
        super(null);
        this.value = value;
    }

    public final boolean getValue() {
        return value;
    }
}
