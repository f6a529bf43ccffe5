package com.raltalor.android.common.presentation.observer

import androidx.lifecycle.Observer

/**
 * An [Observer] for [Event]s, simplifying the pattern of checking if the [Event]'s content has
 * already been handled.
 *
 * [onUnhandled] is only called with non-null content that [Event.consume] still hands out.
 */
class EventObserver<T>(private val onUnhandled: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>?) {
        // Null events, consumed events and null content are all skipped, and consuming marks the
        // event handled.
        event?.consume()?.let { unhandledContent ->
            onUnhandled(unhandledContent)
        }
    }
}
