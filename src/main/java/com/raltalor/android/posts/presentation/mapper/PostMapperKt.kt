/*
 * Converts the post feature's network models into presentation models for display, and converts
 * presentation-side create forms back into network requests. Reading goes top down:
 * PostRemote.mapToPresentation hands its optional tip, poll, tip preview and mentions to the
 * matching mappers here, and TipRemote.mapToPresentation passes its competition id down to every
 * selection. Poll editing goes PollPresentation to PollCreatePresentation to PollCreateRemote. Tip
 * creation turns form input into TipSelectionPresentation with mapToTipSelection, then sends the
 * selections as a multiple or verified request. Several mappers call requireNotNull, so an
 * incomplete form throws IllegalArgumentException during mapping.
 */
package com.raltalor.android.posts.presentation.mapper

import com.raltalor.android.bank.mapper.toPricePresentation
import com.raltalor.android.bookies.mapper.mapToPresentation
import com.raltalor.android.common.presentation.extensions.addDays
import com.raltalor.android.common.presentation.extensions.addHours
import com.raltalor.android.common.presentation.extensions.addMinutes
import com.raltalor.android.common.presentation.extensions.differenceInDHMwithNow
import com.raltalor.android.common.presentation.model.OddsPresentation
import com.raltalor.android.common.presentation.model.SportPresentation
import com.raltalor.android.competitions.mapper.toSimpleCompetitionPresentation
import com.raltalor.android.events.mapper.mapSportRemoteToPresentation
import com.raltalor.android.events.mapper.remoteImageToPresentation
import com.raltalor.android.events.mapper.toLinkPreviewPresentation
import com.raltalor.android.events.mapper.toVideoPresentation
import com.raltalor.android.form.submission.toPromotionPresentation
import com.raltalor.android.posts.presentation.model.CommentBodyPresentation
import com.raltalor.android.posts.presentation.model.CommentPresentation
import com.raltalor.android.posts.presentation.model.MentionPresentation
import com.raltalor.android.posts.presentation.model.MultipleTipCreatePresentation
import com.raltalor.android.posts.presentation.model.PollCreatePresentation
import com.raltalor.android.posts.presentation.model.PollOptionPresentation
import com.raltalor.android.posts.presentation.model.PollPresentation
import com.raltalor.android.posts.presentation.model.PostPresentation
import com.raltalor.android.posts.presentation.model.ReplyPresentation
import com.raltalor.android.posts.presentation.model.StreamStatsPresentation
import com.raltalor.android.posts.presentation.model.TipPresentation
import com.raltalor.android.posts.presentation.model.TipPreviewPresentation
import com.raltalor.android.posts.presentation.model.TipSelectionCreatePresentation
import com.raltalor.android.posts.presentation.model.TipSelectionPresentation
import com.raltalor.android.posts.remote.model.CommentRemote
import com.raltalor.android.posts.remote.model.MentionRemote
import com.raltalor.android.posts.remote.model.MultipleTipCreateRemote
import com.raltalor.android.posts.remote.model.PollCreateRemote
import com.raltalor.android.posts.remote.model.PollOptionRemote
import com.raltalor.android.posts.remote.model.PollRemote
import com.raltalor.android.posts.remote.model.PostRemote
import com.raltalor.android.posts.remote.model.ReplyRemote
import com.raltalor.android.posts.remote.model.StreamStatsRemote
import com.raltalor.android.posts.remote.model.TipPreviewRemote
import com.raltalor.android.posts.remote.model.TipRemote
import com.raltalor.android.posts.remote.model.TipSelectionCreateRemote
import com.raltalor.android.posts.remote.model.TipSelectionRemote
import com.raltalor.android.posts.remote.model.UnverifiedTipCreateRemote
import com.raltalor.android.posts.remote.model.VerifiedTipCreateRemote
import com.raltalor.android.posts.remote.model.VerifiedTipSelectionRemote
import com.raltalor.android.user.mapper.toPresentationUserSimple

import java.util.Date

/**
 * The counters are copied one for one.
 */
fun StreamStatsRemote.mapToPresentation() =
    StreamStatsPresentation(
        messages = messages,
        images = images,
        videos = videos,
        tips = tips,
        audios = audios)

/**
 * Replies do not nest, so replyCount is fixed at 0. canDelete takes the caller's retained flag, not
 * a value from the reply.
 */
fun ReplyRemote.mapToPresentation(retained: Boolean) =
    ReplyPresentation(
        commentId = commentId,
        body = CommentBodyPresentation(
            id = id,
            owner = owner.toPresentationUserSimple(),
            message = message,
            creationTime = creationTime,
            canDelete = retained,
            replyCount = 0))

/**
 * canDelete comes from the caller's retained flag, while replyCount comes from the comment.
 */
fun CommentRemote.mapToPresentation(retained: Boolean) =
    CommentPresentation(
        postId = postId,
        body = CommentBodyPresentation(
            id = id,
            owner = owner.toPresentationUserSimple(),
            message = message,
            creationTime = creationTime,
            canDelete = retained,
            replyCount = replyCount))

