/*
 * Converts the comparator's remote models (markets, sport events, competitions, teams, categories,
 * featured tips) into presentation models, and turns a comparator cart into the state for creating
 * a new post. mapToCSportEvent is the main path: it maps both teams first, then passes them to
 * mapToCMarket for the featured market and for each category's markets. mapToCMarket picks a
 * builder by market type and name. Each builder asks mapToSelection for one selection per outcome:
 * the first matching featured entry plus the first matching selection of each book. A builder
 * gives up with null when any outcome, or a line it needs, is missing. The enum converters turn
 * null or unlisted remote values into UNKNOWN, and the cart functions map a chosen selection into
 * ticket and post models.
 */
package com.raltalor.android.comparator.home

import com.raltalor.android.bookies.presentation.model.BookPresentation
import com.raltalor.android.events.mapper.remoteImageToPresentation as mapToImagePresentation
import com.raltalor.android.common.presentation.model.OddsPresentation
import com.raltalor.android.common.presentation.model.SportPresentation
import com.raltalor.android.common.remote.model.ImageRemote
import com.raltalor.android.comparator.domain.model.CmptConfigurationDomain
import com.raltalor.android.comparator.presentation.model.CAvailableFiltersPresentation
import com.raltalor.android.comparator.presentation.model.CBookPresentation
import com.raltalor.android.comparator.presentation.model.CCategoryPresentation
import com.raltalor.android.comparator.presentation.model.CCategoryTypePresentation
import com.raltalor.android.comparator.presentation.model.CCompetitionPresentation
import com.raltalor.android.comparator.presentation.model.CDoubleChanceMarketPresentation
import com.raltalor.android.comparator.presentation.model.CGenericMarketPresentation
import com.raltalor.android.comparator.presentation.model.CMarketNamePresentation
import com.raltalor.android.comparator.presentation.model.CMarketScoreSelectionsPresentation
import com.raltalor.android.comparator.presentation.model.CMarketSelectionTypePresentation
import com.raltalor.android.comparator.presentation.model.CMarketThreeSelectionsPresentation
import com.raltalor.android.comparator.presentation.model.CMarketTwoSelectionsPresentation
import com.raltalor.android.comparator.presentation.model.COverUnderMarketPresentation
import com.raltalor.android.comparator.presentation.model.CScoreMarketPresentation
import com.raltalor.android.comparator.presentation.model.CSelectionMoreOddsPresentation
import com.raltalor.android.comparator.presentation.model.CSelectionOddPresentation
import com.raltalor.android.comparator.presentation.model.CSelectionPresentation
import com.raltalor.android.comparator.presentation.model.CSportEventPresentation
import com.raltalor.android.comparator.presentation.model.CSportEventSimplePresentation
import com.raltalor.android.comparator.presentation.model.CSportPresentation
import com.raltalor.android.comparator.presentation.model.CTeamPresentation
import com.raltalor.android.comparator.presentation.model.CThreeWayHandicapMarketPresentation
import com.raltalor.android.comparator.presentation.model.CThreeWayMarketPresentation
import com.raltalor.android.comparator.presentation.model.CTwoWayHandicapMarketPresentation
import com.raltalor.android.comparator.presentation.model.CTwoWayMarketPresentation
import com.raltalor.android.comparator.presentation.model.CYesNoMarketPresentation
import com.raltalor.android.comparator.presentation.model.ComparatorCartPresentation
import com.raltalor.android.comparator.presentation.model.FeaturedTipPresentation
import com.raltalor.android.comparator.presentation.model.TicketCartPresentation
import com.raltalor.android.comparator.presentation.model.TicketCartSelectionPresentation
import com.raltalor.android.comparator.presentation.model.format
import com.raltalor.android.comparator.remote.model.CmptBookMarketRemote
import com.raltalor.android.comparator.remote.model.CmptBookRemote
import com.raltalor.android.comparator.remote.model.CmptCategoryRemote
import com.raltalor.android.comparator.remote.model.CmptCategoryTypeRemote
import com.raltalor.android.comparator.remote.model.CmptCompetitionRemote
import com.raltalor.android.comparator.remote.model.CmptMarketFeaturedSelectionRemote
import com.raltalor.android.comparator.remote.model.CmptMarketNameRemote
import com.raltalor.android.comparator.remote.model.CmptMarketRemote
import com.raltalor.android.comparator.remote.model.CmptMarketSelectionTypeRemote
import com.raltalor.android.comparator.remote.model.CmptMarketTypeRemote
import com.raltalor.android.comparator.remote.model.CmptSportEventRemote
import com.raltalor.android.comparator.remote.model.CmptSportRemote
import com.raltalor.android.comparator.remote.model.CmptTeamRemote
import com.raltalor.android.comparator.remote.model.FeaturedTipRemote
import com.raltalor.android.posts.presentation.CreationPostViewModelState
import com.raltalor.android.posts.presentation.model.DataFromViewPresentation
import com.raltalor.android.posts.presentation.model.MultipleTipCreatePresentation
import com.raltalor.android.posts.presentation.model.TipSelectionPresentation
import com.raltalor.android.posts.presentation.options.EditMode
import util.collections.readOnlyList
import java.util.Date

