/*
 * Identifies one selection by three book ids and an optional oddsfyEventId.
 */
package com.raltalor.android.posts.remote.model

class VerifiedTipSelectionRemote(
    val bookEventId: String,
    val bookMarketId: String,
    val bookSelectionId: String,
    val oddsfyEventId: Long?
)
