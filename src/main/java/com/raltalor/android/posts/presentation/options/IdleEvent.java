package com.raltalor.android.posts.presentation.options;

/**
 * An event that carries no data, used as an idle state
 */
public final class IdleEvent extends ContentState {
    /**
     * Single shared instance; the private constructor lets references be compared with ==.
     */
    public static final IdleEvent INSTANCE = new IdleEvent();

    private IdleEvent() {
        super(null);
    }
}