/**
 * Maps one market using teams the caller has already mapped, so every market of an event shares
 * the same team objects. Returns null when the market has no name, and passes on the null that a
 * builder returns when an outcome or line is missing. The when has no else, so adding a value to
 * the market type needs a new branch here.
 */
fun CmptMarketRemote.mapToCMarket(
    homeTeam: CTeamPresentation,
    awayTeam: CTeamPresentation,
): CGenericMarketPresentation? {
    // Binding the name lets the inner when compare a non-null value; the builders still read
    // market.marketName themselves and map it with mapToMarketName.
    val marketName = this.marketName ?: return null
    // The same market name maps differently by type: HANDICAP under THREE_WAY gives a three-way
    // handicap with a draw, while under TWO_WAY it gives a two-way handicap.
    return when (marketType) {
        CmptMarketTypeRemote.THREE_WAY -> when (marketName) {
            // DOUBLE_CHANCE is only checked under THREE_WAY. A double-chance market of any other type
            // goes through the generic mapping for that type.
            CmptMarketNameRemote.DOUBLE_CHANCE ->
                mapToDoubleChanceMarket(this, homeTeam, awayTeam)

            // Under THREE_WAY only these two names reach the handicap builder; ASIAN_HANDICAP and
            // ASIAN_HANDICAP_FIRST_HALF fall to the plain three-way builder and lose their line.
            CmptMarketNameRemote.HANDICAP,
            CmptMarketNameRemote.HANDICAP_FIRST_HALF,
            -> mapToThreeWayHandicapMarket(this, homeTeam, awayTeam, "draw")

            else -> mapToThreeWayMarket(this, homeTeam, awayTeam, "draw")
        }

        // HANDICAP_2WAY and HANDICAP_FIRST_HALF_2WAY are not in this list, so under TWO_WAY they
        // go to mapToTwoWayMarket and are built without a line.
        CmptMarketTypeRemote.TWO_WAY -> when (marketName) {
            CmptMarketNameRemote.HANDICAP,
            CmptMarketNameRemote.ASIAN_HANDICAP,
            CmptMarketNameRemote.HANDICAP_FIRST_HALF,
            CmptMarketNameRemote.ASIAN_HANDICAP_FIRST_HALF,
            -> mapToTwoWayHandicapMarket(this, homeTeam, awayTeam)
            else -> mapToTwoWayMarket(this, homeTeam, awayTeam)
        }
        // The literal strings become the selection titles; YES_NO ignores market.line.
        CmptMarketTypeRemote.YES_NO -> mapToYesNoMarket(this, homeTeam, awayTeam, "yes", "no")
        // Unlike YES_NO, OVER_UNDER returns null when market.line is missing.
        CmptMarketTypeRemote.OVER_UNDER -> mapToOverUnderMarket(this, homeTeam, awayTeam, "over", "under")
        // The score builder never returns null, so a SCORE market always appears, even with an
        // empty list of scores.
        CmptMarketTypeRemote.SCORE -> mapToScoreMarket(this, homeTeam, awayTeam)
    }
}

/**
 * Builds one selection per correct-score outcome in the featured list. Book odds are matched by
 * equal home and away scores rather than by selection type, and market.line is never read.
 */
private fun mapToScoreMarket(
    market: CmptMarketRemote,
    homeTeam: CTeamPresentation,
    awayTeam: CTeamPresentation,
): CScoreMarketPresentation {
    // Sorting comes before filtering, so lowest odds come first and skipped entries do not shift
    // the order. Two featured entries with the same score each give their own selection.
    val score = market.featured.sortedBy { it.selection.odds }.mapNotNull { featured ->
        val homeScore = featured.selection.homeScore
        val awayScore = featured.selection.awayScore
        // An entry missing either score can be neither titled nor matched against the books, so it
        // is dropped instead of failing the whole market.
        if (homeScore == null || awayScore == null) return@mapNotNull null
        // The title joins the two scores, each formatted with format(0), using " - ", and the same
        // title is put on the featured odds and on every book's odds.
        val selectionTitle = "${homeScore.format(0)} - ${awayScore.format(0)}"
        val featuredSelection = CSelectionOddPresentation(
            id = featured.selection.selectionId,
            odds = OddsPresentation(
                featured.selection.odds,
                featured.selection.fractionalOdds,
                featured.selection.americanOdds,
            ),
            book = featured.book.mapToPresentation(),
            title = selectionTitle,
            marketId = featured.marketId,
            bookEventId = featured.bookEventId,
        )
        // Each book gives at most one odds, its first selection with both scores equal to this
        // outcome's; books without one are left out, so this list can be shorter than
        // market.books.
        val moreSelection = market.books.mapNotNull { books ->
            books.selections.firstOrNull { selection ->
                selection.homeScore == homeScore && selection.awayScore == awayScore
            }?.let {
                CSelectionOddPresentation(
                    id = it.selectionId,
                    odds = OddsPresentation(
                        it.odds,
                        it.fractionalOdds,
                        it.americanOdds,
                    ),
                    book = books.book.mapToPresentation(),
                    title = selectionTitle,
                    marketId = books.marketId,
                    bookEventId = books.bookEventId,
                )
            }
        }
        // The featured odds are the headline and the book odds sit under the same title as
        // alternatives.
        CSelectionPresentation(
            featuredSelection,
            CSelectionMoreOddsPresentation(
                title = selectionTitle,
                moreSelections = moreSelection,
            ),
        )
    }
    // marketName may be null here; mapToMarketName then gives UNKNOWN.
    return CScoreMarketPresentation(
        marketName = market.marketName.mapToMarketName(),
        feature = CMarketScoreSelectionsPresentation(score),
        homeTeam = homeTeam,
        awayTeam = awayTeam,
    )
}

