/*
 * Holds a competition's id, description, logo, tip counts and its lowest and highest odds, each as
 * a nullable Double plus fractional and American strings.
 */
package com.raltalor.android.competitions.remote.model

import com.raltalor.android.common.remote.model.ImageRemote

class SimpleCompetitionRemote(
    val id: Long,
    val description: CompetitionDescriptionRemote,
    val logo: ImageRemote,
    val minOdds: Double?,
    val minFractionalOdds: String?,
    val minAmericanOdds: String?,
    val maxOdds: Double?,
    val maxFractionalOdds: String?,
    val maxAmericanOdds: String?,
    val maxTipCount: Int,
    val tipCount: Int?
)
