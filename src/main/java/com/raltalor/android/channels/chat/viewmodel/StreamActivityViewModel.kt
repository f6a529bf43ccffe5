/*
 * Pages a list of stream activities, either for the current user (type 0) or as a channel search
 * by text (any other type), and posts the collected list to activities. setType picks the mode.
 * Type 0 first loads the user's basic info and permission, then calls refresh. Type 1 waits for
 * setSearchText or setFilters with restart set. refresh clears the cursor and loads the first
 * page, while loadMore appends the page after nextCursor. Three exception handlers route failures
 * to the list, to followEvents, or to a fallback refresh.
 */
package com.raltalor.android.channels.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.f.viewmodel.UserStreamActivitiesUseCase
import com.raltalor.android.f.viewmodel.UserStreamActivityUseCase
import com.raltalor.android.channels.listeners.ChannelErrorView as StreamActivityView
import com.raltalor.android.common.request.SearchRequest
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.UserSelectedEvent
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.hasBasicPermission
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postEventError
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postNavigation
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.posts.presentation.model.UserStreamActivityPresentation
import com.raltalor.android.search.presentation.utils.SearchActiveTab
import com.raltalor.android.search.presentation.utils.SearchFiltersConfiguration
import com.raltalor.android.user.mapper.toPresentationUserBasic
import com.raltalor.android.user.presentation.model.UserBasicPresentation
import com.raltalor.android.user.presentation.model.UserPresentation
import com.raltalor.android.user.presentation.model.UserSimplePresentation
import com.raltalor.android.user.usecase.FollowUserUseCase
import com.raltalor.android.user.usecase.UserBasicUseCase
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