/**
 * Needs all three double-chance outcomes. If any one has no featured entry, the whole market is
 * null and mapToCSportEvent drops it. No market name is passed, unlike the other builders.
 */
private fun mapToDoubleChanceMarket(
    market: CmptMarketRemote,
    homeTeam: CTeamPresentation,
    awayTeam: CTeamPresentation,
): CDoubleChanceMarketPresentation? {
    // The titles are fixed codes, not team names, so they stay the same whatever teams are passed
    // in.
    val home = market.featured.mapToSelection(
        books = market.books,
        title = "1X",
        homeDrawSelectionFilter = { it == CmptMarketSelectionTypeRemote.HOME_OR_DRAW },
    )
    val away = market.featured.mapToSelection(
        books = market.books,
        title = "2X",
        homeDrawSelectionFilter = { it == CmptMarketSelectionTypeRemote.AWAY_OR_DRAW },
    )
    val homeAway = market.featured.mapToSelection(
        books = market.books,
        title = "12",
        homeDrawSelectionFilter = { it == CmptMarketSelectionTypeRemote.HOME_OR_AWAY },
    )
    // One missing outcome is enough to discard the market, even when the other two have odds.
    return if (home != null && away != null && homeAway != null)
        CDoubleChanceMarketPresentation(
            CMarketThreeSelectionsPresentation(
                home,
                away,
                homeAway,
            ),
            homeTeam,
            awayTeam,
        ) else null
}

/**
 * A result market: home and away selections take the team names as titles, and the draw takes the
 * caller's text.
 */
private fun mapToThreeWayMarket(
    market: CmptMarketRemote,
    homeTeam: CTeamPresentation,
    awayTeam: CTeamPresentation,
    draw: String,
): CThreeWayMarketPresentation? {
    val home =
        market.featured.mapToSelection(
            books = market.books,
            title = homeTeam.name,
            homeDrawSelectionFilter = { it == CmptMarketSelectionTypeRemote.HOME },
        )
    val away =
        market.featured.mapToSelection(
            books = market.books,
            title = awayTeam.name,
            homeDrawSelectionFilter = { it == CmptMarketSelectionTypeRemote.AWAY },
        )
    // The initializer still reads the String parameter. A local val comes into scope only after
    // its declaration, so the title is the passed draw text, not this selection.
    val draw =
        market.featured.mapToSelection(
            books = market.books,
            title = draw,
            homeDrawSelectionFilter = { it == CmptMarketSelectionTypeRemote.DRAW },
        )
    // The slots are filled in home, away, draw order; the double-chance builder puts 1X, 2X and 12
    // in the same three slots.
    return if (home != null && away != null && draw != null)
        CThreeWayMarketPresentation(
            market.marketName.mapToMarketName(),
            CMarketThreeSelectionsPresentation(
                home,
                away,
                draw,
            ),
            homeTeam,
            awayTeam,
        ) else null
}

/**
 * Like mapToThreeWayMarket, but the draw selection is tagged with the home team name and the
 * market keeps its line as a Double.
 */
private fun mapToThreeWayHandicapMarket(
    market: CmptMarketRemote,
    homeTeam: CTeamPresentation,
    awayTeam: CTeamPresentation,
    draw: String,
): CThreeWayHandicapMarketPresentation? {
    val home =
        market.featured.mapToSelection(
            books = market.books,
            title = homeTeam.name,
            homeDrawSelectionFilter = { it == CmptMarketSelectionTypeRemote.HOME },
        )
    val away =
        market.featured.mapToSelection(
            books = market.books,
            title = awayTeam.name,
            homeDrawSelectionFilter = { it == CmptMarketSelectionTypeRemote.AWAY },
        )
    // Only the draw gets handicap = homeTeam.name. mapToSelection copies it into
    // drawHandicapHomeName on the featured odds, on every book's odds and on the more-odds holder;
    // home and away keep null there.
    val draw =
        market.featured.mapToSelection(
            books = market.books,
            title = draw,
            handicap = homeTeam.name,
            homeDrawSelectionFilter = { it == CmptMarketSelectionTypeRemote.DRAW },
        )
    // With no line the result is null even when all three selections exist. The selections are
    // still built first, so their cost is paid either way.
    return market.line?.let { line ->
        if (home != null && away != null && draw != null)
            CThreeWayHandicapMarketPresentation(
                market.marketName.mapToMarketName(),
                CMarketThreeSelectionsPresentation(
                    home,
                    away,
                    draw,
                ),
                line.toDouble(),
                homeTeam,
                awayTeam,
            ) else null
    }
}

