/*
 * Holds the inputs for opening the tip-creation wizard: available sports, optional stake, book and
 * competition settings, already-selected events, and whether unverified tips may be created.
 */
package com.raltalor.android.posts.presentation.model

import com.raltalor.android.common.presentation.model.SportPresentation
import com.raltalor.android.competitions.presentation.model.CreatePostForCompetitionConfig

class ShowCreateTipWizard(
    val sports: List<SportPresentation>,
    val stake: Double?,
    val bookId: Int?,
    val bookName: String?,
    val competitionConfig: CreatePostForCompetitionConfig?,
    val currentSelectedEvents: List<String>,
    val hasCreateUnverifiedTips: Boolean
)
