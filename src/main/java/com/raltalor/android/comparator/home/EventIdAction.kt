/*
 * Carries the id of one event, as a Long, in a view event.
 */
package com.raltalor.android.comparator.home

class EventIdAction(val eventId: Long) : ViewEvent()
