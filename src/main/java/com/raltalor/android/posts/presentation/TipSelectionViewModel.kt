/*
 * Drives a step-by-step form that builds one tip. The chosen bookmaker or competition, fixture,
 * market, pick, odds and stake live in private fields, and LiveData publishes the current step,
 * two validity flags, a selection-flags pair, a submit flag and the built result. Each setter
 * stores its value, republishes validity and recomputes the submit flag. advanceStep and
 * goBackStep switch on the current step and publish the next or previous StepState. With a
 * bookmaker or competition the forward path is BOOKMAKER, EVENT, MARKET, STAKE; without one it is
 * BOOKMAKER, EVENT, PICK, ODDS, STAKE, START_TIME, SPORT, TOURNAMENT.
 */
package com.raltalor.android.posts.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.bookies.presentation.model.BookPresentation
import com.raltalor.android.common.data.model.SportData
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.model.FixtureSelectionPresentation
import com.raltalor.android.common.presentation.model.MarketSelectionPresentation
import com.raltalor.android.common.presentation.model.OddsPresentation
import com.raltalor.android.common.presentation.model.SportPresentation
import com.raltalor.android.common.presentation.model.StepBookParams
import com.raltalor.android.common.presentation.model.StepEventParams
import com.raltalor.android.common.presentation.model.StepMarketParams
import com.raltalor.android.competitions.presentation.model.CreatePostForCompetitionConfig
import com.raltalor.android.usecase.SportsUseCase
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.events.mapper.mapSportDataToPresentation
import com.raltalor.android.posts.presentation.model.TipSelectionCreatePresentation
import com.raltalor.android.posts.presentation.options.BookContentState
import com.raltalor.android.posts.presentation.options.CompetitionContentState
import com.raltalor.android.posts.presentation.options.ContentState
import com.raltalor.android.posts.presentation.options.Direction
import com.raltalor.android.posts.presentation.options.DualFlags
import com.raltalor.android.posts.presentation.options.IdleEvent
import com.raltalor.android.posts.presentation.options.SlipField
import com.raltalor.android.posts.presentation.options.StepState
import java.util.Date
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class TipSelectionViewModel constructor(
    private val getSports: SportsUseCase
) : BaseViewModel() {

    /**
     * Backing value for eventValid, written only through setEventStepValid; advanceStep sets it to
     * true first and then lets each branch override it.
     */
    private var isNextEnabled: Boolean = false
    /**
     * Backing value for bookmakerValid, written only through setBookmakerStepValid; nearly every
     * setter and step change rewrites it from the value the new step needs, not only on the
     * bookmaker step.
     */
    private var isStepValid: Boolean = false
    /**
     * Forwarded as hasCreateUnverifiedTips into every StepBookParams; only updateFromConfig
     * changes it.
     */
    private var isAutoAdvance: Boolean = false
    private var isDetailed: Boolean = false
    /**
     * A non-null config counts as a selected bookmaker for routing and submission, even while
     * bookmakerId is null.
     */
    private var competitionConfig: CreatePostForCompetitionConfig? = null
    /**
     * Filled from the fixture's book only when a competition is active and EVENT advances to
     * MARKET; buildTipSelection reads it only in that case.
     */
    private var bookmaker: BookPresentation? = null
    /**
     * Raw id that may hold -1; read it through getValidBookmakerId whenever a real bookmaker is
     * meant.
     */
    private var bookmakerId: Int? = null
    private var bookmakerName: String? = null
    private var fixtureSelection: FixtureSelectionPresentation? = null
    private var marketSelection: MarketSelectionPresentation? = null
    /**
     * pick and odds matter only on the path without a bookmaker, while stake is checked on both
     * paths.
     */
    private var pick: String? = null
    private var odds: OddsPresentation? = null
    private var stake: Double? = null

    private val stepState: MutableLiveData<StepState<*>> = MutableLiveData()
    private val bookmakerValidState: MutableLiveData<Boolean> = MutableLiveData()
    private val eventValidState: MutableLiveData<Boolean> = MutableLiveData()
    private val canSubmitState: MutableLiveData<Boolean> = MutableLiveData()
    private val presentationState: MutableLiveData<TipSelectionCreatePresentation> =
        MutableLiveData()
    private val mutableSelectionState: MutableLiveData<DualFlags> = MutableLiveData()
    /**
     * Passed unchanged into each StepEventParams.
     */
    private var currentEvents: List<String> = emptyList()
    /**
     * Copied into the SPORT step when it is published, so a load that finishes later does not
     * change a step already shown.
     */
    private var sports: List<SportPresentation> = emptyList()
    /**
     * Initialised after the fields above, so it reads their defaults: isChannel false, no bookId,
     * hasCreateUnverifiedTips false. stepState stays empty until setCurrentStep runs.
     */
    private var currentStep: StepState<*> = StepState<StepBookParams>(
        SlipField.BOOKMAKER,
        StepBookParams(
            isChannel = isDetailed,
            bookId = getValidBookmakerId(),
            hasCreateUnverifiedTips = isAutoAdvance
        )
    )

    val canSubmit: LiveData<Boolean> = canSubmitState
    val bookmakerValid: LiveData<Boolean> = bookmakerValidState
    val eventValid: LiveData<Boolean> = eventValidState
    val selectionState: LiveData<DualFlags> = mutableSelectionState
    val presentation: LiveData<TipSelectionCreatePresentation> = presentationState
    val step: LiveData<StepState<*>> = stepState

    init {
        // With every selection field null, both canSubmit routes return false, so all three flags
        // start out false.
        setBookmakerStepValid(false)
        setEventStepValid(false)
        updateCanSubmit()
    }

    // A bookmaker id of -1 counts as no bookmaker.
    private fun getValidBookmakerId(): Int? {
        return if (bookmakerId == null || bookmakerId == -1) {
            null
        } else {
            bookmakerId
        }
    }

    /**
     * Picks the rule set by route: for example, bookmakerId -1 with no competition counts as no
     * bookmaker, so the full manual check in isFixtureComplete applies.
     */
    private fun canSubmit(): Boolean {
        return if (hasBookmakerSelected()) {
            isSuggestionComplete()
        } else {
            isFixtureComplete()
        }
    }

    /**
     * A null fixtureSelection fails the first check, and all six values must be present.
     */
    private fun isFixtureComplete(): Boolean {
        return fixtureSelection?.fixture != null &&
            fixtureSelection?.sport != null &&
            fixtureSelection?.startDateTime != null &&
            pick != null &&
            odds != null &&
            stake != null
    }

    private fun isSuggestionComplete(): Boolean {
        // isSuggestion compares with true so that a null fixtureSelection reads as false.
        return fixtureSelection?.isSuggestion == true && marketSelection != null && stake != null
    }

    private fun hasBookmakerSelected(): Boolean {
        return getValidBookmakerId() != null || competitionConfig != null
    }

    /**
     * Clears stake as well, so a caller that keeps a stake must assign it again afterwards.
     * bookmaker, bookmakerName and competitionConfig are left for the caller to set.
     */
    private fun resetSelection(id: Int?) {
        bookmakerId = id
        fixtureSelection = null
        marketSelection = null
        pick = null
        odds = null
        stake = null
    }

    /**
     * Keeps the private copy that advanceStep and goBackStep switch on in step with the published
     * value; assigning LiveData.value must happen on the main thread.
     */
    private fun setCurrentStep(currentStep: StepState<*>) {
        this.currentStep = currentStep
        stepState.value = this.currentStep
    }

    private fun setBookmakerStepValid(isValid: Boolean) {
        isStepValid = isValid
        bookmakerValidState.value = isStepValid
    }

    private fun setEventStepValid(isValid: Boolean) {
        isNextEnabled = isValid
        eventValidState.value = isNextEnabled
    }

    private fun updateCanSubmit() {
        canSubmitState.value = canSubmit()
    }

    /**
     * Installed under the CoroutineExceptionHandler key; the instance is nested in this class, so
     * it can reset the view model's private sports list when a load fails.
     */
    class ExceptionHandler(key: CoroutineContext.Key<*>, private val viewModel: TipSelectionViewModel) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
            // Leaves an empty list after a failure, so a later SPORT step carries no choices
            // instead of stale data.
            viewModel.sports = emptyList()
        }
    }

    /**
     * The list is replaced only when the whole use-case call and the mapping finish; the
     * viewModelScope coroutine is cancelled when the view model is cleared.
     */
    private fun loadSports() {
        val handler =
            ExceptionHandler(CoroutineExceptionHandler, this)
        viewModelScope.launch(handler) {
            val sportsData: List<SportData> = getSports.execute(false)
            sports = sportsData.map { it.mapSportDataToPresentation() }
        }
    }

    /**
     * A null or empty list both start a load; an empty list is stored first, so sports stays empty
     * until the load returns.
     */
    fun setSports(sportsList: List<SportPresentation>?) {
        if (sportsList != null) {
            sports = sportsList
            if (sportsList.isEmpty()) {
                loadSports()
            }
        } else {
            loadSports()
        }
    }

    fun updateFromConfig(
        stake: Double?,
        bookmakerId: Int?,
        bookmakerName: String?,
        isDetailed: Boolean,
        competitionConfig: CreatePostForCompetitionConfig?,
        currentEvents: List<String>,
        isAutoAdvance: Boolean
    ) {
        // competitionConfig is stored before anything else so that the advanceStep call at the end
        // sees it.
        this.competitionConfig = competitionConfig
        // Must run before stake is assigned, because resetSelection clears stake and the next
        // lines restore the configured one.
        resetSelection(bookmakerId)
        this.bookmakerName = bookmakerName
        this.stake = stake
        this.isDetailed = isDetailed
        this.currentEvents = currentEvents
        this.isAutoAdvance = isAutoAdvance

        // bookId here is the parameter as given, not filtered through getValidBookmakerId as in
        // the other BOOKMAKER states.
        setCurrentStep(
            StepState<StepBookParams>(
                SlipField.BOOKMAKER,
                StepBookParams(
                    isChannel = isDetailed,
                    bookId = bookmakerId,
                    competitionId = competitionConfig?.id,
                    hasCreateUnverifiedTips = isAutoAdvance
                ),
                isComplete = true
            )
        )

        // Any preset skips the bookmaker choice: for example, stake 10.0 with no bookmaker moves
        // to EVENT with isFirst false.
        if (stake != null || bookmakerId != null || competitionConfig != null) {
            advanceStep()
        }
    }

    /**
     * Reads the fields at call time, so values set after it are not in the published result until
     * it is called again.
     */
    fun buildTipSelection() {
        val presentation = if (hasBookmakerSelected()) {
            val fixtureStartDate = fixtureSelection?.startDateTime
            val sportId = fixtureSelection?.sport?.id
            val sportName = fixtureSelection?.sport?.name
            val tournament = fixtureSelection?.tournament
            val fixture = fixtureSelection?.fixture
            // Formats as selection description, a space, then the market description in brackets,
            // e.g. "Home (Match Result)"; a null part renders as the text null.
            val pick = "${marketSelection?.selection?.description} " +
                "(${marketSelection?.description})"
            val stake = stake
            val eventId = marketSelection?.eventId
            val marketId = marketSelection?.marketId
            val selectionId = marketSelection?.selection?.selectionId
            // Under a competition the book taken from the fixture at the EVENT step is used;
            // otherwise the filtered bookmakerId and the stored name are used.
            val bookmakerId = if (competitionConfig != null) {
                bookmaker?.id
            } else {
                getValidBookmakerId()
            }
            val bookmakerName = if (competitionConfig != null) {
                bookmaker?.name
            } else {
                bookmakerName
            }
            val competitionConfig = competitionConfig
            val odds = marketSelection?.selection?.odds
            TipSelectionCreatePresentation(
                startTime = fixtureStartDate,
                sportId = sportId,
                sportName = sportName,
                tournament = tournament,
                fixture = fixture,
                pick = pick,
                stake = stake,
                bookEventId = eventId,
                bookMarketId = marketId,
                bookSelectionId = selectionId,
                bookId = bookmakerId,
                bookName = bookmakerName,
                competitionConfig = competitionConfig,
                odds = odds
            )
        } else {
            // The manual route sends no book ids or competition, only the user-entered pick, odds
            // and stake.
            val fixtureStartDate = fixtureSelection?.startDateTime
            val sportId = fixtureSelection?.sport?.id
            val sportName = fixtureSelection?.sport?.name
            val tournament = fixtureSelection?.tournament
            val fixture = fixtureSelection?.fixture
            val pick = pick
            val stake = stake
            val odds = odds
            TipSelectionCreatePresentation(
                startTime = fixtureStartDate,
                sportId = sportId,
                sportName = sportName,
                tournament = tournament,
                fixture = fixture,
                pick = pick,
                stake = stake,
                odds = odds
            )
        }
        presentationState.value = presentation
    }

    /**
     * Each kind of selection first clears every downstream choice, so switching bookmaker or
     * competition never keeps a fixture or market picked for another one. Content states of any
     * other kind change nothing before the advance.
     */
    fun onSelection(selection: ContentState) {
        if (selection == IdleEvent) {
            resetSelection(null)
            bookmakerName = null
            competitionConfig = null
        } else if (selection is BookContentState) {
            resetSelection(selection.book.id)
            bookmakerName = selection.book.name
            competitionConfig = null
        } else if (selection is CompetitionContentState) {
            resetSelection(null)
            bookmakerName = null
            competitionConfig = CreatePostForCompetitionConfig(
                selection.competition.id,
                selection.competition.logo,
                selection.competition.title,
                selection.competition.minOdds,
                selection.competition.maxOdds
            )
        }

        // Advances from whatever step is current; from BOOKMAKER this leads to EVENT with the new
        // bookmaker or competition.
        advanceStep()

        // Both flags carry the same value here, true when a bookmaker or competition is active.
        mutableSelectionState.value =
            DualFlags(hasBookmakerSelected(), hasBookmakerSelected())
    }

    fun setFixtureSelection(selection: FixtureSelectionPresentation?) {
        fixtureSelection = selection
        // Clearing the fixture marks the step invalid and republishes the flags from the bookmaker
        // state.
        if (selection == null) {
            mutableSelectionState.value =
                DualFlags(hasBookmakerSelected(), hasBookmakerSelected())
            setBookmakerStepValid(false)
        } else if (hasBookmakerSelected()) {
            if (selection.isSuggestion) {
                advanceStep()
            }
        } else {
            // Without a bookmaker, a suggestion advances at once, while a typed fixture only marks
            // the step valid so that the user advances manually.
            if (selection.isSuggestion) {
                mutableSelectionState.value = DualFlags(true, false)
                advanceStep()
            } else {
                mutableSelectionState.value = DualFlags(false, false)
                setBookmakerStepValid(true)
            }
        }
        updateCanSubmit()
    }

    fun setMarketSelection(selection: MarketSelectionPresentation?) {
        marketSelection = selection
        // Choosing a market moves MARKET on to STAKE; clearing it only recomputes the submit flag.
        if (selection != null) {
            advanceStep()
        }
        updateCanSubmit()
    }

    fun setOdds(odds: Double?) {
        // The incoming value is a decimal price and is wrapped through
        // OddsPresentation.fromDecimal; null clears the odds.
        this.odds = if (odds != null) OddsPresentation.fromDecimal(odds) else null
        setBookmakerStepValid(odds != null)
        updateCanSubmit()
    }

    fun setPick(pick: String?) {
        this.pick = pick
        setBookmakerStepValid(pick != null)
        updateCanSubmit()
    }

    fun setSport(sport: SportPresentation?) {
        // With no fixtureSelection, the sport is not stored, but validity still follows the
        // argument.
        fixtureSelection?.sport = sport
        setBookmakerStepValid(sport != null)
        updateCanSubmit()
    }

    fun setStake(stake: Double?) {
        this.stake = stake
        // A stake alone never validates a suggestion, so for suggestions the flag stays false even
        // when a stake is set.
        setBookmakerStepValid(fixtureSelection?.isSuggestion != true && stake != null)
        updateCanSubmit()
    }

    fun setStartDateTime(dateTime: Date?) {
        fixtureSelection?.startDateTime = dateTime
        setBookmakerStepValid(dateTime != null)
        updateCanSubmit()
    }

    fun setTournament(tournament: String?) {
        fixtureSelection?.tournament = tournament
        // The tournament is optional on the last step, so the flag is always cleared here.
        setBookmakerStepValid(false)
        updateCanSubmit()
    }

    // Moves from the current step to the next one.
    fun advanceStep() {
        // PICK, ODDS, STAKE, START_TIME and SPORT leave this true; the other branches override it.
        setEventStepValid(true)
        when (currentStep.step) {
            SlipField.BOOKMAKER -> {
                // Enabled only on a fresh start, with no preset stake and no competition.
                setEventStepValid(stake == null && competitionConfig == null)
                setBookmakerStepValid(fixtureSelection?.fixture != null)
                setCurrentStep(
                    StepState<StepEventParams>(
                        SlipField.EVENT,
                        StepEventParams(
                            bookId = getValidBookmakerId(),
                            fixtureSelection = fixtureSelection,
                            isFirst = stake == null,
                            competitionId = competitionConfig?.id,
                            currentEvents = currentEvents
                        ),
                        Direction.IN,
                        isComplete = true
                    )
                )
            }

            SlipField.EVENT -> {
                // A null fixtureSelection gives false, as does a suggestion.
                setEventStepValid(fixtureSelection?.isSuggestion == false)
                if (hasBookmakerSelected()) {
                    setBookmakerStepValid(marketSelection != null)
                    if (competitionConfig != null) {
                        // Requires a non-null fixtureSelection; under a competition the book comes
                        // from the chosen fixture, not from bookmakerId.
                        bookmaker = fixtureSelection!!.book
                    }
                    setCurrentStep(
                        StepState<StepMarketParams>(
                            SlipField.MARKET,
                            StepMarketParams(
                                bookId = if (competitionConfig != null) {
                                    // Falls back to the filtered bookmakerId when the fixture
                                    // carries no book.
                                    bookmaker?.id ?: getValidBookmakerId()
                                } else {
                                    getValidBookmakerId()
                                },
                                fixture = fixtureSelection!!.fixture,
                                eventId = fixtureSelection!!.eventId!!,
                                market = marketSelection,
                                competitionId = competitionConfig?.id
                            ),
                            Direction.IN,
                            isComplete = true
                        )
                    )
                } else {
                    // Without a bookmaker, the user types the pick on the PICK step next.
                    setBookmakerStepValid(pick != null)
                    setCurrentStep(
                        StepState<String?>(
                            SlipField.PICK,
                            pick,
                            Direction.IN,
                            isComplete = true
                        )
                    )
                }
            }

            // The bookmaker route ends at STAKE; its stake then moves on through START_TIME like
            // the manual route.
            SlipField.MARKET -> {
                setEventStepValid(false)
                setBookmakerStepValid(stake != null)
                setCurrentStep(
                    StepState<Double?>(
                        SlipField.STAKE,
                        stake,
                        Direction.IN,
                        isComplete = true
                    )
                )
            }

            SlipField.PICK -> {
                setBookmakerStepValid(odds != null)
                setCurrentStep(
                    StepState<OddsPresentation?>(
                        SlipField.ODDS,
                        odds,
                        Direction.IN,
                        isComplete = true
                    )
                )
            }

            SlipField.ODDS -> {
                setBookmakerStepValid(stake != null)
                setCurrentStep(
                    StepState<Double?>(
                        SlipField.STAKE,
                        stake,
                        Direction.IN,
                        isComplete = true
                    )
                )
            }

            SlipField.STAKE -> {
                // Both routes share STAKE, so the next step is START_TIME in either case.
                setBookmakerStepValid(fixtureSelection?.startDateTime != null)
                setCurrentStep(
                    StepState<Date?>(
                        SlipField.START_TIME,
                        fixtureSelection?.startDateTime,
                        Direction.IN,
                        isComplete = true
                    )
                )
            }

            SlipField.START_TIME -> {
                setBookmakerStepValid(fixtureSelection?.sport != null)
                setCurrentStep(
                    StepState<SportPresentation?>(
                        SlipField.SPORT,
                        fixtureSelection?.sport,
                        Direction.IN,
                        isComplete = true,
                        sports = sports
                    )
                )
            }

            SlipField.SPORT -> {
                // TOURNAMENT is the last step; advancing from it falls into the no-op branch.
                setBookmakerStepValid(false)
                setCurrentStep(
                    StepState<String?>(
                        SlipField.TOURNAMENT,
                        fixtureSelection?.tournament,
                        Direction.IN,
                        isComplete = true
                    )
                )
            }

            else -> {
                // no-op
            }
        }
    }

    // Moves from the current step back to the previous one.
    fun goBackStep() {
        // BOOKMAKER and MARKET have no branch here, so going back from them does nothing.
        when (currentStep.step) {
            SlipField.EVENT -> {
                setBookmakerStepValid(false)
                setEventStepValid(false)
                // Going back from EVENT returns to the bookmaker choice with both flags cleared;
                // the stored selections stay.
                setCurrentStep(
                    StepState<StepBookParams>(
                        SlipField.BOOKMAKER,
                        StepBookParams(
                            isChannel = isDetailed,
                            bookId = getValidBookmakerId(),
                            hasCreateUnverifiedTips = isAutoAdvance
                        ),
                        Direction.OUT
                    )
                )
            }

            SlipField.PICK -> {
                setBookmakerStepValid(pick != null)
                // Enabled only for a typed fixture with no stake yet.
                setEventStepValid(fixtureSelection?.isSuggestion == false && stake == null)
                setCurrentStep(
                    StepState<StepEventParams>(
                        SlipField.EVENT,
                        StepEventParams(
                            bookId = getValidBookmakerId(),
                            fixtureSelection = fixtureSelection,
                            isFirst = stake == null,
                            competitionId = competitionConfig?.id,
                            currentEvents = currentEvents
                        ),
                        Direction.OUT
                    )
                )
            }

            SlipField.ODDS -> {
                setBookmakerStepValid(odds != null)
                setEventStepValid(fixtureSelection?.isSuggestion == false)
                setCurrentStep(
                    StepState<String?>(
                        SlipField.PICK,
                        pick,
                        Direction.OUT
                    )
                )
            }

            // STAKE always goes back to ODDS, whichever route reached it.
            SlipField.STAKE -> {
                setBookmakerStepValid(stake != null)
                setEventStepValid(true)
                setCurrentStep(
                    StepState<OddsPresentation?>(
                        SlipField.ODDS,
                        odds,
                        Direction.OUT
                    )
                )
            }

            SlipField.START_TIME -> {
                setBookmakerStepValid(fixtureSelection?.startDateTime != null)
                setEventStepValid(true)
                setCurrentStep(
                    StepState<Double?>(
                        SlipField.STAKE,
                        stake,
                        Direction.OUT
                    )
                )
            }

            SlipField.SPORT -> {
                setBookmakerStepValid(fixtureSelection?.sport != null)
                setEventStepValid(true)
                setCurrentStep(
                    StepState<Date?>(
                        SlipField.START_TIME,
                        fixtureSelection?.startDateTime,
                        Direction.OUT
                    )
                )
            }

            SlipField.TOURNAMENT -> {
                // Validity here follows startDateTime, not the sport being returned to.
                setBookmakerStepValid(fixtureSelection?.startDateTime != null)
                setEventStepValid(true)
                setCurrentStep(
                    StepState<SportPresentation?>(
                        SlipField.SPORT,
                        fixtureSelection?.sport,
                        Direction.OUT,
                        sports = sports
                    )
                )
            }

            else -> {
                // no-op
            }
        }
    }
}