/**
 * The label is kept even when no user is attached; a null user stays null.
 */
fun MentionRemote.mapToPresentation() =
    MentionPresentation(
        label = label, user = user?.toPresentationUserSimple())

fun PollOptionRemote.mapToPresentation() =
    PollOptionPresentation(
        optionId = optionId,
        caption = caption,
        count = count,
        selected = selected)

/**
 * Options keep the server's order, and endDate is passed through unchanged for
 * mapToCreatePresentation to read later.
 */
fun PollRemote.mapToPresentation() =
    PollPresentation(
        id = id,
        options = options.map { it.mapToPresentation() },
        endDate = endDate)

/**
 * The three remote odds fields become one OddsPresentation. A null selections list stays null
 * rather than empty, and each selection gets this tip's competition id, which is null when the tip
 * has no competition.
 */
fun TipRemote.mapToPresentation() =
    TipPresentation(
        id = id,
        verified = verified,
        startTime = startTime,
        sport = sport.mapSportRemoteToPresentation(),
        tournament = tournament,
        fixture = fixture,
        pick = pick,
        stake = stake,
        status = status.mapToPresentation(),
        multiple = multiple,
        selections = selections?.map { remote -> remote.mapToPresentation(competition?.id) },
        bookId = bookId,
        bookEventId = bookEventId,
        bookMarketId = bookMarketId,
        bookSelectionId = bookSelectionId,
        competition = competition?.toSimpleCompetitionPresentation(),
        odds = OddsPresentation(
            decimalOdds = odds,
            fractionalOdds = fractionalOdds,
            americanOdds = americanOdds))


/**
 * As an expression, this when must cover every TipRemote.Status constant, so adding a constant
 * stops the build until a branch is added here.
 */
fun TipRemote.Status.mapToPresentation() = when (this) {
    TipRemote.Status.LOST -> TipPresentation.Status.LOST
    TipRemote.Status.WON -> TipPresentation.Status.WON
    TipRemote.Status.PENDING -> TipPresentation.Status.PENDING
    TipRemote.Status.VOID -> TipPresentation.Status.VOID
    TipRemote.Status.DELETED -> TipPresentation.Status.DELETED
}

/**
 * This is the exact inverse of TipRemote.Status.mapToPresentation, so a status mapped there and
 * back gives the same constant.
 */
fun TipPresentation.Status.mapToRemote() = when (this) {
    TipPresentation.Status.LOST -> TipRemote.Status.LOST
    TipPresentation.Status.WON -> TipRemote.Status.WON
    TipPresentation.Status.PENDING -> TipRemote.Status.PENDING
    TipPresentation.Status.VOID -> TipRemote.Status.VOID
    TipPresentation.Status.DELETED -> TipRemote.Status.DELETED
}

/**
 * Only the start time and stake are kept from the preview.
 */
fun TipPreviewRemote.mapToPresentation() =
    TipPreviewPresentation(startTime = startTime, stake = stake)

/**
 * Selections come back without a colour, so color is always null here. The competition id is the
 * parent tip's, not one carried by the selection.
 */
fun TipSelectionRemote.mapToPresentation(competitionId: Long?) =
    TipSelectionPresentation(
        id = id,
        startTime = startTime,
        sport = sport.mapSportRemoteToPresentation(),
        tournament = tournament,
        fixture = fixture,
        pick = pick,
        void = void,
        color = null,
        bookId = bookId,
        bookEventId = bookEventId,
        bookMarketId = bookMarketId,
        bookSelectionId = bookSelectionId,
        competitionId = competitionId,
        odds = OddsPresentation(
            decimalOdds = odds,
            fractionalOdds = fractionalOdds,
            americanOdds = americanOdds))


/**
 * Builds the editable form for an existing poll. Options shrink to their captions, so counts and
 * selected flags are dropped, and they go into a mutable list the form can change.
 */
fun PollPresentation.mapToCreatePresentation(): PollCreatePresentation {
    // The remaining time until endDate is split into whole days, hours and minutes by the
    // extension and destructured in that order.
    val (days, hours, minutes) = endDate.differenceInDHMwithNow()
    // Because of the short circuit, the sum matters only when endDate is null. For example, a null
    // endDate with 0 days, 0 hours and 0 minutes gives isEdit false, while 0, 1 and 0 gives true.
    val isDaysIncluded = endDate != null || (days + hours + minutes > 0)
    return PollCreatePresentation(
        options = options.map{ it.caption }.toMutableList(),
        endDate = endDate,
        days = days,
        hours = hours,
        minutes = minutes,
        isEdit = isDaysIncluded)
}

/**
 * The request always carries a concrete end date, either the fixed one or one computed from the
 * current clock.
 */
