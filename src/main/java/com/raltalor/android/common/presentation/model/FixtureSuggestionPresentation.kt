/*
 * Holds one suggested fixture with all six values required, unlike the selection model, where only
 * fixture is mandatory.
 */
package com.raltalor.android.common.presentation.model

import com.raltalor.android.bookies.presentation.model.BookPresentation
import java.util.Date

class FixtureSuggestionPresentation(
        val sport: SportPresentation,
        val eventId: String,
        val tournament: String,
        val fixture: String,
        val startDateTime: Date,
        val book: BookPresentation
)
