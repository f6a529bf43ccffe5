/*
 * Holds one book user for an edit screen, lets its username be changed through the use case, and
 * reports the outcome of a verify tap. setBookUser must be called first, because updateUsername
 * and onVerifyClick do nothing while no user is held. bookUserData mirrors the held user,
 * bookUserEvents carries the verify outcome, and updateStatus carries the loading, error and
 * success states of a rename. A successful rename replaces the held user with a copy that has the
 * new name, so later renames are compared against that name.
 */
package com.raltalor.android.tracker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.extensions.postEventError
import com.raltalor.android.common.presentation.extensions.postEventLoading
import com.raltalor.android.common.presentation.extensions.postEventSuccess
import com.raltalor.android.common.presentation.model.BookUserPresentation
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.Confirm
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.core.presentation.observer.Event
import com.raltalor.android.bookies.usecase.TrackerUsernameUseCase
import com.raltalor.android.bookies.state.DismissedState
import com.raltalor.android.bookies.state.HistoryState
import com.raltalor.android.bookies.state.StringState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

open class BookUserViewModel(
    private val updateBookUserDataUseCase: TrackerUsernameUseCase
) : BaseViewModel() {

    /**
     * Stays null until setBookUser runs, and while it is null both public actions are no-ops.
     */
    private var bookUser: BookUserPresentation? = null

    private val mutableBookUserData = MutableLiveData<BookUserPresentation>()
    val bookUserData: LiveData<BookUserPresentation> = mutableBookUserData

    private val mutableBookUserEvents = MutableLiveData<Event<HistoryState>>()
    val bookUserEvents: LiveData<Event<HistoryState>> = mutableBookUserEvents

    private val mutableUpdateStatus: MutableLiveData<Event<ViewAction>> = MutableLiveData()
    val updateStatus: LiveData<Event<ViewAction>> = mutableUpdateStatus

    open fun setBookUser(data: BookUserPresentation) {
        setCurrentBookUser(data)
    }

    open fun updateUsername(username: String) {
        // An unchanged name launches nothing: if "ana" is held and "ana" is passed, no call is
        // made. Any other value, even an empty one, is sent together with the held book's id.
        bookUser?.takeIf { it.username != username }?.let { currentBookUser ->
            updateBookUser(
                TrackerUsernameUseCase.TrackerUsernameParams(
                    currentBookUser.book.id,
                    username,
                )
            )
        }
    }

    open fun onVerifyClick() {
        bookUser?.let {
            // Because verified is compared with true, a null value counts the same as false and
            // leads to StringState carrying the current username.
            if (it.verified == true) {
                mutableBookUserEvents.postEvent(DismissedState)
            } else {
                mutableBookUserEvents.postEvent(StringState(it.username))
            }
        }
    }

    private fun setCurrentBookUser(bookUser: BookUserPresentation?) {
        this.bookUser = bookUser
        // A null user is stored but not posted, so observers keep the last user they were shown.
        if (bookUser != null) {
            mutableBookUserData.value = bookUser
        }
    }

    private fun updateBookUser(params: TrackerUsernameUseCase.TrackerUsernameParams) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                // An error with code 4007 is reported as Confirm, any other failure as Submit
                mutableUpdateStatus.postEventError(
                    when (throwable.handleExceptions().any { it.code == 4007 }) {
                        true -> Confirm.instance
                        else -> Submit.instance
                    }
                )
            }
        ) {
            // Loading is posted before the use case runs; the false argument is passed exactly as
            // written.
            mutableUpdateStatus.postEventLoading(false)
            updateBookUserDataUseCase.execute(params)
            // This runs only if execute returned without throwing; a failure goes to the handler
            // and leaves both the held user and bookUserData unchanged.
            setCurrentBookUser(
                bookUser?.copy(username = params.username)
            )
            // The book is read from the copy stored just above, so success carries the updated
            // user's book.
            mutableUpdateStatus.postEventSuccess(bookUser?.book)
        }
    }
}
