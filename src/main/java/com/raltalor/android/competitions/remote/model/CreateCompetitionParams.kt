/*
 * Body for createCompetition: a required title, with description and image ids optional.
 */
package com.raltalor.android.competitions.remote.model

class CreateCompetitionParams(
    val title: String,
    val shortDescription: String?,
    val logoId: Long?,
    val headerId: Long?
)
