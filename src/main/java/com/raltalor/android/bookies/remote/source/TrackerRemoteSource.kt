/*
 * Implements UserTrackerApi on top of TrackerService, and most methods forward their arguments
 * unchanged. The two write methods wrap their values in request bodies and return Unit, discarding
 * any result the service gives.
 */
package com.raltalor.android.bookies.remote.source

import com.raltalor.android.bookies.remote.model.BookUserParam
import com.raltalor.android.bookies.remote.model.BookUserRemote
import com.raltalor.android.bookies.remote.model.UpdateUserTrackerRemote
import com.raltalor.android.bookies.remote.service.TrackerService
import com.raltalor.android.common.remote.model.SimplePaginationRemote

class TrackerRemoteSource(
        private val trackerService: TrackerService
) : UserTrackerApi {

    override suspend fun getAllowedTrackers(query: String?) =
            trackerService.getAllowedTrackers(query)

    override suspend fun getBookMakersSuggestions() =
            trackerService.getBookMakersSuggestions()

    /**
     * Arguments go through by position, and a null IsRegistered is passed on as is.
     */
    override suspend fun getBooksUserData(
            IsActive: Boolean,
            IsRegistered:  Boolean?,
            Page: Int,
            Size: Int
    ): SimplePaginationRemote<BookUserRemote> {
        return trackerService.getBooksUserData(IsActive, IsRegistered, Page, Size)
    }

    override suspend fun getEnabledTrackers(query: String?) =
            trackerService.getEnabledTrackers(query)

    override suspend fun getPublicTrackers(bookId: Int,page: Int, size: Int) =
            trackerService.getPublicTrackers(bookId, page, size)

    override suspend fun getUserTracker(trackerId: Long) =
            trackerService.getUserTracker(trackerId)

    override suspend fun requestTracker(id: Int) =
            trackerService.requestTracker(id)

    /**
     * The notes travel to updateBookUserData as a BookUserParam body, keyed by trackerId.
     */
    override suspend fun saveTrackerNote(trackerId: Int, notes: String) {
        trackerService.updateBookUserData(trackerId, BookUserParam(notes))
    }

    /**
     * Both settings are optional. Null values are forwarded inside UpdateUserTrackerRemote, and
     * how they are sent depends on the service's serializer.
     */
    override suspend fun updateTrackerSettings(
            id: Int,
            position: Int?,
            public: Boolean?
    ) {
        trackerService.updateTracker(id, UpdateUserTrackerRemote(position, public))
    }

}
