/*
 * Text fields of a competition. Only title is required; the others are nullable.
 */
package com.raltalor.android.competitions.remote.model

class CompetitionDescriptionRemote (
    val title: String,
    val subtitle: String?,
    val shortDescription: String?,
    val shareTitle: String?,
    val shareDescription: String?,
    val templateDescription: String?
)
