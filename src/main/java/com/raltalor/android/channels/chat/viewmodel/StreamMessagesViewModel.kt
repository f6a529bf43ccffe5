/*
 * Fetches stream messages through the use case, keeps the mapped list in memory and publishes it
 * as Event-wrapped results on a LiveData. start must be called first, because it stores the
 * current user and page size that the result check reads. A later start reuses the cached list
 * instead of refetching while that list is non-empty. Each posted result carries back the count
 * the caller passed in.
 */
package com.raltalor.android.channels.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.channels.presentation.model.UserStreamMessagePresentation
import com.raltalor.android.f.viewmodel.LivesUseCase
import com.raltalor.android.common.request.SearchRequest
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.PagedItemsState
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ViewResult
import com.raltalor.android.common.presentation.ViewResultBase
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.posts.presentation.model.LivesPresentation
import com.raltalor.android.user.presentation.model.UserSimplePresentation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class StreamMessagesViewModel(private val livesUseCase: LivesUseCase): BaseViewModel() {

    private val resultLiveData = MutableLiveData<Event<ViewResultBase>>()
    private var currentUser: UserSimplePresentation? = null

    private var lives: List<UserStreamMessagePresentation> = listOf()
    /**
     * Minimum list size needed to post the list itself. It defaults to 1 and is replaced on every
     * start.
     */
    private var pageSize: Int = 1

    fun getResultLiveData(): LiveData<Event<ViewResultBase>> = resultLiveData

    /**
     * Only limit goes into the request. count is never sent and is only echoed in the posted
     * state.
     */
    private fun loadLives(count: Int, limit: Int) {
        // On failure the cached list is dropped and a submit state is posted
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            handleExceptions(throwable)
            // Clearing the cache makes the next start fetch again instead of reusing stale data.
            lives = listOf()
            postEvent(resultLiveData, PagedItemsState(Submit.instance, count))
        }
        // Launched in viewModelScope, so the load is cancelled when the ViewModel is cleared.
        viewModelScope.launch(errorHandler) {
            val lives = livesUseCase.execute(SearchRequest(
                filter = null,
                limit = limit))
            // The local lives shadows the property, so the qualified receiver is needed to assign
            // the cache.
            this@StreamMessagesViewModel.lives = lives.data.map { it.mapToPresentation() }
            postResult(count)
        }
    }

    private fun postResult(count: Int) {
        // With pageSize 10 and 7 messages, 7 < 10, so a PagedItemsState with a null first argument
        // is posted instead of the list. An empty list with the default pageSize of 1 also goes
        // that way.
        if (lives.size >= pageSize) {
            postEvent(resultLiveData, ViewResult(
                LivesPresentation(lives, currentUser),
                count
            ))
        } else {
            postEvent(resultLiveData, PagedItemsState(null, count))
        }
    }

    fun start(count: Int, limit: Int, pageSize: Int, currentUser: UserSimplePresentation?) {
        this@StreamMessagesViewModel.currentUser = currentUser
        this@StreamMessagesViewModel.pageSize = pageSize
        // A fetch that returned zero items leaves the list empty, so the next start fetches again.
        if (lives.isEmpty()) {
            loadLives(count, limit)
        } else {
            postResult(count)
        }
    }
}
