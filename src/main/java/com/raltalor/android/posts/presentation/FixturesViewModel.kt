/*
 * A view model for a fixture search step that suggests fixtures and holds the one picked.
 * setStepParams seeds the book, the competition, the current selection and the event ids already
 * in use, and starts an empty-query load when a competition is set. onTextChanged then reruns the
 * search for each new text, cancelling the previous load first. Results reach loadingState as
 * presentation models, and emptyStateLiveData receives a pair on every load. Picking a suggestion
 * either raises a tip-unavailable event or becomes the selection. FixturesErrorHandler turns a
 * failed load into an error state.
 */
package com.raltalor.android.posts.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.events.mapper.mapFixtureSuggestionToPresentation
import com.raltalor.android.events.mapper.mapFixtureToSelection
import com.raltalor.android.common.presentation.model.FixtureSelectionPresentation
import com.raltalor.android.common.presentation.model.FixtureSuggestionPresentation
import com.raltalor.android.common.presentation.model.StepEventParams
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.posts.presentation.contract.FixtureSuggestionListener
import com.raltalor.android.posts.usecase.GetFixtureSuggestionsUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

open class FixturesViewModel(
        private val getFixtureSuggestions: GetFixtureSuggestionsUseCase
) : BaseViewModel(), FixtureSuggestionListener {

    /**
     * Read only by hasFilter; stays false until setStepParams copies it from the step params.
     */
    private var isFirst: Boolean = false

    private var bookId: Int? = null
    private var competitionId: Long? = null

    /**
     * Every assignment is mirrored into fixtureSelectionLiveData, so observers see each change,
     * null included.
     */
    private var fixtureSelection: FixtureSelectionPresentation? = null
        set(value) {
            field = value
            fixtureSelectionLiveData.value = value
        }

    internal val loadingState = MutableLiveData<ViewAction>()

    private val fixtureSelectionLiveData = MutableLiveData<FixtureSelectionPresentation?>()
    private val fixtureTextLiveData = MutableLiveData<String>()
    // first: nothing found while filtered on the first step, second: a competition is set
    internal val emptyStateLiveData = MutableLiveData<Pair<Boolean, Boolean>>()
    private val tipUnavailableEvent = MutableLiveData<Event<Boolean>>()

    /**
     * Event ids already taken; a suggestion whose eventId is in this list is refused rather than
     * selected.
     */
    private var currentEvents: List<String> = emptyList()

    /**
     * Latest search coroutine, kept so that a new query or cleared text can cancel it before
     * anything else runs.
     */
    private var loadJob: Job? = null

    private fun showEmptyState() {
        loadingState.postError(Submit)
        // The first flag is always false here because no search produced this empty state.
        emptyStateLiveData.value = false to (competitionId != null)
    }

    private fun loadFixtures(text: String) {
        loadJob?.cancel()
        // Failures go to FixturesErrorHandler, which resets the empty state and posts an error
        // instead of the results below.
        loadJob = viewModelScope.launch(FixturesErrorHandler()) {
            loadingState.postLoading()

            val data = getFixtureSuggestions.execute(GetFixtureSuggestionsUseCase.Params(query = text, bookId = bookId, competitionId = competitionId))

            // For example, with isFirst true, bookId 3 and no results, this posts (true, false);
            // with isFirst false an empty result still gives false first.
            emptyStateLiveData.value = (hasFilter() && data.isEmpty()) to (competitionId != null)
            loadingState.postSuccess(data.map { it.mapFixtureSuggestionToPresentation() })
        }
    }

    private fun hasFilter(): Boolean {
        // A filter only counts on the first step and only when a book or competition id is set.
        return isFirst && (bookId != null || competitionId != null)
    }

    fun getTipUnavailableEvent(): LiveData<Event<Boolean>> = tipUnavailableEvent

    fun getFixtureSelection(): LiveData<FixtureSelectionPresentation?> = fixtureSelectionLiveData
    fun getEmptyState(): MutableLiveData<Pair<Boolean, Boolean>> = emptyStateLiveData

    fun getLoading(): LiveData<ViewAction> = loadingState
    fun getFixtureText(): LiveData<String> = fixtureTextLiveData

    /**
     * Re-emits the stored selection unchanged, for an observer that needs the current value again.
     */
    open fun refreshFixture() {
        fixtureSelectionLiveData.value = fixtureSelection
    }

    override fun onFixtureSuggestionSelected(fixtureSuggestion: FixtureSuggestionPresentation) {
        if (currentEvents.contains(fixtureSuggestion.eventId)) {
            tipUnavailableEvent.postEvent(true)
        } else {
            fixtureSelection = fixtureSuggestion.mapFixtureToSelection()
            fixtureTextLiveData.value = fixtureSuggestion.fixture
        }
    }

    open fun onTextChanged(text: String) {
        // Drops the shown fixture text, so a previously picked fixture name does not stay visible
        // while the user types.
        fixtureTextLiveData.value = null

        // Empty text clears the selection, stops any search and shows the empty state; with a
        // competition set, the unfiltered list is reloaded through an empty query.
        if (text.isEmpty()) {
            fixtureSelection = null
            loadJob?.cancel()
            showEmptyState()

            if (competitionId != null) {
                loadFixtures("")
            }
        } else {
            // Typed text is kept as a free-text selection even when no suggestion is ever picked.
            fixtureSelection = FixtureSelectionPresentation(fixture = text)
            loadFixtures(text)
        }
    }

    /**
     * The ids are stored before any load because loadFixtures reads bookId and competitionId when
     * it builds its query.
     */
    open fun setStepParams(params: StepEventParams) {
        bookId = params.bookId
        competitionId = params.competitionId

        fixtureSelection = params.fixtureSelection
        fixtureTextLiveData.value = params.fixtureSelection?.fixture
        isFirst = params.isFirst

        currentEvents = params.currentEvents

        if (competitionId != null) {
            loadFixtures("")
        }
    }

    /**
     * Reports the failure, resets the empty state with the first flag false, and sets loadingState
     * to an error.
     */
    inner class FixturesErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            throwable.handleExceptions()
            emptyStateLiveData.value = false to (competitionId != null)
            loadingState.postError(Submit)
        }
    }
}
