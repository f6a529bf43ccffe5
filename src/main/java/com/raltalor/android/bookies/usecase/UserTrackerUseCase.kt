/*
 * Fetches one user tracker by its Long id through UserTrackerApi and hands the remote model
 * straight back, with no checks or mapping.
 */
package com.raltalor.android.bookies.usecase

import com.raltalor.android.bookies.remote.model.UserTrackerRemote
import com.raltalor.android.bookies.remote.source.UserTrackerApi
import com.raltalor.android.common.usecase.SuspendUseCase

open class UserTrackerUseCase(
        private val remote: UserTrackerApi
) : SuspendUseCase<UserTrackerRemote, Long>() {

    override suspend fun buildUseCase(parameters: Long) = remote.getUserTracker(parameters)
}
