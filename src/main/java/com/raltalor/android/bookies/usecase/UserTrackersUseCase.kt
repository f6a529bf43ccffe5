/*
 * Lists user trackers through UserTrackerApi, picking the enabled or allowed endpoint from the
 * TrackerFilter in UserTrackersParams and passing the optional username through.
 */
package com.raltalor.android.bookies.usecase

import com.raltalor.android.bookies.remote.model.UserTrackerRemote
import com.raltalor.android.bookies.remote.source.UserTrackerApi
import com.raltalor.android.common.usecase.SuspendUseCase

open class UserTrackersUseCase(
        private val remote: UserTrackerApi
) : SuspendUseCase<List<UserTrackerRemote>, UserTrackersUseCase.UserTrackersParams>() {
    override suspend fun buildUseCase(parameters: UserTrackersParams): List<UserTrackerRemote> {
        // Only ENABLED is matched explicitly; every other filter value, ALLOWED included, goes to
        // the allowed-trackers call.
        return when (parameters.type) {
            TrackerFilter.ENABLED -> remote.getEnabledTrackers(parameters.username)
            else -> remote.getAllowedTrackers(parameters.username)
        }
    }

    /**
     * username defaults to null and is passed as is to whichever call runs.
     */
    class UserTrackersParams(
            val type: TrackerFilter,
            val username: String? = null
    )

    enum class TrackerFilter {
        ENABLED,
        ALLOWED
    }
}
