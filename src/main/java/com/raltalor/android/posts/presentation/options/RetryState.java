package com.raltalor.android.posts.presentation.options;

/**
 * A state indicating if the feed is ready to retry a post
 * @param value True: Ready to retry
 */
public final class RetryState extends EventState {
    private final boolean value;

    public RetryState(boolean value) {
        // Immutable: a different retry flag means constructing a new RetryState.
        super(null);
        this.value = value;
    }

    public final boolean getValue() {
        return value;
    }
}
