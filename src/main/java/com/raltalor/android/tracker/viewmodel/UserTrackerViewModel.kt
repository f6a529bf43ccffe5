/*
 * Keeps one user tracker for a screen, loads its monthly affiliation and saves changes to its
 * public flag or position. A tracker comes in either by id through loadAffiliation, which fetches
 * it, or directly through setUserTracker. Both paths store the tracker and a calendar before
 * loadTrackerAffiliation reads that calendar's year and month. Edits send a changed copy and
 * replace the stored tracker only after the update call returns. Each coroutine has its own
 * exception handler, and that handler resets or reports only the LiveData its job feeds.
 */
package com.raltalor.android.tracker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.bookies.presentation.model.UserTrackerPresentation
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.PagedItemsState
import com.raltalor.android.common.presentation.PagedValueState
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.ViewResult
import com.raltalor.android.common.presentation.ViewResultBase
import com.raltalor.android.core.presentation.observer.Event
import com.raltalor.android.bookies.usecase.AffiliationTrackerUseCase
import com.raltalor.android.bookies.usecase.UpdateUserTrackerUseCase
import com.raltalor.android.bookies.usecase.UserTrackerUseCase
import com.raltalor.android.tracker.viewmodel.mapper.toTrackerAffiliationPresentation
import com.raltalor.android.tracker.viewmodel.mapper.toUserTrackerPresentation
import com.raltalor.android.bookies.state.EmptyState
import com.raltalor.android.bookies.state.IntegerState
import com.raltalor.android.bookies.state.SummaryState
import java.util.Calendar
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

