/*
 * Extension functions that turn remote sport, event, market and suggestion models into
 * presentation models, plus a few presentation-to-data and presentation-to-presentation
 * conversions. Nested models are converted by calling other mappers: the sport and category
 * mappers here, and the bookies mapToPresentation for book fields. Each function builds a new
 * object from the receiver's fields and has no side effects. The toggle mappers take the checked
 * state as a parameter, while the category mapper always starts unchecked.
 */
package com.raltalor.android.events.mapper

import com.raltalor.android.bank.presentation.model.PremiumServicePresentation
import com.raltalor.android.bookies.mapper.mapToPresentation
import com.raltalor.android.bookies.remote.model.BookUserRemote
import com.raltalor.android.common.data.model.SportData
import com.raltalor.android.common.presentation.model.BookUserPresentation
import com.raltalor.android.common.presentation.model.FixtureSelectionPresentation
import com.raltalor.android.common.presentation.model.FixtureSuggestionPresentation
import com.raltalor.android.common.presentation.model.MarketSelectionSuggestionPresentation
import com.raltalor.android.common.presentation.model.MarketSuggestionPresentation
import com.raltalor.android.common.presentation.model.OddsPresentation
import com.raltalor.android.common.presentation.model.SportCategoryPresentation
import com.raltalor.android.common.presentation.model.SportEventPresentation
import com.raltalor.android.common.presentation.model.SportPresentation
import com.raltalor.android.common.presentation.model.SportWithCategoryPresentation
import com.raltalor.android.common.presentation.model.SportsTogglePresentation
import com.raltalor.android.common.remote.model.FixtureSuggestionRemote
import com.raltalor.android.common.remote.model.MarketSelectionSuggestionRemote
import com.raltalor.android.common.remote.model.MarketSuggestionRemote
import com.raltalor.android.common.remote.model.PremiumServiceRemote
import com.raltalor.android.common.remote.model.SportCategoryRemote
import com.raltalor.android.common.remote.model.SportEventRemote
import com.raltalor.android.common.remote.model.SportRemote
import com.raltalor.android.common.remote.model.SportWithCategoryRemote

internal fun SportPresentation.mapSportToData() = SportData(
    id = id,
    name = name
)

internal fun PremiumServiceRemote.mapPremiumServiceToPresentation() = PremiumServicePresentation(
    id = id,
    name = name
)

internal fun BookUserRemote.mapBookUserToPresentation() = BookUserPresentation(
    book = book.mapToPresentation(),
    username = username,
    verified = verified
)

/**
 * The sport goes through mapSportRemoteToPresentation below and the book through the bookies
 * mapper; the other fields pass through unchanged.
 */
internal fun FixtureSuggestionRemote.mapFixtureSuggestionToPresentation() =
    FixtureSuggestionPresentation(
        sport = sport.mapSportRemoteToPresentation(),
        eventId = eventId,
        tournament = tournament,
        fixture = fixture,
        startDateTime = startDateTime,
        book = book.mapToPresentation()
    )

/**
 * The arguments are positional, so their order must match the presentation constructor; the three
 * odds fields are grouped into one OddsPresentation.
 */
internal fun MarketSelectionSuggestionRemote.mapMarketSelectionSuggestionToPresentation() =
    MarketSelectionSuggestionPresentation(
        marketId,
        selectionId,
        description,
        OddsPresentation(odds, fractionalOdds, americanOdds)
    )

/**
 * Each selection is mapped in list order, so an empty list gives an empty list.
 */
internal fun MarketSuggestionRemote.mapMarketSuggestionToPresentation() =
    MarketSuggestionPresentation(
        eventId = eventId,
        marketId = marketId,
        description = description,
        selections = selections.map { it.mapMarketSelectionSuggestionToPresentation() }
    )

/**
 * Every mapped category starts with checked set to false.
 */
internal fun SportCategoryRemote.mapSportCategoryToPresentation() = SportCategoryPresentation(
    id = id,
    name = name,
    checked = false
)

internal fun SportEventRemote.mapSportEventToPresentation() = SportEventPresentation(
    book = book.mapToPresentation(),
    sport = sport.mapSportRemoteToPresentation(),
    eventId = eventId,
    tournament = tournament,
    fixture = fixture,
    startDateTime = startDateTime
)

internal fun SportData.mapSportDataToPresentation() = SportPresentation(
    id = id,
    name = name
)

/**
 * Only id and name are kept, so the toggle's checked state is dropped.
 */
internal fun SportsTogglePresentation.mapSportsToggleToPresentation() = SportPresentation(
    id = id,
    name = name
)

internal fun SportRemote.mapSportRemoteToPresentation() = SportPresentation(
    id = this.id,
    name = this.name
)

internal fun SportWithCategoryRemote.mapSportWithCategoryToPresentation() =
    SportWithCategoryPresentation(
        id = this.id,
        name = this.name,
        category = this.category.mapSportCategoryToPresentation()
    )

/**
 * Fields are copied as they are, because both sides already hold presentation models; no nested
 * mapping happens.
 */
internal fun FixtureSuggestionPresentation.mapFixtureToSelection() = FixtureSelectionPresentation(
    fixture = fixture,
    eventId = eventId,
    sport = sport,
    startDateTime = startDateTime,
    tournament = tournament,
    book = book
)

/**
 * The checked flag comes from the caller; for example, selected = true yields a toggle that is
 * already checked.
 */
internal fun SportData.mapSportDataToToggle(selected: Boolean) = SportsTogglePresentation(
    id = id,
    name = name,
    checked = selected
)

/**
 * This has the same shape as mapSportDataToToggle but starts from a presentation sport;
 * mapSportsToggleToPresentation reverses it, minus the checked flag.
 */
internal fun SportPresentation.mapSportPresentationToToggle(selected: Boolean) =
    SportsTogglePresentation(
        id = id,
        name = name,
        checked = selected
    )
