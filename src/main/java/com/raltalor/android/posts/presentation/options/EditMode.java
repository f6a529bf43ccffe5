package com.raltalor.android.posts.presentation.options;

/**
 * Current state of a posting creation at screen
 */
public enum EditMode {
    /**
     * A new posting is being created
     */
    NEW,
    /**
     * A posting is being edited
     */
    EDIT
}
