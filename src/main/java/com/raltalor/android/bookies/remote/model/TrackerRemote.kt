/*
 * Describes a tracker tied to one bookmaker, with a required country and optional text fields.
 */
package com.raltalor.android.bookies.remote.model

class TrackerRemote(
    val id: Int,
    val bookmaker: BookRemote,
    val description: String?,
    val summary: String?,
    val legalBase: String?,
    val country: String
)
