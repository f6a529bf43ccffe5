package com.raltalor.android.common.presentation.observer

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
open class Event<out T>(
    private val content: T,
    private val singleUse: Boolean = true
) {

    private var handled = false

    /**
     * Returns the content; a single-use event returns null once it has been handled.
     */
    fun consume(): T? {
        return when {
            // With singleUse false every call returns content; otherwise only the first call does.
            handled && singleUse -> null
            else -> {
                handled = true
                content
            }
        }
    }
}
