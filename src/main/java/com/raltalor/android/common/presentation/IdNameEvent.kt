/*
 * Profile event that pairs a numeric event id with a name.
 */
package com.raltalor.android.common.presentation

class IdNameEvent(val eventId: Long, val name: String) : ProfileEvent()
