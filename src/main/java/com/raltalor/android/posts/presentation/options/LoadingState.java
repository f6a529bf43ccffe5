package com.raltalor.android.posts.presentation.options;

/**
 * A state indicating a change in the loading state of the feed, when loading new posts
 * @param value True: Loading started, False: Loading finished
 */
public final class LoadingState extends EventState {
    private final boolean value;

    public LoadingState(boolean value) {
        // EventState receives null; this state's data lives only in value.
        super(null);
        this.value = value;
    }

    public final boolean getValue() {
        return value;
    }
}
