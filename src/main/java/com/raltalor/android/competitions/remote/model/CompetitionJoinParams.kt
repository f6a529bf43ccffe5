/*
 * Request body that saveCompetitionSettings sends when joining; every field is nullable.
 */
package com.raltalor.android.competitions.remote.model

class CompetitionJoinParams(
    val promoCode: String?,
    val bookUserName: String?,
    val teamId: Long?
)
