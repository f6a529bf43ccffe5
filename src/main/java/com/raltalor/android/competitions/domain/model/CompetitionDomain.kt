/*
 * Holds one competition as the domain layer sees it, reusing remote model types directly for its
 * nested parts such as type, description, images, rounds, book and owner. As a plain class rather
 * than a data class, it gets no generated equals, hashCode or copy, so two instances with the same
 * values still compare unequal.
 */
package com.raltalor.android.competitions.domain.model

import com.raltalor.android.bookies.remote.model.BookRemote
import com.raltalor.android.common.remote.model.ImageRemote
import com.raltalor.android.common.remote.model.PremiumServiceRemote
import com.raltalor.android.competitions.remote.model.CompetitionDescriptionRemote
import com.raltalor.android.competitions.remote.model.CompetitionRemote
import com.raltalor.android.competitions.remote.model.CompetitionRoundRemote
import com.raltalor.android.competitions.remote.model.CompetitionTypeRemote
import com.raltalor.android.competitions.remote.model.CompetitionUserRemote
import com.raltalor.android.competitions.remote.model.UserBookRemote
import com.raltalor.android.user.remote.model.UserSimpleRemote
import java.util.Date

/**
 * Odds bounds appear in three forms, a decimal Double plus fractional and American strings, each
 * nullable on its own, while currentRound is nullable separately from the rounds list.
 */
class CompetitionDomain(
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
    val premiumPurchased: Boolean?,
    val owner: UserSimpleRemote?,
    val followingTheOwner: Boolean?,
    val rounds: List<CompetitionRoundRemote>,
    val currentRound: CompetitionRoundRemote?,
    val hasRole: Boolean?,
    val minTipCount: Int,
    val maxTipCount: Int,
    val rankOrder: CompetitionRemote.RankOrderType,
    val minOdds: Double?,
    val minFractionalOdds: String?,
    val minAmericanOdds: String?,
    val maxOdds: Double?,
    val maxFractionalOdds: String?,
    val maxAmericanOdds: String?,
    val linkToShare: String,
    val book: BookRemote?,
    val userBook: UserBookRemote?,
    val sportName: String?,
    val promoCode: String?,
    val isEditable: Boolean
)
