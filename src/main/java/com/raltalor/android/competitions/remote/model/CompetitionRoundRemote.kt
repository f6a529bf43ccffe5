/*
 * One round with its start and end dates. The closed flag may be null.
 */
package com.raltalor.android.competitions.remote.model

import java.util.Date

class CompetitionRoundRemote(
    val id: Long,
    val startDate: Date,
    val endDate: Date,
    val closed: Boolean?
)
