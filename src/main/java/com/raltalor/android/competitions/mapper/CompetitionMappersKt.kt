/*
 * Converts competition data from remote and domain models into the presentation models the screens
 * use. Each function builds one presentation object from its receiver's fields and hands nested
 * parts (users, images, rounds, members, books, premium services) to sibling mappers here or in
 * the user, events and bookies mapper packages. The rank order is resolved once from the
 * competition and then passed as a parameter into the user, team and member rank mappers. Odds
 * become an OddsPresentation only when the decimal, fractional and American values are all
 * present, and null otherwise. Team mappers take membership, the current team id and clickability
 * from the caller rather than from the receiver.
 */
package com.raltalor.android.competitions.mapper

import com.raltalor.android.bookies.mapper.mapToPresentation
import com.raltalor.android.common.presentation.model.OddsPresentation
import com.raltalor.android.competitions.domain.model.CompetitionDomain
import com.raltalor.android.competitions.domain.model.UserRankDomain
import com.raltalor.android.competitions.presentation.model.CompetitionDescriptionPresentation
import com.raltalor.android.competitions.presentation.model.CompetitionPresentation
import com.raltalor.android.competitions.presentation.model.CompetitionRoundPresentation
import com.raltalor.android.competitions.presentation.model.CompetitionTeamPresentation
import com.raltalor.android.competitions.presentation.model.CompetitionTypePresentation
import com.raltalor.android.competitions.presentation.model.SimpleCompetitionPresentation
import com.raltalor.android.competitions.presentation.model.SimpleCompetitionTeamPresentation
import com.raltalor.android.competitions.presentation.model.SimpleTeamMemberPresentation
import com.raltalor.android.competitions.presentation.model.TeamMemberRankPresentation
import com.raltalor.android.competitions.presentation.model.TeamRankPresentation
import com.raltalor.android.competitions.presentation.model.UserBookPresentation
import com.raltalor.android.competitions.presentation.model.UserRankPresentation
import com.raltalor.android.competitions.remote.model.CompetitionDescriptionRemote
import com.raltalor.android.competitions.remote.model.CompetitionRemote
import com.raltalor.android.competitions.remote.model.CompetitionRoundRemote
import com.raltalor.android.competitions.remote.model.CompetitionTeamRemote
import com.raltalor.android.competitions.remote.model.CompetitionTypeRemote
import com.raltalor.android.competitions.remote.model.SimpleCompetitionRemote
import com.raltalor.android.competitions.remote.model.SimpleCompetitionTeamRemote
import com.raltalor.android.competitions.remote.model.SimpleTeamMemberRemote
import com.raltalor.android.competitions.remote.model.TeamMemberRankRemote
import com.raltalor.android.competitions.remote.model.TeamRankRemote
import com.raltalor.android.competitions.remote.model.UserBookRemote
import com.raltalor.android.events.mapper.remoteImageToPresentation
import com.raltalor.android.events.mapper.mapPremiumServiceToPresentation
import com.raltalor.android.user.mapper.mapToPresentation as mapStats
import com.raltalor.android.user.mapper.toPresentationUserSimple
import com.raltalor.android.user.presentation.model.UserSimpleWithStatsPresentation

/**
 * The rank order comes from the caller, not from the rank, so every row mapped for one competition
 * should get the same value. Arguments are positional, so their order must match the
 * UserRankPresentation constructor.
 */
fun UserRankDomain.toUserRankPresentation(rankOrder: CompetitionPresentation.RankOrderType): UserRankPresentation {
    return UserRankPresentation(
            user.toPresentationUserSimple(),
            position,
            `yield`,
            profit,
            tips,
            disqualified,
            rankOrder,
            totalTips,
            isMe
    )
}

/**
 * Used for both the round list and the current round of a competition, so a change here affects
 * both.
 */
fun CompetitionRoundRemote.toRoundPresentation(): CompetitionRoundPresentation =
        CompetitionRoundPresentation(id, startDate, endDate, closed)

/**
 * Copies the six description fields positionally; toCompetitionPresentation calls it on the
 * competition's description.
 */