/**
 * Plain two-way market: the HOME and AWAY outcomes, titled with the team names, with no line and
 * no draw.
 */
private fun mapToTwoWayMarket(
    market: CmptMarketRemote,
    homeTeam: CTeamPresentation,
    awayTeam: CTeamPresentation,
): CTwoWayMarketPresentation? {
    val home =
        market.featured.mapToSelection(
            books = market.books,
            title = homeTeam.name,
            homeDrawSelectionFilter = { it == CmptMarketSelectionTypeRemote.HOME },
        )
    val away =
        market.featured.mapToSelection(
            books = market.books,
            title = awayTeam.name,
            homeDrawSelectionFilter = { it == CmptMarketSelectionTypeRemote.AWAY },
        )
    // Both outcomes must be present; a market with odds for only one side is dropped.
    return if (home != null && away != null) CTwoWayMarketPresentation(
        market.marketName.mapToMarketName(),
        CMarketTwoSelectionsPresentation(
            home,
            away,
        ),
        homeTeam,
        awayTeam,
    ) else null
}

private fun mapToTwoWayHandicapMarket(
    market: CmptMarketRemote,
    homeTeam: CTeamPresentation,
    awayTeam: CTeamPresentation,
): CTwoWayHandicapMarketPresentation? {
    val home =
        market.featured.mapToSelection(
            books = market.books,
            title = homeTeam.name,
            homeDrawSelectionFilter = { it == CmptMarketSelectionTypeRemote.HOME },
        )
    val away =
        market.featured.mapToSelection(
            books = market.books,
            title = awayTeam.name,
            homeDrawSelectionFilter = { it == CmptMarketSelectionTypeRemote.AWAY },
        )
    // Each selection keeps its own handicap from the remote data, separate from the market-level
    // line passed here.
    return market.line?.let { line ->
        if (home != null && away != null) CTwoWayHandicapMarketPresentation(
            market.marketName.mapToMarketName(),
            CMarketTwoSelectionsPresentation(
                home,
                away,
            ),
            line.toDouble(),
            homeTeam,
            awayTeam,
        ) else null
    }
}

/**
 * Matches the OVER and UNDER types and titles them with the caller's texts. Returns null when
 * either side or the line is missing.
 */
private fun mapToOverUnderMarket(
    market: CmptMarketRemote,
    homeTeam: CTeamPresentation,
    awayTeam: CTeamPresentation,
    over: String,
    under: String,
): COverUnderMarketPresentation? {
    val overSelection =
        market.featured.mapToSelection(
            books = market.books,
            title = over,
            homeDrawSelectionFilter = { it == CmptMarketSelectionTypeRemote.OVER },
        )
    val underSelection =
        market.featured.mapToSelection(
            books = market.books,
            title = under,
            homeDrawSelectionFilter = { it == CmptMarketSelectionTypeRemote.UNDER },
        )
    // The line comes before the selections in this constructor, unlike the handicap markets where
    // it follows them.
    return market.line?.let { line ->
        if (overSelection != null && underSelection != null) COverUnderMarketPresentation(
            market.marketName.mapToMarketName(),
            line.toDouble(),
            CMarketTwoSelectionsPresentation(overSelection, underSelection),
            homeTeam,
            awayTeam,
        ) else null
    }
}

/**
 * Matches the YES and NO types. market.line is never read, so a yes/no market is kept whenever
 * both sides have a featured entry.
 */
private fun mapToYesNoMarket(
    market: CmptMarketRemote,
    homeTeam: CTeamPresentation,
    awayTeam: CTeamPresentation,
    yes: String,
    no: String,
): CYesNoMarketPresentation? {
    val yesSelection =
        market.featured.mapToSelection(
            books = market.books,
            title = yes,
            homeDrawSelectionFilter = { it == CmptMarketSelectionTypeRemote.YES },
        )
    val noSelection =
        market.featured.mapToSelection(
            books = market.books,
            title = no,
            homeDrawSelectionFilter = { it == CmptMarketSelectionTypeRemote.NO },
        )
    // Order is yes first, then no, in the two-selection holder.
    return if (yesSelection != null && noSelection != null) CYesNoMarketPresentation(
        market.marketName.mapToMarketName(),
        CMarketTwoSelectionsPresentation(yesSelection, noSelection),
        homeTeam,
        awayTeam,
    ) else null
}

/**
 * Builds one outcome from the featured list, using the filter to pick which selection type belongs
 * to it. Returns null when no featured entry passes the filter, even if books have matching
 * selections. The optional handicap is copied unchanged into drawHandicapHomeName on every odds
 * item and on the more-odds holder; only the three-way handicap draw passes it.
 */
