/*
 * Drives a paged notification list: it fetches pages by cursor, keeps them in one mutable list,
 * and publishes that list through LiveData. It also holds separate state for a mark-all-read
 * action and one-shot events for opening a notification. Construction starts a refresh, which
 * cancels any running page load and fetches the first page; loadMore then follows the cursor saved
 * from the previous response. Marking one or all notifications as read edits the shared list in
 * place and posts it again. Each coroutine carries its own exception handler, which either posts
 * an error or puts back the changed flag.
 */
package com.raltalor.android.notifications.ui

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
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.notifications.factories.GetNotificationsUseCase
import com.raltalor.android.notifications.factories.SetNotificationReadUseCase
import com.raltalor.android.notifications.factories.SetNotificationsReadUseCase
import com.raltalor.android.notifications.presentation.model.NotificationPresentation
import com.raltalor.android.notifications.callback.NotificationCallback
import com.raltalor.android.notifications.items.NotificationItem
import com.raltalor.android.notifications.items.NotificationListItem
import com.raltalor.android.notifications.mapping.mapToPresentation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

open class NotificationsViewModel(
    private val getNotificationsUseCase: GetNotificationsUseCase,
    private val setNotificationsReadUseCase: SetNotificationsReadUseCase,
    private val setNotificationReadUseCase: SetNotificationReadUseCase
) : BaseViewModel(), NotificationCallback {

    /**
     * Set only by a refresh; while it is null, markAllAsRead returns without posting anything.
     */
    private var headCursor: String? = null
    /**
     * Next-page cursor from the latest response; when it is null, loadMore does nothing.
     */
    private var lastCursorPagination: String? = null
    /**
     * Tracks the running page load so that loadMore can skip while one is active and refresh can
     * cancel it.
     */
    private var pageJob: Job? = null
    private val _pageState = MutableLiveData<ViewAction>()
    val pageState: LiveData<ViewAction> get() = _pageState
    private val _markAllReadState = MutableLiveData<ViewAction>()
    val markAllReadState: LiveData<ViewAction> get() = _markAllReadState
    private val _events = MutableLiveData<Event<NotificationListItem>>()
    val notificationEvents: LiveData<Event<NotificationListItem>> get() = _events
    /**
     * Shared by page loading, mark-all and single-item read handling; each post passes this same
     * list object.
     */
    private var notifications = mutableListOf<NotificationPresentation>()

    init {
        refresh()
    }

    private fun loadPage(
        cursor: String?,
        isRefresh: Boolean
    ) {
        // If the fetch throws, ListErrorHandler posts a Submit error to pageState and the list is
        // left as it was.
        pageJob = viewModelScope.launch(ListErrorHandler(this@NotificationsViewModel)) {
            val response = getNotificationsUseCase.execute(SearchRequest(cursor))
            lastCursorPagination = response.nextCursor
            // Items with a null notificationType are dropped before mapping, so a page of 20 items
            // with 3 null types adds 17.
            val items = response.data
                .filter { it.notificationType != null }
                .map { it.mapToPresentation() }
            // A refresh replaces the list and takes the new headCursor, while later pages are
            // appended to what is already there.
            if (isRefresh) {
                headCursor = response.headCursor
                notifications = items.toMutableList()
            } else {
                notifications.addAll(items)
            }
            _pageState.postSuccess(notifications)
        }
    }

    private fun markAllAsRead() {
        // The cursor is captured before the launch, so the request uses the value held at the
        // moment of the call.
        val currentHeadCursor = headCursor ?: return
        _markAllReadState.postLoading()
        viewModelScope.launch(
            MarkAllReadErrorHandler(this@NotificationsViewModel)
        ) {
            setNotificationsReadUseCase.execute(currentHeadCursor)
            // Local flags are cleared only after the server call returns; if it throws, the list
            // is left unchanged and only markAllReadState gets the error.
            for (index in notifications.indices) {
                val notification = notifications[index]
                if (notification.unread) {
                    notifications[index] = notification.copy(unread = false)
                }
            }
            _pageState.postSuccess(notifications)
            _markAllReadState.postSuccess(null)
        }
    }

    private fun handleNotificationClick(
        notification: NotificationPresentation,
        position: Int
    ) {
        if (notification.unread) {
            // If the position is outside the list, the click is ignored and no event is posted.
            val originalItem = notifications.getOrNull(position) ?: return
            viewModelScope.launch(
                MarkReadErrorHandler(
                    viewModel = this@NotificationsViewModel,
                    position = position,
                    presentation = notification
                )
            ) {
                // The item is shown as read before the server call; if that call throws,
                // MarkReadErrorHandler sets unread back to true at the same position.
                notifications[position] = originalItem.copy(unread = false)
                _pageState.postSuccess(notifications)
                setNotificationReadUseCase.execute(notification.id)
                // The event is built from the item at the position after the call, so it carries
                // unread set to false.
                notifications.getOrNull(position)?.let { updatedNotification ->
                    _events.postEvent(
                        NotificationItem(updatedNotification)
                    )
                }
            }
        } else {
            // Already-read notifications open straight away, with no server call.
            _events.postEvent(NotificationItem(notification))
        }
    }

    override fun onNotificationSelected(
        notification: NotificationPresentation,
        position: Int
    ) {
        handleNotificationClick(notification, position)
    }

    open fun loadMore() {
        // Skipping while a load is active keeps the same cursor from being fetched twice.
        if (pageJob?.isActive == true) return
        lastCursorPagination?.let { cursor ->
            loadPage(cursor, isRefresh = false)
        }
    }

    open fun refresh() {
        // Clearing the cursor first means loadMore has nothing to follow until the first page
        // arrives.
        lastCursorPagination = null
        pageJob?.cancel()
        _pageState.postLoading()
        loadPage(cursor = null, isRefresh = true)
    }

    open fun onMarkAllAsRead() {
        markAllAsRead()
    }

    override fun onMessageUpdated(userId: Int, userName: String) {
        // Forwards the user id and name to the shared events stream from BaseViewModel as a
        // UserNameEvent.
        mutableEvents.postEvent(
            UserNameEvent(
                userId,
                userName
            )
        )
    }

    /**
     * Used for every page load; it reports the failure and turns pageState into a Submit error.
     */
    private class ListErrorHandler(
        private val viewModel: NotificationsViewModel
    ) : AbstractCoroutineContextElement(
        CoroutineExceptionHandler.Key
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.handleExceptions()
            viewModel._pageState.postError(Submit)
        }
    }

    /**
     * Keeps mark-all failures on markAllReadState, so the list state is not touched.
     */
    private class MarkAllReadErrorHandler(
        private val viewModel: NotificationsViewModel
    ) : AbstractCoroutineContextElement(
        CoroutineExceptionHandler.Key
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.handleExceptions()
            viewModel._markAllReadState.postError(Submit)
        }
    }

    // Restores the unread flag when marking a single notification as read fails.
    private class MarkReadErrorHandler(
        private val viewModel: NotificationsViewModel,
        private val position: Int,
        private val presentation: NotificationPresentation
    ) : AbstractCoroutineContextElement(
        CoroutineExceptionHandler.Key
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.handleExceptions()
            // If the position no longer exists in the list, nothing is restored and nothing is
            // posted.
            viewModel.notifications.getOrNull(position)?.let {
                viewModel.notifications[position] = it.copy(unread = true)
                viewModel._pageState.postSuccess(viewModel.notifications)
            }
        }
    }
}
