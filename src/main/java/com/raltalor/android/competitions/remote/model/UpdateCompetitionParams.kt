/*
 * Carries a competition update: a required title plus an optional short description, logo id and
 * header id.
 */
package com.raltalor.android.competitions.remote.model

class UpdateCompetitionParams(
    val title: String,
    val shortDescription: String?,
    val logoId: Long?,
    val headerId: Long?
)
