/*
 * Loads book users one page at a time into loadingState and reports a tapped user through
 * userEvents. Construction calls refresh, which cancels any running load and requests the first
 * page. loadMore requests the next page, using the current list size as the offset. Each result
 * updates moreItems, and loadMore stops once it is false or while a load is still running.
 * bookUsers gathers the pages and is posted in full after every successful load.
 */
package com.raltalor.android.tracker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.common.presentation.model.BookUserPresentation
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.mapper.mapBookUserToPresentation
import com.raltalor.android.core.presentation.observer.Event
import com.raltalor.android.bookies.usecase.BooksUserDataUseCase
import com.raltalor.android.e.c.listener.BookUserListener
import com.raltalor.android.bookies.state.BookUserLoaded
import com.raltalor.android.bookies.state.BookUserState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BookUsersViewModel(
    private val getBooksUserDataUseCase: BooksUserDataUseCase
) : BaseViewModel(), BookUserListener {

    private val mutableLoadingState = MutableLiveData<ViewAction>()
    val loadingState: LiveData<ViewAction> = mutableLoadingState

    private val mutableUserEvents = MutableLiveData<Event<BookUserState>>()
    val userEvents: LiveData<Event<BookUserState>> = mutableUserEvents

    /**
     * Set from each result; false blocks loadMore until refresh sets it back to true.
     */
    private var moreItems = true

    /**
     * The most recently launched load; loadMore checks it and refresh cancels it, so these paths
     * never overlap two page requests.
     */
    private var loadJob: Job? = null

    private var bookUsers: MutableList<BookUserPresentation> = mutableListOf()

    companion object {
        // Page size: with 40 users loaded, the next request uses offset 40 and limit 20.
        private const val LIMIT = 20
    }

    init {
        refresh()
    }

    override fun onBookUserClicked(data: BookUserPresentation, position: Int) {
        // Only the data is wrapped; the position is ignored.
        mutableUserEvents.postEvent(BookUserLoaded(data))
    }

    open fun loadMore() {
        // Comparing with true treats a null job, before any load exists, as idle.
        if (moreItems && loadJob?.isActive != true) {
            loadBooks(false, BooksUserDataUseCase.BooksUserDataParams(bookUsers.size, LIMIT))
        }
    }

    open fun refresh() {
        moreItems = true
        // Cancelling first keeps a late page from an older load from being merged into the fresh
        // list.
        loadJob?.cancel()
        mutableLoadingState.postLoading()
        loadBooks(
            refresh = true,
            params = BooksUserDataUseCase.BooksUserDataParams(0, LIMIT)
        )
    }

    private fun loadBooks(refresh: Boolean, params: BooksUserDataUseCase.BooksUserDataParams) {
        loadJob = viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                throwable.handleExceptions()
                // The list and moreItems keep their old values, so a later loadMore asks for the
                // same offset again.
                mutableLoadingState.postError(Submit.instance)
            }
        ) {
            val bookUserResult = getBooksUserDataUseCase.execute(params)
            moreItems = bookUserResult.moreItems
            bookUserResult.data.map { mapBookUserToPresentation(it) }.toMutableList()
                .let {
                    when {
                        // A refresh replaces the list with the new page, while paging appends to
                        // it: 20 plus 20 gives 40, and the next offset becomes 40.
                        refresh -> bookUsers = it
                        else -> bookUsers.addAll(it)
                    }
                }
            // The full list is posted, not only the page just loaded.
            mutableLoadingState.postSuccess(bookUsers)
        }
    }
}