@Suppress("LongParameterList")
private fun List<CmptMarketFeaturedSelectionRemote>.mapToSelection(
    books: List<CmptBookMarketRemote>,
    title: String,
    handicap: String? = null,
    homeDrawSelectionFilter: (CmptMarketSelectionTypeRemote) -> Boolean,
): CSelectionPresentation? {
    // Only the first match counts; later featured entries of the same type are ignored.
    val featured = firstOrNull { homeDrawSelectionFilter(it.selection.selectionType) } ?: return null
    val featuredSelection = CSelectionOddPresentation(
        id = featured.selection.selectionId,
        odds = OddsPresentation(
            featured.selection.odds,
            featured.selection.fractionalOdds,
            featured.selection.americanOdds,
        ),
        book = featured.book.mapToPresentation(),
        title = title,
        marketId = featured.marketId,
        bookEventId = featured.bookEventId,
        handicap = featured.selection.handicap,
        drawHandicapHomeName = handicap,
    )

    // Inside the lambda, books is a single book market and shadows the list parameter. A book with
    // no matching selection is skipped. Nothing excludes the featured entry's book, so its odds
    // can show up here again.
    val other = books.mapNotNull { books ->
        books.selections.firstOrNull { homeDrawSelectionFilter(it.selectionType) }?.let {
            CSelectionOddPresentation(
                id = it.selectionId,
                odds = OddsPresentation(
                    it.odds,
                    it.fractionalOdds,
                    it.americanOdds,
                ),
                book = books.book.mapToPresentation(),
                title = title,
                marketId = books.marketId,
                bookEventId = books.bookEventId,
                handicap = it.handicap,
                drawHandicapHomeName = handicap,
            )
        }
    }
    // Title and handicap name are repeated on the more-odds holder so it can be shown without
    // reading its items.
    return CSelectionPresentation(
        featuredSelection,
        CSelectionMoreOddsPresentation(
            title = title,
            moreSelections = other,
            drawHandicapHomeTeamName = handicap,
        ),
    )
}

/**
 * Both overloads keep only raltalorId and name; the comparator's own book id is dropped.
 */
fun CBookPresentation.mapToRaltalorBook(): BookPresentation = BookPresentation(raltalorId, name)

fun CmptBookRemote.mapToRaltalorBook(): BookPresentation = BookPresentation(raltalorId, name)

/**
 * The logo falls back to the sport's default competition logo. The background prefers
 * sponsorBackground, then background, then the sport default. The last argument is true only when
 * sponsorBackground is set: a competition with only background shows that image and passes false.
 * With no description, all three description fields are null.
 */
fun CmptCompetitionRemote.mapToCCompetition(): CCompetitionPresentation =
    CCompetitionPresentation(
        id,
        name,
        sport.mapToPresentation(),
        categories.map { it.mapToPresentation() },
        alias,
        (logo ?: sport.defaultCompetitionLogo)?.mapToImagePresentation(),
        (sponsorBackground ?: background ?: sport.defaultCompetitionBackground)?.mapToImagePresentation(),
        description?.description,
        description?.urlTitle,
        description?.url,
        weight,
        sponsorBackground != null,
    )

/**
 * Both teams are mapped once and shared by the featured market and every category market.
 */
fun CmptSportEventRemote.mapToCSportEvent(): CSportEventPresentation {
    // The away team's default logo also comes from the home team's sport. Both teams fall back to
    // the competition background, then to their sport's team background inside mapToCTeam.
    val home = homeTeam.mapToCTeam(homeTeam.sport.defaultHomeLogo, competition.background)
    val away = awayTeam.mapToCTeam(homeTeam.sport.defaultAwayLogo, competition.background)
    // Null when there is no featured market, or when its builder cannot map it.
    val featured = featuredMarket?.mapToCMarket(home, away)
    // Keyed by category id. Categories come from the markets themselves, so each key in this map
    // also appears in categories.
    val marketsByCategory = mutableMapOf<Long, List<CGenericMarketPresentation>>()
    // distinct categories of all markets, ordered by weight
    val categories = (
        markets?.map { it.categories }?.flatten()?.distinctBy { it.id }?.map { it.mapToPresentation() }
            ?: emptyList()
        ).sortedBy { it.weight }
    // With no markets, categories is empty and the map stays empty.
    if (markets != null) {
        for (category in categories) {
            // A market is mapped once for each category it belongs to, so a market in two
            // categories is built twice. Example: market A in categories 1 and 2 and market B in 2
            // give 1 -> [A] and 2 -> [A, B]; if B cannot be mapped, 2 -> [A]. A category whose
            // markets all fail keeps an empty list and is still in categories.
            marketsByCategory[category.id] = markets
                .filter { market -> market.categories.any { it.id == category.id } }
                .mapNotNull { it.mapToCMarket(home, away) }
        }
    }
    return CSportEventPresentation(
        id,
        featured,
        marketsByCategory,
        categories,
        home,
        away,
        competition.mapToCCompetition(),
        startTime,
    )
}

