/*
 * The current user's participation: a disqualified flag and a nullable teamId.
 */
package com.raltalor.android.competitions.remote.model

class CompetitionUserRemote(
    val disqualified: Boolean,
    val teamId: Long?
)