open class StreamActivityViewModel(
	private val getStreamActivityUseCase: UserStreamActivityUseCase,
	private val getUserBasicInfoUseCase: UserBasicUseCase,
	private val getChannelsUseCase: UserStreamActivitiesUseCase,
	private val followUserUseCase: FollowUserUseCase
) : BaseViewModel(), StreamActivityView {

	// 0 loads the current user's stream activity, 1 searches channels
	private var type: Byte = 0
	/**
	 * Stays null until loadUserBasicInfo succeeds, so onCurrentUserClicked does nothing before
	 * then.
	 */
	private var user: UserBasicPresentation? = null
	/**
	 * Holds the cursor from the last response. Null means there is no further page, so loadMore
	 * does nothing.
	 */
	private var nextCursor: String? = null
	/**
	 * Holds the latest page load, so loadMore skips while it runs and refresh can cancel it.
	 */
	private var loadJob: Job? = null

	private val activitiesLiveData = MutableLiveData<ViewAction>()

	private val permissionLiveData = MutableLiveData<Boolean>()

	val activities: LiveData<ViewAction>
		get() = activitiesLiveData

	private val eventLiveData = MutableLiveData<Event<ViewAction>>()

	val followEvents: LiveData<Event<ViewAction>>
		get() = eventLiveData

	val canCreateMessages: LiveData<Boolean>
		get() = permissionLiveData

	private var filters = SearchFiltersConfiguration(activeTab = SearchActiveTab.CHANNELS)
	private var searchText = ""

	/**
	 * The list that gets posted. A first page replaces it, later pages extend it, and updateFollow
	 * edits rows by index.
	 */
	private var streamActivities = mutableListOf<UserStreamActivityPresentation>()

	open fun loadMore() {
		// Stops a second request with the same cursor, which would append duplicate rows.
		if (loadJob?.isActive == true) return
		nextCursor?.let { loadActivities(false, SearchRequest(it, PAGE_SIZE)) }
	}

	private fun restartSearch() {
		// Cancels every coroutine in viewModelScope, including follow updates and the user info
		// load, not only loadJob.
		viewModelScope.coroutineContext.cancelChildren()
		refresh()
	}

	open fun refresh() {
		// Cleared before the request is built, so the load starts from the first page.
		nextCursor = null
		loadJob?.cancel()
		postLoading(activitiesLiveData)
		loadActivities(true, SearchRequest(nextCursor, PAGE_SIZE))
	}

	open fun onResume() {
	}

	private fun updateFollow(isFollowing: Boolean, userId: Int, position: Int?) {
		// Failures here go to followEvents as an error event and leave the activity list as it is.
		viewModelScope.launch(PostErrorHandler(this)) {
			followUserUseCase(FollowUserUseCase.FollowRequest(!isFollowing, userId))

			// With a null position the follow request is still sent, but no row changes. For
			// example, isFollowing true sends an unfollow request and sets that row's isFollower
			// to false.
			position?.let {
				streamActivities[it] = streamActivities[it].copy(
						isFollower = !isFollowing
				)
				postSuccess(activitiesLiveData, streamActivities)
			}
		}
	}

	open fun setSearchText(text: String, restart: Boolean) {
		searchText = text
		if (restart) restartSearch()
	}

	open fun setType(type: Byte) {
		this.type = type
		// Any value except 1 calls loadInitial, but loadInitial acts only for 0. Type 1 starts
		// once the search text or filters restart it.
		if (type.toInt() != 1) loadInitial()
	}

	open fun setFilters(filters: SearchFiltersConfiguration, restart: Boolean) {
		this.filters = filters
		if (restart) restartSearch()
	}

	override fun followUser(isFollowing: Boolean, id: Int, position: Int?) {
		updateFollow(isFollowing, id, position)
	}

	override fun showErrorMessage(userId: Int, username: String) {
		// Posts a navigation event for the given user id and username.
		mutableEvents.postNavigation(UserSelectedEvent(userId, username))
	}

	/**
	 * Does nothing.
	 */
	override fun openUserProfile(user: UserSimplePresentation) {}

	open fun onCurrentUserClicked() {
		user?.let {
			mutableEvents.postNavigation(UserSelectedEvent(it.id, it.username))
		}
	}

	open fun loadInitial() {
		when (type.toInt()) {
			0 -> loadUserBasicInfo()
			1 -> restartSearch()
		}
	}

	private fun loadActivities(fromStart: Boolean, searchRequest: SearchRequest) {
		loadJob = viewModelScope.launch(FetchErrorHandler(this)) {
			// type is read when the coroutine runs, so a setType call made before then changes
			// which use case is called.
			val response = when (type.toInt()) {
				0 -> getStreamActivityUseCase(searchRequest)
				else -> getChannelsUseCase(UserStreamActivitiesUseCase.UserStreamActivitiesParams(searchText, searchRequest))
			}
			nextCursor = response.nextCursor

			val list = response.data.map { it.mapToPresentation() }.toMutableList()
			// A first page replaces the old rows rather than adding to them.
			if (fromStart) streamActivities = list
			else streamActivities.addAll(list)
			postSuccess(activitiesLiveData, streamActivities)
		}
	}

	private fun loadUserBasicInfo() {
		viewModelScope.launch(RefreshErrorHandler(this)) {
			user = getUserBasicInfoUseCase(false).toPresentationUserBasic()

			user?.let {
				// Set only when a user was mapped. If the load fails, canCreateMessages keeps no
				// value.
				permissionLiveData.value = it.hasBasicPermission(UserPresentation.Permission.CREATE_STREAM_MESSAGES)
			}

			// The list loads only after the user and permission are stored.
			refresh()
		}
	}

	private class FetchErrorHandler(
		private val viewModel: StreamActivityViewModel
	) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

		override fun handleException(context: CoroutineContext, exception: Throwable) {
			exception.handleExceptions()
			// Posts an error state to the list observers after the shared exception handling.
			viewModel.activitiesLiveData.postError(Submit)
		}
	}

	private class PostErrorHandler(
		private val viewModel: StreamActivityViewModel
	) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

		override fun handleException(context: CoroutineContext, exception: Throwable) {
			exception.handleExceptions()
			viewModel.eventLiveData.postEventError(Submit)
		}
	}

	private class RefreshErrorHandler(
		private val viewModel: StreamActivityViewModel
	) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

		override fun handleException(context: CoroutineContext, exception: Throwable) {
			exception.handleExceptions()
			// If the user info load fails, the list is still loaded, and user stays null.
			viewModel.refresh()
		}
	}

	companion object {
		/**
		 * Number of items asked for in each page request.
		 */
		const val PAGE_SIZE = 20
	}
}
