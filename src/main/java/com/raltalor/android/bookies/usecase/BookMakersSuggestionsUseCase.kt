/*
 * Returns bookmaker suggestions from UserTrackerApi as a list; it needs no input, so callers pass
 * Unit as the parameter.
 */
package com.raltalor.android.bookies.usecase

import com.raltalor.android.bookies.remote.model.BookRemote
import com.raltalor.android.bookies.remote.source.UserTrackerApi
import com.raltalor.android.common.usecase.SuspendUseCase

open class BookMakersSuggestionsUseCase(
        private val remote: UserTrackerApi
) : SuspendUseCase<List<BookRemote>, Unit>() {

    override suspend fun buildUseCase(parameters: Unit): List<BookRemote> {
        return remote.getBookMakersSuggestions()
    }
}