/**
 * The logo falls back to defaultLogo. The background falls back to defaultBackground, then to the
 * team's sport default. An image stays null only when every fallback is null.
 */
fun CmptTeamRemote.mapToCTeam(defaultLogo: ImageRemote?, defaultBackground: ImageRemote?): CTeamPresentation =
    CTeamPresentation(
        name,
        (logo ?: defaultLogo)?.mapToImagePresentation(),
        (background ?: defaultBackground ?: sport.defaultTeamBackground)?.mapToImagePresentation(),
    )

/**
 * Builds the state for a new post from the cart: one tip selection per ticket, holding the chosen
 * odds, book and ids, plus the given stake and the cart's totalOdds. The book id and name are null
 * when the cart has no book.
 */
fun ComparatorCartPresentation.mapToCreationPostViewModelState(stake: Double): CreationPostViewModelState {
    // The first argument is true only for two or more tickets, so a one-ticket cart gives false. A
    // ticket without a start time gets the time at which this mapping runs.
    val multipleTip = MultipleTipCreatePresentation(
        tickets.size > 1,
        stake,
        tickets.map { ticket ->
            TipSelectionPresentation(
                -1L,
                ticket.startTime ?: Date(),
                ticket.sport.mapToSportPresentation(),
                ticket.competitionName,
                ticket.teamsVs,
                ticket.marketTitle,
                false,
                null,
                ticket.selection.book.id,
                ticket.selection.bookEventId,
                ticket.selection.marketId,
                ticket.selection.selectionId,
                null,
                ticket.eventId,
                ticket.selection.selectionTitle,
                ticket.selection.handicap,
                ticket.selection.drawHandicapHomeName,
                ticket.selection.odds,
            )
        }.toMutableList(),
        book?.id,
        null,
        null,
        null,
        null,
        null,
        totalOdds,
        book?.name,
    )
    // Only the multiple tip is filled in; the other fields keep their defaults.
    val dataFromView = DataFromViewPresentation(multipleTip = multipleTip)
    // EditMode.NEW is used both as the mode and as retryMode.
    return CreationPostViewModelState(
        EditMode.NEW,
        0,
        null,
        dataFromView,
        retryMode = EditMode.NEW,
    )
}

/**
 * Each list is mapped and then sorted by ascending weight. sortedBy is stable, so items with equal
 * weight keep the configuration's order.
 */
fun CmptConfigurationDomain.mapToPresentation(): CAvailableFiltersPresentation =
    CAvailableFiltersPresentation(
        sports.map { it.mapToPresentation() }.sortedBy { it.weight },
        categoriesCompetitions.map { it.mapToPresentation() }.sortedBy { it.weight },
        competitions.map { it.mapToCCompetition() }.sortedBy { it.weight },
    )

/**
 * Keeps the comparator id as well as raltalorId; mapToRaltalorBook goes the other way and keeps
 * only raltalorId and name.
 */
fun CmptBookRemote.mapToPresentation(): CBookPresentation = CBookPresentation(id, name, raltalorId)

/**
 * A null or unknown category type becomes UNKNOWN through mapToCategoryType rather than failing.
 */
fun CmptCategoryRemote.mapToPresentation(): CCategoryPresentation =
    CCategoryPresentation(
        id,
        name,
        title,
        categoryType.mapToCategoryType(),
        description,
        weight,
    )

/**
 * The receiver is nullable; null and any type not listed fall to UNKNOWN.
 */
fun CmptCategoryTypeRemote?.mapToCategoryType(): CCategoryTypePresentation = when (this) {
    CmptCategoryTypeRemote.EVENT -> CCategoryTypePresentation.EVENT
    CmptCategoryTypeRemote.BOOK -> CCategoryTypePresentation.BOOK
    CmptCategoryTypeRemote.SPORT -> CCategoryTypePresentation.SPORT
    CmptCategoryTypeRemote.COMPETITION -> CCategoryTypePresentation.COMPETITION
    CmptCategoryTypeRemote.MARKET -> CCategoryTypePresentation.MARKET
    CmptCategoryTypeRemote.TEAM -> CCategoryTypePresentation.TEAM
    else -> CCategoryTypePresentation.UNKNOWN
}

/**
 * Null and any name not listed map to UNKNOWN, so a builder given a market without a name still
 * produces a market name.
 */
