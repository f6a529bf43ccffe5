/*
 * Exposes the unread count as LiveData that the caller refreshes by calling loadUnreadCount.
 * Nothing loads at construction.
 */
package com.raltalor.android.notifications.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.notifications.factories.GetUnreadCountUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/** The unread notification count shown on the main screen's bell; a failed load keeps the last count. */
open class NotificationsUnreadViewModel(private val getUnreadCountUseCase: GetUnreadCountUseCase) : ViewModel() {

    /**
     * Holds no value until a load succeeds. postValue lets the result come from any thread, and
     * when loads overlap, whichever result posts last is kept.
     */
    private val unreadCountState = MutableLiveData<Int>()

    fun getUnreadCountState(): LiveData<Int> = unreadCountState

    fun loadUnreadCount() {
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> e.handleExceptions() }) {
            unreadCountState.postValue(getUnreadCountUseCase.execute(Unit))
        }
    }
}