fun CompetitionDescriptionRemote.toDescriptionPresentation(): CompetitionDescriptionPresentation =
        CompetitionDescriptionPresentation(title, subtitle, shortDescription, shareTitle, shareDescription, templateDescription)

/**
 * Only the two known values map by name; any other value falls through to PROFIT_ORDER, so profit
 * ordering is the default for an unrecognised order type.
 */
fun CompetitionRemote.RankOrderType.toRankOrderPresentation(): CompetitionPresentation.RankOrderType {
    return when (this) {
        CompetitionRemote.RankOrderType.YIELD_ORDER -> CompetitionPresentation.RankOrderType.YIELD_ORDER
        CompetitionRemote.RankOrderType.PROFIT_ORDER -> CompetitionPresentation.RankOrderType.PROFIT_ORDER
        else -> CompetitionPresentation.RankOrderType.PROFIT_ORDER
    }
}

/**
 * Participation drives two fields: the joined flag is participation != null and the team id is
 * participation?.teamId, so a participant with no team maps to true and null. A null competition
 * type becomes UNKNOWN through toTypePresentation, and an empty rounds list maps to an empty list.
 */
fun CompetitionDomain.toCompetitionPresentation(): CompetitionPresentation =
        CompetitionPresentation(
                id,
                competitionType.toTypePresentation(),
                description.toDescriptionPresentation(),
                header.remoteImageToPresentation(),
                logo.remoteImageToPresentation(),
                startDate,
                endDate,
                templateId,
                promoCodeIsRequired,
                participation != null,
                participation?.teamId,
                firstRoundStart,
                lastRoundEnd,
                premiumService?.mapPremiumServiceToPresentation(),
                premiumPurchased,
                owner?.toPresentationUserSimple(),
                followingTheOwner,
                rounds.map(CompetitionRoundRemote::toRoundPresentation),
                currentRound?.toRoundPresentation(),
                hasRole,
                minTipCount,
                maxTipCount,
                rankOrder.toRankOrderPresentation(),
                linkToShare,
                book?.mapToPresentation(),
                userBook?.toUserBookPresentation(),
                sportName,
                promoCode,
                isEditable,
                minOdds?.let {
                    // The decimal minimum is treated as the signal for all three formats. If
                    // minOdds is set but the fractional or American minimum is null, the odds
                    // are left null and the rest of the competition still maps.
                    val fractional = minFractionalOdds
                    val american = minAmericanOdds
                    // return@let leaves only this lambda, so maxOdds below is still mapped. For
                    // example, minOdds set with minAmericanOdds null gives null minimum odds,
                    // while the maximum can still be built.
                    if (fractional == null || american == null) return@let null
                    // The decimal value is stored as a Double, whatever numeric type minOdds
                    // holds.
                    OddsPresentation(
                            it.toDouble(),
                            fractional,
                            american
                    )
                },
                maxOdds?.let {
                    // Same rule as the minimum: a non-null maxOdds requires both maxFractionalOdds
                    // and maxAmericanOdds, or the odds are left null.
                    val fractional = maxFractionalOdds
                    // Copying the properties into locals lets the null check below smart-cast them
                    // to non-null for the constructor call.
                    val american = maxAmericanOdds
                    if (fractional == null || american == null) return@let null
                    OddsPresentation(
                            it.toDouble(),
                            fractional,
                            american
                    )
                }
        )

fun CompetitionTeamRemote.toTeamPresentation(): CompetitionTeamPresentation =
        CompetitionTeamPresentation(
                id,
                name,
                leader.toPresentationUserSimple(),
                color,
                avatar.remoteImageToPresentation(),
                header.remoteImageToPresentation(),
                hasChat,
                linkToShare,
                members.map(SimpleTeamMemberRemote::toSimpleMemberPresentation)
        )

/**
 * The receiver is nullable, so both a null type and any value not listed here map to UNKNOWN
 * instead of failing.
 */
fun CompetitionTypeRemote?.toTypePresentation(): CompetitionTypePresentation =
        when (this) {
            CompetitionTypeRemote.RANKING -> CompetitionTypePresentation.RANKING
            CompetitionTypeRemote.TEAMS -> CompetitionTypePresentation.TEAMS
            CompetitionTypeRemote.CUSTOM -> CompetitionTypePresentation.CUSTOM
            else -> CompetitionTypePresentation.UNKNOWN
        }


