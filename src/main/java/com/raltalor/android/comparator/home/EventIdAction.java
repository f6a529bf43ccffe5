package com.raltalor.android.comparator.home;

/**
 * Carries the id of the event that a view action refers to.
 */
public final class EventIdAction extends ViewEvent {
	private final long eventId;

	public EventIdAction(long eventId) {
		this.eventId = eventId;
	}

	public final long getEventId() {
		return this.eventId;
	}
}
