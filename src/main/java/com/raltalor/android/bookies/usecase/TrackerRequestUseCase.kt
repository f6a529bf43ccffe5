/*
 * Sends a tracker request for the given Int id through UserTrackerApi; the use case returns Unit,
 * so callers get no data back.
 */
package com.raltalor.android.bookies.usecase

import com.raltalor.android.bookies.remote.source.UserTrackerApi
import com.raltalor.android.common.usecase.SuspendUseCase

open class TrackerRequestUseCase(
        private val remote: UserTrackerApi
) : SuspendUseCase<Unit, Int>() {
    override suspend fun buildUseCase(parameters: Int) {
        remote.requestTracker(parameters)
    }
}
