/*
 * Holds one mutable selection used when creating a multiple tip: event, sport id, pick and odds.
 */
package com.raltalor.android.posts.remote.model

import java.util.Date

class TipSelectionCreateRemote(
    var startTime: Date,
    var sportId: Int,
    var tournament: String?,
    var fixture: String,
    var pick: String,
    var odds: Double
)