fun PollCreatePresentation.mapToRemote(): PollCreateRemote {
    // Without a fixed end date the poll ends after the chosen days, hours and minutes from now
    val endDate = Date()
    // The add calls discard any return value, so the date moves only if these extensions change
    // the Date in place. For example, days 1, hours 2 and minutes 30 give an end 1 day, 2 hours
    // and 30 minutes after the call.
    if (this.endDate == null) {
        endDate.addDays(this.days)
        endDate.addHours(this.hours)
        endDate.addMinutes(this.minutes)
    }

    // A set endDate wins over the computed one. In that case the Date taken above is left unused.
    return PollCreateRemote(
        options = this.options,
        endDate = this.endDate ?: endDate)
}

/**
 * requireNotNull throws IllegalArgumentException when any required field is missing. Only
 * tournament may be null. Only the decimal odds are sent, as odds.
 */
fun TipSelectionCreatePresentation.mapToUnverifiedTipCreateRemote(): UnverifiedTipCreateRemote =
    UnverifiedTipCreateRemote(
        startTime = requireNotNull(startTime),
        sportId = requireNotNull(sportId),
        tournament = tournament,
        fixture = requireNotNull(fixture),
        pick = requireNotNull(pick),
        odds = requireNotNull(odds).decimalOdds,
        stake = requireNotNull(stake))

/**
 * Turns a completed form into a displayable selection with an id the caller supplies. startTime,
 * sportId, sportName, fixture, pick and odds must be present or IllegalArgumentException is
 * thrown. Tournament, the book ids and the competition id may be null, and void and color are left
 * to the constructor's defaults.
 */
fun TipSelectionCreatePresentation.mapToTipSelection(id: Long) =
    TipSelectionPresentation(
        id = id,
        startTime = requireNotNull(this.startTime),
        sport = SportPresentation(
            id = requireNotNull(this.sportId),
            name = requireNotNull(this.sportName).let { name -> name }),
        tournament = this.tournament,
        fixture = requireNotNull(this.fixture),
        pick = requireNotNull(this.pick),
        bookId = this.bookId,
        bookEventId = this.bookEventId,
        bookMarketId = this.bookMarketId,
        bookSelectionId = this.bookSelectionId,
        competitionId = this.competitionConfig?.id,
        odds = requireNotNull(this.odds))

/**
 * Only the decimal odds are sent. Book ids and competition id are not part of this request.
 */
fun TipSelectionPresentation.mapToCreateRemote() =
    TipSelectionCreateRemote(
        startTime = startTime,
        sportId = sport.id,
        tournament = tournament,
        fixture = fixture,
        pick = pick,
        odds = odds.decimalOdds)

/**
 * Selections are converted in their current order, one request entry each.
 */
fun MultipleTipCreatePresentation.mapToRemote() =
    MultipleTipCreateRemote(
        stake = stake,
        selections = selections.map { it.mapToCreateRemote() })

/**
 * The verified request needs a bookId, and every selection must carry its three book ids. If any
 * is missing, IllegalArgumentException is thrown partway through mapping the list. competitionId
 * may be null.
 */
fun MultipleTipCreatePresentation.mapToVerifiedRemote() =
    VerifiedTipCreateRemote(
        bookId = requireNotNull(bookId).let { it },
        stake = stake,
        selections = selections.map { it.mapToVerifiedRemote() },
        competitionId = competitionId)

/**
 * The three book ids are required, but oddsfyEventId is passed as it stands, null included.
 */
fun TipSelectionPresentation.mapToVerifiedRemote() =
    VerifiedTipSelectionRemote(
        bookEventId = requireNotNull(bookEventId).let { it },
        bookMarketId = requireNotNull(bookMarketId).let { it },
        bookSelectionId = requireNotNull(bookSelectionId).let { it },
        oddsfyEventId = oddsfyEventId)

/**
 * isOwner is true only when currentUserId equals owner.id. isFixed defaults to false unless the
 * caller says otherwise. A missing linkToShare becomes an empty string and missing mentions an
 * empty list, while the other optional parts such as tip, poll, price and promo stay null.
 */
fun PostRemote.mapToPresentation(
    currentUserId: Int?,
    isFixed: Boolean = false
) = PostPresentation(
    id = id,
    owner = owner.toPresentationUserSimple(),
    public = public,
    commentsDisabled = commentsDisabled,
    message = message,
    image = image?.remoteImageToPresentation(),
    video = video?.toVideoPresentation(),
    tracker = tracker?.mapToPresentation(),
    creationTime = creationTime,
    commentCount = commentCount,
    linkToShare = linkToShare.orEmpty(),
    saved = saved,
    hidden = hidden,
    tip = tip?.mapToPresentation(),
    preview = preview?.toLinkPreviewPresentation(),
    isOwner = currentUserId == owner.id,
    unhideMessage = unhideMessage,
    price = price?.toPricePresentation(),
    tipPreview = tipPreview?.mapToPresentation(),
    poll = poll?.mapToPresentation(),
    privateCompetition = privateCompetition,
    guaranteed = guaranteed,
    mustBePurchased = mustBePurchased,
    isFixed = isFixed,
    promo = promo?.toPromotionPresentation(),
    mentions = mentions?.map { it.mapToPresentation() }.orEmpty())
