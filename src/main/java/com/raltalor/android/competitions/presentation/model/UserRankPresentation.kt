/*
 * Carries one user's ranking row for display, as a RankDataPresentation subtype.
 */
package com.raltalor.android.competitions.presentation.model

import com.raltalor.android.user.presentation.model.UserSimplePresentation

data class UserRankPresentation(
    val user: UserSimplePresentation,
    val position: Int?,
    val yield: Double,
    val profit: Double,
    val tips: Int,
    val disqualified: Boolean?,
    val rankOrderType: CompetitionPresentation.RankOrderType,
    val totalTips: Int?,
    val isMe: Boolean?
) : RankDataPresentation() {

    /**
     * Prefers totalTips and falls back to tips when it is null: with totalTips null and tips 7,
     * this gives 7.
     */
    val currentTips: Int = totalTips ?: tips
}
