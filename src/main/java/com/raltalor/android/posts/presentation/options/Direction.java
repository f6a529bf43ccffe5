package com.raltalor.android.posts.presentation.options;

/**
 * Direction for translating a view
 */
public enum Direction {
    /**
     * Neither IN nor OUT: no appear or disappear direction.
     */
    NONE,
    /**
     * Making the view appear
     */
    IN,
    /**
     * Making the view disappear
     */
    OUT
}
