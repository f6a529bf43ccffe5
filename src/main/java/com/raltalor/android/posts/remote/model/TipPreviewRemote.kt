/*
 * Pairs a tip's start time with its stake.
 */
package com.raltalor.android.posts.remote.model

import java.util.Date

class TipPreviewRemote(
    val startTime: Date,
    val stake: Double
)
