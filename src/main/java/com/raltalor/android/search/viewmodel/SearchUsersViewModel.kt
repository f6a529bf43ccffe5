/*
 * Backs a user search screen by running user searches from the text and filter settings held in
 * its fields, and exposes the results as LiveData. The setters for text and filters reset the page
 * cursor and, when asked to, call restartSearch, which cancels the running search job before
 * searchByMode picks the general or scored path. The general path pages with a cursor: the first
 * page replaces the stored users and later pages are appended. The scored path always loads one
 * fresh page. The current user's id is fetched at construction and passed into the followed
 * filter, and follow toggles edit an entry in the same users list and post it again.
 */
package com.raltalor.android.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.raltalor.android.common.request.SearchRequest
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.SearchRequested
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.UserNameEvent
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.extensions.postEventError
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postNavigation
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.search.presentation.utils.SearchActiveTab
import com.raltalor.android.search.presentation.utils.SearchFiltersConfiguration
import com.raltalor.android.search.presentation.utils.SearchTypeEnum
import com.raltalor.android.search.presentation.utils.UsersVerifiedEnum
import com.raltalor.android.di.factory2.ScoredSearchUsersUseCase
import com.raltalor.android.di.factory2.SearchUsersUseCase
import com.raltalor.android.search.params.SearchFilter
import com.raltalor.android.user.presentation.model.UserSimplePresentation
import com.raltalor.android.user.follow.FollowActionListener
import com.raltalor.android.user.mapper.UserMapper
import com.raltalor.android.user.usecase.FollowUserUseCase
import com.raltalor.android.user.usecase.UserBasicUseCase

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchUsersViewModel(
    private val searchUsers: SearchUsersUseCase,
    private val searchUsersByScoreUseCase: ScoredSearchUsersUseCase,
    private val getUserBasicInfoUseCase: UserBasicUseCase,
    private val followUserUseCase: FollowUserUseCase
) : BaseViewModel(), FollowActionListener {

    /**
     * Carries loading, success with the users list, or error for the list screen.
     */
    private val usersState = MutableLiveData<ViewAction>()
    /**
     * Holds events wrapped in Event; the shown code posts follow failures here.
     */
    private val usersEvents = MutableLiveData<Event<ViewAction>>()
    private var searchConfiguration = SearchFiltersConfiguration(activeTab = SearchActiveTab.USERS)
    private var searchText: String = ""
    /**
     * Null means the next general search is a first load; otherwise it holds the cursor returned
     * by the last general page.
     */
    private var nextCursor: String? = null
    /**
     * Stays -1 until loadCurrentUser succeeds, and is set back to -1 if that load fails.
     */
    private var currentUserId: Int = -1
    /**
     * Shared by paging and follow toggles, so follow positions index into whatever list was posted
     * last.
     */
    private var users: MutableList<UserSimplePresentation> = mutableListOf()
    /**
     * Only the latest search is tracked, so restartSearch can cancel it.
     */
    private var searchJob: Job? = null

    init {
        // Fetches the id without searching; no search runs until a setter with reload, refresh,
        // loadMore or reload triggers one.
        loadCurrentUser(false)
    }

    private fun restartSearch() {
        // Cancelling first keeps an older page from landing after a newer request has started.
        searchJob?.cancel()
        searchByMode()
    }

    private fun searchByMode() {
        when (searchConfiguration.searchMode) {
            SearchTypeEnum.GENERAL -> {
                // Captured before launch, so the choice between replace and append is fixed when
                // the search is requested.
                val isFirstLoad = nextCursor == null
                if (isFirstLoad) {
                    postLoading(usersState)
                }

                // A failure is passed to handleExceptions and the list state becomes an error; the
                // stored users and cursor stay as they were.
                searchJob = viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
                    handleExceptions(throwable)
                    postError(usersState, Submit)
                }) {
                    // Asks for 25 items. For example, a first call sends (null, 25, true), and a
                    // later call with the cursor "c1" sends ("c1", 25, false).
                    val searchRequest = SearchRequest(nextCursor, 25, nextCursor == null)
                    val response =
                        searchUsers.execute(
                            SearchFilter(
                                query = searchText,
                                pagination = searchRequest,
                                null,
                                enabled = if (searchConfiguration.usersVerifiedFilter == UsersVerifiedEnum.VERIFIED) true else null,
                                countryCodes = searchConfiguration.countriesFilter,
                                sportIds = searchConfiguration.allSportFilters,
                                null,
                                maxValue = if (searchConfiguration.usersFollowedFilter == true) currentUserId else null,
                                step = if (searchConfiguration.usersFollowedFilter == false) currentUserId else null
                            )
                        )
                    // A null cursor here makes loadMore do nothing until the cursor is reset and a
                    // search runs again.
                    nextCursor = response.nextCursor
                    val result = response.data.map { UserMapper.toPresentationUserSimple(it) }.toMutableList()
                    if (isFirstLoad) {
                        users = result
                    } else {
                        // Appends in place to the list that was already posted, then posts it
                        // again below.
                        users.addAll(result)
                    }
                    postSuccess(usersState, users)
                    postEvent(mutableErrors, SearchRequested(searchText))
                }
            }
            SearchTypeEnum.SCORED -> {
                searchScoredUsers()
            }
            else -> {}
        }
    }

    private fun searchScoredUsers() {
        searchJob = viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            handleExceptions(throwable)
            postError(usersState, Submit)
        }) {
            // Scored search never stores a response cursor, so after it runs loadMore does
            // nothing.
            nextCursor = null
            postLoading(usersState)
            val searchRequest = SearchRequest(null, 25, true)
            val response =
                searchUsersByScoreUseCase.execute(
                    SearchFilter(
                        query = searchText,
                        pagination = searchRequest,
                        null,
                        enabled = if (searchConfiguration.usersVerifiedFilter == UsersVerifiedEnum.VERIFIED) true else null,
                        countryCodes = searchConfiguration.countriesFilter,
                        sportIds = searchConfiguration.allSportFilters,
                        null,
                        maxValue = if (searchConfiguration.usersFollowedFilter == true) currentUserId else null,
                        step = if (searchConfiguration.usersFollowedFilter == false) currentUserId else null
                    )
                )
            // Scored results replace the stored users, so follow positions index them.
            users = response.data.map { UserMapper.toPresentationUserSimple(it) }.toMutableList()
            postSuccess(usersState, users)
            postEvent(mutableErrors, SearchRequested(searchText))
        }
    }

    fun getUsers(): LiveData<ViewAction> {
        return usersState
    }

    fun getUsersEvents(): LiveData<Event<ViewAction>> {
        return usersEvents
    }

    /**
     * Runs only when the last general page returned a cursor; that page is then appended to the
     * list.
     */
    fun loadMore() {
        if (nextCursor != null) {
            restartSearch()
        }
    }

    /**
     * Clearing the cursor makes the next search a first load that replaces the list.
     */
    fun refresh() {
        nextCursor = null
        restartSearch()
    }

    /**
     * Resets the filters without starting a search; the next triggered search uses the defaults as
     * a first load.
     */
    fun clearFilters() {
        searchConfiguration = SearchFiltersConfiguration(activeTab = SearchActiveTab.USERS)
        nextCursor = null
    }

    /**
     * With reload false, the text and reset cursor are only stored for the next triggered search.
     */
    fun setSearchText(s: String, reload: Boolean) {
        searchText = s
        nextCursor = null
        if (reload) {
            restartSearch()
        }
    }

    fun setSearchFilters(filters: SearchFiltersConfiguration, reload: Boolean) {
        searchConfiguration = filters
        nextCursor = null
        if (reload) {
            restartSearch()
        }
    }

    override fun followUser(isFollowing: Boolean, userId: Int, position: Int?) {
        toggleFollow(isFollowing, userId, position)
    }

    override fun openUserProfile(user: UserSimplePresentation) {
        postNavigation(mutableEvents, UserNameEvent(user.id, user.username))
    }

    /**
     * Sends the opposite of isFollowing to the use case. When the call succeeds and a position is
     * given, that entry is flipped and the whole list is posted again. Without a position, only
     * the server call happens.
     */
    private fun toggleFollow(isFollowing: Boolean, userId: Int, position: Int?) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            handleExceptions(throwable)
            usersEvents.postEventError(Submit)
        }) {
            followUserUseCase.execute(
                FollowUserUseCase.FollowRequest(
                    !isFollowing,
                    userId
                )
            )
            if (position != null) {
                users[position] = users[position].copy(following = !isFollowing)
                postSuccess(usersState, users)
            }
        }
    }

    fun reload() {
        loadCurrentUser(true)
    }

    /**
     * With reload true, the search runs again after the id arrives so the followed filter uses the
     * fresh id. Failure skips that search.
     */
    private fun loadCurrentUser(reload: Boolean) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            handleExceptions(throwable)
            currentUserId = -1
        }) {
            val currentUserResponse =
                getUserBasicInfoUseCase.execute(false)
            currentUserId = currentUserResponse.id
            nextCursor = null
            if (reload) {
                searchByMode()
            }
        }
    }

}
