/*
 * Request body for updateTracker, where either field can be left null to change only the other.
 */
package com.raltalor.android.bookies.remote.model

class UpdateUserTrackerRemote(
    val position: Int?,
    val `public`: Boolean?
)
