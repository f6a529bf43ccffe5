/*
 * Saves a tracker note for a user through UserTrackerApi, taking the user id and username from
 * TrackerUsernameParams and returning nothing.
 */
package com.raltalor.android.bookies.usecase

import com.raltalor.android.bookies.remote.source.UserTrackerApi
import com.raltalor.android.common.usecase.SuspendUseCase

open class TrackerUsernameUseCase(
        private val remote: UserTrackerApi
) : SuspendUseCase<Unit, TrackerUsernameUseCase.TrackerUsernameParams>() {

    override suspend fun buildUseCase(parameters: TrackerUsernameParams) {
        // The username field is what gets passed as the note.
        remote.saveTrackerNote(parameters.userId, parameters.username)
    }

    class TrackerUsernameParams(
            val userId: Int,
            val username: String
    )
}
