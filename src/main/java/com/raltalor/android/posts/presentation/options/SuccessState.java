package com.raltalor.android.posts.presentation.options;

/**
 * A state indicating if the loading was successful
 * @param value True: Posts loaded successfully, False: Loading failed
 */
public final class SuccessState extends EventState {
    private final boolean value;

    public SuccessState(boolean value) {
        // Fixed at construction; false means loading failed, not still pending.
        super(null);
        this.value = value;
    }

    public final boolean getValue() {
        return value;
    }
}
