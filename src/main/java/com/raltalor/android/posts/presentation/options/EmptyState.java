package com.raltalor.android.posts.presentation.options;

/**
 * A state indicating if the feed is empty
 * @param value True: No more posts to load, False: There are posts
 */
public final class EmptyState extends EventState {
    private final boolean value;

    public EmptyState(boolean value) {
        // Final field: a changed empty flag needs a new EmptyState.
        super(null);
        this.value = value;
    }

    public final boolean getValue() {
        return value;
    }
}
