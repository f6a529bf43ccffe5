/*
 * Full competition as the service sends it, returned by getCompetition, createCompetition and the
 * paged competition lists. It nests its description, images, rounds, owner, book and the current
 * user's participation.
 */
package com.raltalor.android.competitions.remote.model

import com.raltalor.android.bookies.remote.model.BookRemote
import com.raltalor.android.common.remote.model.ImageRemote
import com.raltalor.android.common.remote.model.PremiumServiceRemote
import com.raltalor.android.common.remote.model.SportRemote
import com.raltalor.android.user.remote.model.UserSimpleRemote

import java.util.Date

/**
 * The odds limits come in three forms that each may be null: a decimal Double, and fractional and
 * American strings. participation is null where the response carries none. currentRound is one of
 * the nullable round fields, separate from the rounds list.
 */
class CompetitionRemote(
    val id: Long,
    val competitionType: CompetitionTypeRemote,
    val description: CompetitionDescriptionRemote,
    val header: ImageRemote,
    val logo: ImageRemote,
    val startDate: Date,
    val endDate: Date,
    val templateId: Long?,
    val promoCodeIsRequired: Boolean,
    val participation: CompetitionUserRemote?,
    val firstRoundStart: Date,
    val lastRoundEnd: Date,
    val premiumService: PremiumServiceRemote?,
    val owner: UserSimpleRemote?,
    val followingTheOwner: Boolean?,
    val rounds: List<CompetitionRoundRemote>,
    val currentRound: CompetitionRoundRemote?,
    val requiredRole: Int?,
    val minTipCount: Int,
    val maxTipCount: Int,
    val rankOrder: RankOrderType,
    val minOdds: Double?,
    val minFractionalOdds: String?,
    val minAmericanOdds: String?,
    val maxOdds: Double?,
    val maxFractionalOdds: String?,
    val maxAmericanOdds: String?,
    val linkToShare: String,
    val book: BookRemote?,
    val userBook: UserBookRemote?,
    val sport: SportRemote?,
    val promoCode: String?
) {
    /**
     * The two values that rankOrder can hold.
     */
    enum class RankOrderType { YIELD_ORDER, PROFIT_ORDER }
}