fun CmptMarketNameRemote?.mapToMarketName(): CMarketNamePresentation = when (this) {
    CmptMarketNameRemote.MATCH_ODDS -> CMarketNamePresentation.MATCH_ODDS
    CmptMarketNameRemote.MATCH_ODDS_2WAY -> CMarketNamePresentation.MATCH_ODDS_2WAY
    CmptMarketNameRemote.HALF_TIME_ODDS -> CMarketNamePresentation.HALF_TIME_ODDS
    CmptMarketNameRemote.DOUBLE_CHANCE -> CMarketNamePresentation.DOUBLE_CHANCE
    CmptMarketNameRemote.BOTH_TEAMS_TO_SCORE -> CMarketNamePresentation.BOTH_TEAMS_TO_SCORE
    CmptMarketNameRemote.TOTAL_GOALS_OVER_UNDER -> CMarketNamePresentation.TOTAL_GOALS_OVER_UNDER
    CmptMarketNameRemote.SET_1_WINNER -> CMarketNamePresentation.SET_1_WINNER
    CmptMarketNameRemote.CORRECT_SCORE -> CMarketNamePresentation.CORRECT_SCORE
    CmptMarketNameRemote.QUARTER_3_TOTAL_POINTS_OVER_UNDER -> CMarketNamePresentation.QUARTER_3_TOTAL_POINTS_OVER_UNDER
    CmptMarketNameRemote.QUARTER_4_TOTAL_POINTS_OVER_UNDER -> CMarketNamePresentation.QUARTER_4_TOTAL_POINTS_OVER_UNDER
    CmptMarketNameRemote.QUARTER_3_WINNER -> CMarketNamePresentation.QUARTER_3_WINNER
    CmptMarketNameRemote.QUARTER_2_WINNER -> CMarketNamePresentation.QUARTER_2_WINNER
    CmptMarketNameRemote.MONEY_LINE -> CMarketNamePresentation.MONEY_LINE
    CmptMarketNameRemote.QUARTER_2_TOTAL_POINTS_OVER_UNDER -> CMarketNamePresentation.QUARTER_2_TOTAL_POINTS_OVER_UNDER
    CmptMarketNameRemote.QUARTER_1_TOTAL_POINTS_OVER_UNDER -> CMarketNamePresentation.QUARTER_1_TOTAL_POINTS_OVER_UNDER
    CmptMarketNameRemote.QUARTER_4_WINNER -> CMarketNamePresentation.QUARTER_4_WINNER
    CmptMarketNameRemote.TOTAL_POINTS_OVER_UNDER -> CMarketNamePresentation.TOTAL_POINTS_OVER_UNDER
    CmptMarketNameRemote.QUARTER_1_WINNER -> CMarketNamePresentation.QUARTER_1_WINNER
    CmptMarketNameRemote.FIRST_HALF_CORNERS_OVER_UNDER -> CMarketNamePresentation.FIRST_HALF_CORNERS_OVER_UNDER
    CmptMarketNameRemote.BOTH_TEAMS_TO_SCORE_2ND_HALF -> CMarketNamePresentation.BOTH_TEAMS_TO_SCORE_2ND_HALF
    CmptMarketNameRemote.CORNERS_OVER_UNDER -> CMarketNamePresentation.CORNERS_OVER_UNDER
    CmptMarketNameRemote.RED_CARD_IN_SECOND_HALF -> CMarketNamePresentation.RED_CARD_IN_SECOND_HALF
    CmptMarketNameRemote.RED_CARD_IN_FIRST_HALF -> CMarketNamePresentation.RED_CARD_IN_FIRST_HALF
    CmptMarketNameRemote.DRAW_NO_BET -> CMarketNamePresentation.DRAW_NO_BET
    CmptMarketNameRemote.RED_CARD_IN_MATCH -> CMarketNamePresentation.RED_CARD_IN_MATCH
    CmptMarketNameRemote.BOTH_TEAMS_TO_SCORE_FIRST_HALF -> CMarketNamePresentation.BOTH_TEAMS_TO_SCORE_FIRST_HALF
    CmptMarketNameRemote.HANDICAP -> CMarketNamePresentation.HANDICAP
    CmptMarketNameRemote.ASIAN_HANDICAP_FIRST_HALF -> CMarketNamePresentation.ASIAN_HANDICAP_FIRST_HALF
    CmptMarketNameRemote.HANDICAP_FIRST_HALF -> CMarketNamePresentation.HANDICAP_FIRST_HALF
    CmptMarketNameRemote.HANDICAP_FIRST_HALF_2WAY -> CMarketNamePresentation.HANDICAP_FIRST_HALF_2WAY
    CmptMarketNameRemote.ASIAN_HANDICAP -> CMarketNamePresentation.ASIAN_HANDICAP
    CmptMarketNameRemote.HANDICAP_2WAY -> CMarketNamePresentation.HANDICAP_2WAY
    CmptMarketNameRemote.TOTAL_RUNS_OVER_UNDER -> CMarketNamePresentation.TOTAL_RUNS_OVER_UNDER
    else -> CMarketNamePresentation.UNKNOWN
}

/**
 * Null and unlisted selection types map to UNKNOWN.
 */
