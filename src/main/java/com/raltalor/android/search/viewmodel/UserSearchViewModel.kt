/*
 * Runs a paged user search that is narrowed by a follower or followed-by relation, adds each page
 * to one list and publishes that list. cursor, users and loadJob are shared by every load: refresh
 * and setFollowFilter start over from the first page, and loadNextPage appends a page only when a
 * cursor exists and no load is running. Starting over cancels the running job so an older response
 * cannot mix into the new results. Opening a profile posts a navigation event carrying the user's
 * id and username.
 */
package com.raltalor.android.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.common.request.SearchRequest
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.UserNameEvent
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postNavigation
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.di.factory2.SearchUsersUseCase
import com.raltalor.android.search.params.SearchFilter
import com.raltalor.android.user.follow.FollowActionListener
import com.raltalor.android.user.mapper.UserMapper.toPresentationUserSimple
import com.raltalor.android.user.presentation.model.UserSimplePresentation
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class UserSearchViewModel(
    private val searchUsers: SearchUsersUseCase
) : BaseViewModel(), FollowActionListener {

    companion object

    private val mutableResults = MutableLiveData<ViewAction>()
    val results: LiveData<ViewAction> get() = mutableResults

    /**
     * Null before the first load and again once the server returns no next cursor, and
     * loadNextPage does nothing in either case.
     */
    private var cursor: String? = null
    private var followerOf: Int? = null
    private var followedBy: Int? = null
    private var users = mutableListOf<UserSimplePresentation>()
    private var loadJob: Job? = null

    private inner class LoadUsersExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
            mutableResults.postError(Submit.instance)
        }
    }

    /**
     * With reset the running job is cancelled, loading is shown and the cursor is cleared so the
     * first page is requested. Without reset the next page is added to users.
     */
    private fun loadUsers(reset: Boolean) {
        if (reset) {
            loadJob?.cancel()
            mutableResults.postLoading()
            cursor = null
        }
        loadJob = viewModelScope.launch(LoadUsersExceptionHandler()) {
            // Only the cursor, the page size of 25 and the two follow filters change between
            // calls.
            val result = searchUsers.execute(
                SearchFilter(
                    "",
                    SearchRequest(cursor = cursor, limit = 25, hardRefresh = true),
                    null,
                    null,
                    emptyList(),
                    emptyList(),
                    followerOf,
                    followedBy
                )
            )
            // A reset that cancels this job while the request is in flight stops it here, so the
            // old page is neither stored nor posted and its cursor does not replace the new one.
            ensureActive()
            cursor = result.nextCursor
            val mapped = result.data.map { toPresentationUserSimple(it) }
            // For example, a reset with 25 results replaces the list with 25 users, and the next
            // page adds 25 more for a total of 50.
            if (reset) {
                users = mapped.toMutableList()
            } else {
                users.addAll(mapped)
            }
            mutableResults.postSuccess(users)
        }
    }

    fun loadNextPage() {
        // The != true check also lets the request through when no job has started yet.
        if (cursor != null && loadJob?.isActive != true) {
            loadUsers(reset = false)
        }
    }

    fun refresh() {
        loadUsers(reset = true)
    }

    // Type 0 filters by followerOf, type 1 by followedBy; any other type is ignored.
    fun setFollowFilter(type: Int, userId: Int) {
        // Each case clears the other filter, so only one relation applies, and then reloads from
        // the first page.
        when (type) {
            0 -> {
                followerOf = userId
                followedBy = null
                loadUsers(reset = true)
            }
            1 -> {
                followedBy = userId
                followerOf = null
                loadUsers(reset = true)
            }
        }
    }

    override fun openUserProfile(user: UserSimplePresentation) {
        mutableEvents.postNavigation(
            UserNameEvent(
                userId = user.id,
                userName = user.username
            )
        )
    }

    override fun followUser(follow: Boolean, userId: Int, position: Int?) {
    }
}