open class UserTrackerViewModel constructor(
  private val getTrackerAffiliationUseCase: AffiliationTrackerUseCase,
  private val updateUserTrackerUseCase: UpdateUserTrackerUseCase,
  private val getUserTrackerUseCase: UserTrackerUseCase
) : BaseViewModel() {

  private val _userTrackerLiveData = MutableLiveData<UserTrackerPresentation?>()
  val userTrackerLiveData: LiveData<UserTrackerPresentation?>
    get() = _userTrackerLiveData

  private val _positionLiveData = MutableLiveData<Pair<UserTrackerPresentation?, Int>>()
  val positionLiveData: LiveData<Pair<UserTrackerPresentation?, Int>>
    get() = _positionLiveData

  private val _stateLiveData = MutableLiveData<ViewResultBase>()
  val stateLiveData: LiveData<ViewResultBase>
    get() = _stateLiveData

  private val _eventLiveData = MutableLiveData<Event<SummaryState>>()
  val eventLiveData: LiveData<Event<SummaryState>>
    get() = _eventLiveData

  private val _affiliationLiveData = MutableLiveData<ViewAction>()
  val affiliationLiveData: LiveData<ViewAction>
    get() = _affiliationLiveData

  /**
   * Last confirmed tracker. While it is null, updatePublic, updatePosition and openPosition do
   * nothing. UserTrackerErrorHandler re-emits it to undo a failed edit.
   */
  private var userTracker: UserTrackerPresentation? = null
  /**
   * Position passed to setUserTracker, kept apart from the tracker's own position field. It stays
   * 0 when the tracker is loaded by id.
   */
  private var position = 0
  /**
   * Supplies the year and month for the affiliation request. Both entry points replace it before
   * any load starts.
   */
  private var calendar = Calendar.getInstance()

  /**
   * Stores the converted tracker before calling loadTrackerAffiliation, which reads userTracker.
   * On a failure AffiliationErrorHandler posts EmptyState and the stored tracker stays as it was.
   */
  private fun loadUserTracker(trackerId: Long) {
    viewModelScope.launch(AffiliationErrorHandler(this)) {
      val response = getUserTrackerUseCase.execute(trackerId)
      userTracker = toUserTrackerPresentation(response)
      loadTrackerAffiliation()
      _userTrackerLiveData.value = userTracker
    }
  }

  private fun updateUserTracker(
    presentation: UserTrackerPresentation,
    trackerId: Int,
    position: Int?,
    public: Boolean?
  ) {
    viewModelScope.launch(UserTrackerErrorHandler(this)) {
      // Emits the pending presentation before the request, so observers see the change while it is
      // being saved.
      _stateLiveData.value = PagedValueState(presentation, -1)
      updateUserTrackerUseCase.execute(UpdateUserTrackerUseCase.Params(trackerId, position, public))
      // Stored only once the request returns. If the request throws, this line is skipped and the
      // handler restores the older value.
      userTracker = presentation
      _stateLiveData.value = ViewResult(null)
    }
  }

  private fun loadTrackerAffiliation() {
    // Skips the request when there is no stored tracker or it has no tracker.
    userTracker?.tracker?.let {
      viewModelScope.launch(LoadErrorHandler(this)) {
        // Runs in its own coroutine, so a failure here reaches LoadErrorHandler and not the
        // handler of the caller.
        _affiliationLiveData.postLoading()
        // Calendar months are zero-based, the request expects 1..12
        val entity = getTrackerAffiliationUseCase.execute(
          AffiliationTrackerUseCase.AffiliationTrackerParams(it.id, calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1)
        )
        _affiliationLiveData.postSuccess(toTrackerAffiliationPresentation(entity))
      }
    }
  }

  /**
   * Sends the current position along with the new flag, so only public changes. For example,
   * enabled = true with position 4 sends (id, 4, true).
   */
  open fun updatePublic(enabled: Boolean) {
    userTracker?.let {
      val userTracker = it.copy(public = enabled)
      updateUserTracker(userTracker, it.tracker.id, it.position, enabled)
    }
  }

  /**
   * Pairs the stored tracker with the screen position from setUserTracker, not with the tracker's
   * own position.
   */
  open fun emitPosition() {
    _positionLiveData.value = Pair(userTracker, position)
  }

  /**
   * All three fields are set before loadTrackerAffiliation so that the request uses this tracker
   * and calendar.
   */
  open fun setUserTracker(agreement: UserTrackerPresentation, calendar: Calendar, position: Int) {
    this.userTracker = agreement
    this.position = position
    this.calendar = calendar
    loadTrackerAffiliation()
    _userTrackerLiveData.value = agreement
  }

  open fun loadAffiliation(trackerId: Long, calendar: Calendar) {
    this.calendar = calendar
    loadUserTracker(trackerId)
  }

  /**
   * Keeps the current public flag and changes only the position.
   */
  open fun updatePosition(position: Int) {
    userTracker?.let {
      val userTracker = it.copy(position = position)
      updateUserTracker(userTracker, it.tracker.id, position, it.public)
    }
  }

  /**
   * Posts the tracker's own position, not the screen position field.
   */
  open fun openPosition() {
    userTracker?.let {
      _eventLiveData.postEvent(IntegerState(it.position))
    }
  }

  /**
   * Used only by loadUserTracker.
   */
  private class AffiliationErrorHandler constructor(private val viewModel: UserTrackerViewModel) :
    AbstractCoroutineContextElement(
      CoroutineExceptionHandler
    ),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      exception.handleExceptions()
      viewModel._eventLiveData.postEvent(EmptyState)
    }
  }

  private class UserTrackerErrorHandler constructor(private val viewModel: UserTrackerViewModel) :
    AbstractCoroutineContextElement(
      CoroutineExceptionHandler
    ),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      exception.handleExceptions()
      // Re-emits the last confirmed tracker, so observers drop the optimistic value set before the
      // request.
      viewModel._userTrackerLiveData.value = viewModel.userTracker
      viewModel._stateLiveData.value = PagedItemsState(null, -1)
    }
  }

  /**
   * Used only by loadTrackerAffiliation. It turns a failed fetch into an error state on
   * affiliationLiveData.
   */
  private class LoadErrorHandler constructor(private val viewModel: UserTrackerViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      exception.handleExceptions()
      viewModel._affiliationLiveData.postError(Submit)
    }
  }
}