fun CmptMarketSelectionTypeRemote?.mapToSelectionType(): CMarketSelectionTypePresentation = when (this) {
    CmptMarketSelectionTypeRemote.HOME -> CMarketSelectionTypePresentation.HOME
    CmptMarketSelectionTypeRemote.DRAW -> CMarketSelectionTypePresentation.DRAW
    CmptMarketSelectionTypeRemote.AWAY -> CMarketSelectionTypePresentation.AWAY
    CmptMarketSelectionTypeRemote.YES -> CMarketSelectionTypePresentation.YES
    CmptMarketSelectionTypeRemote.NO -> CMarketSelectionTypePresentation.NO
    CmptMarketSelectionTypeRemote.OVER -> CMarketSelectionTypePresentation.OVER
    CmptMarketSelectionTypeRemote.UNDER -> CMarketSelectionTypePresentation.UNDER
    CmptMarketSelectionTypeRemote.SCORE -> CMarketSelectionTypePresentation.SCORE
    CmptMarketSelectionTypeRemote.HOME_OR_DRAW -> CMarketSelectionTypePresentation.HOME_OR_DRAW
    CmptMarketSelectionTypeRemote.AWAY_OR_DRAW -> CMarketSelectionTypePresentation.AWAY_OR_DRAW
    CmptMarketSelectionTypeRemote.HOME_OR_AWAY -> CMarketSelectionTypePresentation.HOME_OR_AWAY
    else -> CMarketSelectionTypePresentation.UNKNOWN
}

/**
 * Weight is kept so that callers such as the filter mapping can sort sports.
 */
fun CmptSportRemote.mapToPresentation(): CSportPresentation = CSportPresentation(id, name, weight)

/**
 * Maps the tip's full sport event with mapToCSportEvent, so all of its markets are built too. Book
 * odds carry BookPresentation from mapToRaltalorBook, not CBookPresentation.
 */
fun FeaturedTipRemote.mapToPresentation(): FeaturedTipPresentation =
    FeaturedTipPresentation(
        id,
        sportEvent.mapToCSportEvent(),
        marketName.mapToMarketName(),
        selectionType.mapToSelectionType(),
        line,
        homeScore,
        awayScore,
        // best odds first
        books.map {
            // Sorted by decimal odds in descending order, so odds of 2.10 come before 1.90. Ties
            // keep the remote order.
            Pair(
                OddsPresentation(
                    it.selection.odds,
                    it.selection.fractionalOdds,
                    it.selection.americanOdds,
                ),
                it.book.mapToRaltalorBook(),
            )
        }.sortedByDescending { it.first.decimalOdds },
    )

/**
 * Uses the same logo and background defaults as mapToCSportEvent, so both mappings show the same
 * team images.
 */
fun CmptSportEventRemote.mapToSportEventSimplePresentation(): CSportEventSimplePresentation =
    CSportEventSimplePresentation(
        id,
        homeTeam.mapToCTeam(homeTeam.sport.defaultHomeLogo, competition.background),
        awayTeam.mapToCTeam(homeTeam.sport.defaultAwayLogo, competition.background),
    )

fun CSportPresentation.mapToSportPresentation(): SportPresentation = SportPresentation(id, name)

/**
 * Turns the odds the user picked into a ticket. The odds whose id equals selectionId become the
 * ticket selection, and every other odds of the same outcome becomes an alternative. Returns null
 * when no odds in this outcome has that id.
 */
@Suppress("LongParameterList")
fun CSelectionPresentation.mapToTicketCartPresentation(
    selectionId: String,
    eventId: Long,
    startTime: Date?,
    teamsVs: String,
    marketTitle: String,
    sport: CSportPresentation,
    competitionName: String,
): TicketCartPresentation? {
    // chosen selection and the remaining ones of the same outcome
    fun findSelections(): Pair<CSelectionOddPresentation, List<CSelectionOddPresentation>>? {
        // When the featured odds are chosen, the alternatives are the more-odds list unchanged.
        if (selection.id == selectionId) {
            return Pair(selection, more.moreSelections)
        }
        // The featured id is checked first, so if a book's odds share that id, the featured entry
        // wins.
        val chosen = more.moreSelections.firstOrNull { it.id == selectionId } ?: return null
        val others = more.moreSelections.toMutableList()
        // remove drops the first element equal to chosen, and the featured odds are then added
        // last. Example: featured F with more [A, B, C] and B chosen gives B with alternatives [A,
        // C, F].
        others.remove(chosen)
        others.add(selection)
        return Pair(chosen, others.readOnlyList())
    }

    val pair = findSelections() ?: return null
    // Every odds field is copied one for one into the ticket selection; the alternatives below go
    // through the same copy.
    return TicketCartPresentation(
        eventId,
        teamsVs,
        marketTitle,
        sport,
        TicketCartSelectionPresentation(
            pair.first.id,
            pair.first.title,
            pair.first.handicap,
            pair.first.drawHandicapHomeName,
            pair.first.odds,
            pair.first.book,
            pair.first.bookEventId,
            pair.first.marketId,
        ),
        pair.second.map {
            // Alternatives keep the order set by findSelections.
            TicketCartSelectionPresentation(
                it.id,
                it.title,
                it.handicap,
                it.drawHandicapHomeName,
                it.odds,
                it.book,
                it.bookEventId,
                it.marketId,
            )
        },
        startTime,
        competitionName,
    )
}
