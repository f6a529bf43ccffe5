/*
 * Describes a sport event with its book, sport, event id, tournament, fixture and start Date.
 */
package com.raltalor.android.common.remote.model

import com.raltalor.android.bookies.remote.model.BookRemote
import java.util.Date

class SportEventRemote (
    val book: BookRemote,
    val sport: SportRemote,
    val eventId: String,
    val tournament: String,
    val fixture: String,
    val startDateTime: Date
)
