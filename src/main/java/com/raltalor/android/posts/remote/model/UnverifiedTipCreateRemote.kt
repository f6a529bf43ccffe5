/*
 * Holds the fields for creating an unverified tip; only the tournament may be null.
 */
package com.raltalor.android.posts.remote.model

import java.util.Date

class UnverifiedTipCreateRemote(
    var startTime: Date,
    var sportId: Int,
    var tournament: String?,
    var fixture: String,
    var pick: String,
    var odds: Double,
    var stake: Double
)