/**
 * Keeps only the title from the description and applies the same all-three odds rule as
 * toCompetitionPresentation, written here as nested lets.
 */
fun SimpleCompetitionRemote.toSimpleCompetitionPresentation(): SimpleCompetitionPresentation =
        SimpleCompetitionPresentation(
                id,
                description.title,
                logo.remoteImageToPresentation(),
                minOdds?.let {
                    // The inner lets shadow it, so the decimal value is saved before they run.
                    val oddsValue = it.toDouble()
                    // If either the fractional or the American minimum is null, the chain yields
                    // null and the minimum odds are dropped.
                    minFractionalOdds?.let {
                        minAmericanOdds?.let {
                            OddsPresentation(
                                    oddsValue,
                                    minFractionalOdds,
                                    minAmericanOdds
                            )
                        }
                    }
                },
                maxOdds?.let {
                    val oddsValue = it.toDouble()
                    // Same chain for the maximum: a missing fractional or American maximum makes
                    // the maximum odds null.
                    maxFractionalOdds?.let {
                        maxAmericanOdds?.let {
                            OddsPresentation(
                                    oddsValue,
                                    maxFractionalOdds,
                                    maxAmericanOdds
                            )
                        }
                    }
                },
                maxTipCount,
                tipCount
        )

/**
 * The current-team flag is true only when currentTeamId is non-null and equals this team's id. For
 * example, id 7 with currentTeamId 7 gives true, with 9 gives false, and with null gives false.
 */
fun SimpleCompetitionTeamRemote.toSimpleTeamPresentation(isMember: Boolean,
                                                         currentTeamId: Long?,
                                                         isClickable: Boolean): SimpleCompetitionTeamPresentation =
        SimpleCompetitionTeamPresentation(
                id,
                name,
                leader.toPresentationUserSimple(),
                color,
                avatar.remoteImageToPresentation(),
                members.map(SimpleTeamMemberRemote::toSimpleMemberPresentation),
                isMember,
                currentTeamId?.let { id == currentTeamId } ?: false,
                isClickable
        )

/**
 * Wraps only the user; no other member data is carried over.
 */
fun SimpleTeamMemberRemote.toSimpleMemberPresentation(): SimpleTeamMemberPresentation =
        SimpleTeamMemberPresentation(user.toPresentationUserSimple())

/**
 * A null memberStats leaves the stats null instead of failing, and the rank order is passed
 * through unchanged.
 */
fun TeamMemberRankRemote.toMemberRankPresentation(rankOrder: CompetitionPresentation.RankOrderType): TeamMemberRankPresentation =
        TeamMemberRankPresentation(
                member.toSimpleMemberPresentation(),
                profit,
                memberStats?.mapStats(),
                following,
                rankOrder
        )

/**
 * The rank is supplied by the caller and is not derived from profit here. The team is mapped with
 * the caller's membership, current team id and clickability flags.
 */
fun TeamRankRemote.toTeamRankPresentation(isMember: Boolean,
                                          currentTeamId: Long?,
                                          isClickable: Boolean,
                                          rank: Int,
                                          rankOrder: CompetitionPresentation.RankOrderType
): TeamRankPresentation =
        TeamRankPresentation(
                team.toSimpleTeamPresentation(isMember, currentTeamId, isClickable),
                profit,
                participants,
                membersProfit,
                participantsProfit,
                rank,
                rankOrder
        )

/**
 * Copies the four fields straight across, in constructor order.
 */
fun UserBookRemote.toUserBookPresentation(): UserBookPresentation =
  UserBookPresentation(
    userId,
    bookId,
    username,
    verified
  )


/**
 * A member rank only carries `following`, so content is left null here rather than
 * guessed.
 */
fun TeamMemberRankPresentation.toUserSimpleWithStatsPresentation(): UserSimpleWithStatsPresentation =
        UserSimpleWithStatsPresentation(
                user = member.user,
                stats = memberStats,
                following = following,
                content = null
        )
