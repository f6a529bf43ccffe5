package com.raltalor.android.posts.presentation.options;

/**
 * A state indicating if the feed is ready to be refreshed with new posts from the start
 * @param value True: Ready to refresh
 */
public final class RefreshState extends EventState {
    private final boolean value;

    public RefreshState(boolean value) {
        // Fixed at construction; a changed refresh flag needs a new RefreshState.
        super(null);
        this.value = value;
    }

    public final boolean getValue() {
        return value;
    }
}
