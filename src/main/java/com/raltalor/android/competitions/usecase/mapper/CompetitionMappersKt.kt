/*
 * Converts competition and user-rank responses from the remote layer into domain models. A
 * paginated list maps each item through CompetitionRemote.mapToDomain with its default arguments.
 * Single competitions can instead be given premium, following and template flags by the caller.
 */
package com.raltalor.android.competitions.usecase.mapper

import com.raltalor.android.common.domain.model.SimplePaginationDomain
import com.raltalor.android.common.remote.model.SimplePaginationRemote
import com.raltalor.android.competitions.domain.model.CompetitionDomain
import com.raltalor.android.competitions.domain.model.UserRankDomain
import com.raltalor.android.competitions.remote.model.CompetitionRemote
import com.raltalor.android.competitions.remote.model.UserRankRemote

/**
 * Item order and the moreItems flag are preserved. For example, three remote items with moreItems
 * true give a domain page of three items with moreItems true, and an empty page stays empty.
 */
fun SimplePaginationRemote<CompetitionRemote>.mapCompetitionsToDomain() =
         SimplePaginationDomain(data.map { it.mapToDomain() }, moreItems)

/**
 * Fields are copied unchanged except for four. premiumPurchased, hasRole and isEditable come from
 * the arguments, defaulting to null, null and false. sportName is null when sport is null.
 */
fun CompetitionRemote.mapToDomain(isPremium: Boolean? = null,
                                  isFollowing: Boolean? = null,
                                  isTemplate: Boolean = false) =
        CompetitionDomain(id = id,
                competitionType = competitionType,
                description = description,
                header = header,
                logo = logo,
                startDate = startDate,
                endDate = endDate,
                templateId = templateId,
                promoCodeIsRequired = promoCodeIsRequired,
                participation = participation,
                firstRoundStart = firstRoundStart,
                lastRoundEnd = lastRoundEnd,
                premiumService = premiumService,
                premiumPurchased = isPremium,
                owner = owner,
                followingTheOwner = followingTheOwner,
                rounds = rounds,
                currentRound = currentRound,
                hasRole = isFollowing,
                minTipCount = minTipCount,
                maxTipCount = maxTipCount,
                rankOrder = rankOrder,
                minOdds = minOdds,
                minFractionalOdds = minFractionalOdds,
                minAmericanOdds = minAmericanOdds,
                maxOdds = maxOdds,
                maxFractionalOdds = maxFractionalOdds,
                maxAmericanOdds = maxAmericanOdds,
                linkToShare = linkToShare,
                book = book,
                userBook = userBook,
                sportName = sport?.name,
                promoCode = promoCode,
                isEditable = isTemplate)

/**
 * User, position, yield, profit, tips, disqualified and totalTips go in by position in the
 * UserRankDomain constructor's order. Only isMe is named, and a null argument stays null.
 */
fun UserRankRemote.mapToDomain(isMe: Boolean?) =
        UserRankDomain(user, position, `yield`, profit, tips, disqualified, totalTips, isMe = isMe)
