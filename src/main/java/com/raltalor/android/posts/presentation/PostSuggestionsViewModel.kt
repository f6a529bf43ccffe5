/*
 * A view model for choosing what a new post is about. On construction it loads bookmaker
 * suggestions and the first page of the user's competitions in two separate coroutines. Each load
 * publishes loading, success or error to its own ViewAction LiveData. Separately, postsLiveData
 * says which content to show: idle, a chosen book, or a chosen competition. Choosing a competition
 * that cannot take a tip fires a tip-unavailable event instead. Each load has its own error
 * handler, so a failure in one leaves the other's state untouched.
 */
package com.raltalor.android.posts.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.bookies.mapper.mapToPresentation
import com.raltalor.android.bookies.presentation.model.BookPresentation
import com.raltalor.android.bookies.usecase.BookMakersSuggestionsUseCase
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.common.request.Pagination
import com.raltalor.android.competitions.mapper.toSimpleCompetitionPresentation
import com.raltalor.android.competitions.presentation.model.SimpleCompetitionPresentation
import com.raltalor.android.competitions.usecase.GetMyCompetitionsUseCase
import com.raltalor.android.posts.presentation.options.BookContentState
import com.raltalor.android.posts.presentation.options.CompetitionContentState
import com.raltalor.android.posts.presentation.options.ContentState
import com.raltalor.android.posts.presentation.options.IdleEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

open class PostSuggestionsViewModel(
        private val getBookMakersSuggestions: BookMakersSuggestionsUseCase,
        private val getMyCompetitions: GetMyCompetitionsUseCase
) : BaseViewModel() {

    /**
     * Holds the current ContentState; it stays unset until one of the show or select methods runs.
     */
    private val postsLiveData = MutableLiveData<ContentState>()

    internal val bookSuggestionsState = MutableLiveData<ViewAction>()
    internal val competitionSuggestionsState = MutableLiveData<ViewAction>()

    private val tipUnavailableEvent = MutableLiveData<Event<Boolean>>()

    /**
     * Both loads start as soon as the view model is created, so callers never trigger them and the
     * observers should see a loading state first.
     */
    init {
        loadBookSuggestions()
        loadCompetitions()
    }

    private fun loadBookSuggestions() {
        viewModelScope.launch(BookSuggestionsErrorHandler()) {
            bookSuggestionsState.postLoading()

            // The use case takes Unit, so the book suggestions carry no filter or paging.
            val data = getBookMakersSuggestions.execute(Unit)
                    .map { it.mapToPresentation() }

            bookSuggestionsState.postSuccess(data)
        }
    }

    private fun loadCompetitions() {
        viewModelScope.launch(CompetitionsErrorHandler()) {
            competitionSuggestionsState.postLoading()

            // Only page 0 with 30 items is requested; any further competitions are never loaded
            // here.
            val request = Pagination(page = 0, size = 30)
            val data = getMyCompetitions.execute(request).data
                    .map { it.toSimpleCompetitionPresentation() }

            competitionSuggestionsState.postSuccess(data)
        }
    }

    fun getPosts(): LiveData<ContentState> = postsLiveData
    fun getTipUnavailableEvent(): LiveData<Event<Boolean>> = tipUnavailableEvent

    /**
     * IdleEvent tells observers that no book or competition content is chosen.
     */
    open fun showNoPosts() {
        postsLiveData.value = IdleEvent
    }

    open fun showBook(book: BookPresentation) {
        postsLiveData.value = BookContentState(book)
    }

    /**
     * When canMakeTip is false, postsLiveData keeps its previous value and only the one-off event
     * is raised.
     */
    open fun onCompetitionSelected(competition: SimpleCompetitionPresentation) {
        if (competition.canMakeTip) {
            postsLiveData.value = CompetitionContentState(competition)
        } else {
            tipUnavailableEvent.postEvent(true)
        }
    }

    fun getBookSuggestions(): LiveData<ViewAction> = bookSuggestionsState
    fun getCompetitionSuggestions(): LiveData<ViewAction> = competitionSuggestionsState

    companion object {}

    /**
     * Errors from the book load are reported and turned into an error state on
     * bookSuggestionsState only.
     */
    inner class BookSuggestionsErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            throwable.handleExceptions()
            bookSuggestionsState.postError(Submit)
        }
    }

    /**
     * Handles failures of the competition load in the same way, touching only
     * competitionSuggestionsState.
     */
    inner class CompetitionsErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            throwable.handleExceptions()
            competitionSuggestionsState.postError(Submit)
        }
    }
}
