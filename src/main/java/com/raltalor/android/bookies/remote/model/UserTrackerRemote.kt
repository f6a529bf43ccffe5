/*
 * Holds the user's view of a tracker: the tracker itself plus a nullable link, a status of
 * PENDING, ENABLED or DISABLED, a position and a public flag.
 */
package com.raltalor.android.bookies.remote.model

class UserTrackerRemote(
    val tracker: TrackerRemote,
    val link: String?,
    val status: Status?,
    val position: Int?,
    val `public`: Boolean?
) {
    enum class Status {
        PENDING,
        ENABLED,
        DISABLED
    }
}
