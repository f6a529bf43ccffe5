/*
 * Loads the list of managed users as soon as it is constructed, maps each one to a presentation
 * model and publishes loading, success or error states through LiveData. Picking a user through
 * the follow-listener callback runs session setup for that user and publishes the outcome on a
 * second LiveData. Each job runs in viewModelScope with its own exception handler element, and
 * that handler posts the failure to the job's own LiveData.
 */
package com.raltalor.android.billing.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.auth.usecase.SessionSetupUseCase
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.Clear
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.user.follow.FollowActionListener
import com.raltalor.android.user.mapper.UserMapper
import com.raltalor.android.user.presentation.model.UserSimplePresentation
import com.raltalor.android.user.usecase.GetUsersManagedUseCase
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class UsersManagedViewModel(private val getUsersManaged: GetUsersManagedUseCase,
                                     private val loginAs: SessionSetupUseCase
) : BaseViewModel(), FollowActionListener {

  /**
   * State of the user list; loading, then the mapped list or a Submit error.
   */
  internal val users = MutableLiveData<ViewAction>()
  private val loginAsState = MutableLiveData<ViewAction>()

  /**
   * Loading begins in construction, so an observer attached later through getUsers still receives
   * the last posted state.
   */
  init {
    loadUsers()
  }

  private fun loadUsers() {
    // If execute or the mapping throws, postSuccess is skipped and UsersLoadErrorHandler posts the
    // error instead, so the list never stays in loading.
    viewModelScope.launch(UsersLoadErrorHandler(this)) {
      users.postLoading()
      val remoteUsers = getUsersManaged.execute(Unit)
      users.postSuccess(remoteUsers.map { UserMapper.toPresentationUserSimple(it) })
    }
  }

  /**
   * The username goes to session setup, while only the id is published, so the observer learns
   * which user the session now belongs to.
   */
  private fun loginAsUser(username: String, userId: Int) {
    viewModelScope.launch(LoginAsErrorHandler(this)) {
      loginAsState.postLoading()
      loginAs.execute(username)
      loginAsState.postSuccess(userId)
    }
  }

  /**
   * Maps a session-setup failure to Clear or Submit on loginAsState, based on the codes of the
   * errors that handleExceptions returns.
   */
  class LoginAsErrorHandler(private val viewModel: UsersManagedViewModel)
    : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      val errors = handleExceptions(exception)

      // Error code 6005 posts Clear, any other failure posts Submit
      val clear = errors.any { it.code == 6005 }
      viewModel.loginAsState.postError(if (clear) Clear else Submit)
    }
  }

  /**
   * Always posts Submit to users whatever the failure, and discards the result of
   * handleExceptions.
   */
  class UsersLoadErrorHandler(private val viewModel: UsersManagedViewModel)
    : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      handleExceptions(exception)
      viewModel.users.postError(Submit)
    }
  }

  override fun followUser(follow: Boolean, userId: Int, userPosition: Int?) {}

  /**
   * Choosing a user starts a session for that user instead of opening a profile.
   */
  override fun openUserProfile(user: UserSimplePresentation) = loginAsUser(user.username, user.id)

  /**
   * Exposes the mutable field as read-only LiveData, so only this class posts to it.
   */
  fun getLoginAsState(): LiveData<ViewAction> = loginAsState

  fun getUsers(): LiveData<ViewAction> = users
}
