/*
 * Suggests one fixture with its sport, event id, tournament and fixture names, start Date and
 * linked book.
 */
package com.raltalor.android.common.remote.model

import com.raltalor.android.bookies.remote.model.BookRemote
import java.util.Date

class FixtureSuggestionRemote (
    val sport: SportRemote,
    val eventId: String,
    val tournament: String,
    val fixture: String,
    val startDateTime: Date,
    val book: BookRemote
)
