/*
 * Drives a public profile view: loadUser stores the target id, fetches the viewer's basic info,
 * then fetches the public profile and publishes it with derived action flags and, optionally, a
 * stats list. The fetched profile and basic info are cached in fields that the follow,
 * notification, contact, chat, share and login-as commands read, so those commands do nothing
 * until a profile load has succeeded. Follow and notification toggles flip the cached flag first
 * and emit a pending state, then call the use case. Each launch carries its own exception handler
 * that rolls the flag back or posts an error to the matching LiveData.
 */
package com.raltalor.android.billing.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.auth.usecase.SessionSetupUseCase
import com.raltalor.android.user.mapper.toPresentationUserBasic as asPresentation
import com.raltalor.android.user.mapper.toPresentationPublicProfile as asPresentation
import com.raltalor.android.billing.edit.state.UserHeaderState
import com.raltalor.android.user.presentation.state.UserStatsData
import com.raltalor.android.user.presentation.state.UserStatsState
import com.raltalor.android.user.usecase.BlockUserUseCase
import com.raltalor.android.user.usecase.FollowUserUseCase
import com.raltalor.android.user.usecase.GetPremiumServicesUseCase
import com.raltalor.android.user.usecase.GetPublicProfileUseCase
import com.raltalor.android.user.usecase.ResetStatsUseCase
import com.raltalor.android.user.usecase.UnlockUserUseCase
import com.raltalor.android.user.usecase.UserBasicUseCase
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.Clear
import com.raltalor.android.common.presentation.Collapse
import com.raltalor.android.common.presentation.ContactUserEvent
import com.raltalor.android.common.presentation.DefaultError
import com.raltalor.android.common.presentation.ErrorResult
import com.raltalor.android.common.presentation.IndexAction
import com.raltalor.android.common.presentation.Load
import com.raltalor.android.common.presentation.LoginRequested
import com.raltalor.android.common.presentation.OpenUrl
import com.raltalor.android.common.presentation.PagedItemsState
import com.raltalor.android.common.presentation.PagedValueState
import com.raltalor.android.common.presentation.Scroll
import com.raltalor.android.common.presentation.Tap
import com.raltalor.android.common.presentation.UserSelectedEvent
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.ViewResult
import com.raltalor.android.common.presentation.ViewResultBase
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.hasBasicPermission
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.extensions.postEventError
import com.raltalor.android.common.presentation.extensions.postEventLoading
import com.raltalor.android.common.presentation.extensions.postEventSuccess
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postNavigation
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.settings.factory.ProfileNotificationsUseCase
import com.raltalor.android.user.presentation.model.ContactUserParams
import com.raltalor.android.user.presentation.model.ProfileActionsPresentation
import com.raltalor.android.user.presentation.model.PublicProfilePresentation
import com.raltalor.android.user.presentation.model.UserBasicPresentation
import com.raltalor.android.user.presentation.model.UserPresentation
import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Every coroutine runs in viewModelScope, so pending work is cancelled when the view model is
 * cleared; open members let subclasses replace single commands.
 */
open class PublicProfileViewModel(
    private val getUserBasicInfoUseCase: UserBasicUseCase,
    private val getPublicProfileUseCase: GetPublicProfileUseCase,
    private val followUserUseCase: FollowUserUseCase,
    private val blockUserUseCase: BlockUserUseCase,
    private val unlockUserUseCase: UnlockUserUseCase,
    private val loginAsUseCase: SessionSetupUseCase,
    private val resetStatsUseCase: ResetStatsUseCase,
    private val enableProfileNotificationsUseCase: ProfileNotificationsUseCase,
    private val getMyPremiumServicesUseCase: GetPremiumServicesUseCase
) : BaseViewModel() {

    /**
     * Set only by loadUser; updateActions, openPremium, blockUser and unlockUser silently do
     * nothing while it is null.
     */
    private var userId: Int? = null
    /**
     * Replaced on each successful profile load; toggles change its isFollower and notifications
     * fields in place, and the error handlers restore them.
     */
    private var publicProfile: PublicProfilePresentation? = null
    /**
     * A failed fetch leaves the previous value in place, so stats visibility depends on whether
     * any earlier fetch succeeded.
     */
    private var basicInfo: UserBasicPresentation? = null

    private val loadProfileState = MutableLiveData<ViewAction>()
    private val statsState = MutableLiveData<List<UserStatsState>>()
    private val followState = MutableLiveData<ViewResultBase>()
    private val muteState = MutableLiveData<Pair<Boolean, Date>>()
    /**
     * Block and unlock outcomes are wrapped in Event, unlike the other states, so each result is
     * delivered as a single occurrence.
     */
    private val blockState = MutableLiveData<Event<ViewAction>>()
    private val unlockState = MutableLiveData<Event<ViewAction>>()
    private val actionsState = MutableLiveData<ProfileActionsPresentation>()
    private val loginAsState = MutableLiveData<ViewAction>()
    private val resetState = MutableLiveData<ViewAction>()
    private val notificationsState = MutableLiveData<ViewResultBase>()
    /**
     * Holds the id and username used to contact the profile; the id is -1 when the profile is the
     * viewer's own.
     */
    private val usernameState = MutableLiveData<Pair<Int, String>>()
    private val premiumValidUntil = MutableLiveData<Date>()

    fun getBlockState(): LiveData<Event<ViewAction>> = blockState

    fun getNotificationsState(): LiveData<ViewResultBase> = notificationsState

    fun getFollowState(): LiveData<ViewResultBase> = followState

    fun getProfileState(): LiveData<ViewAction> = loadProfileState

    fun getLoginAsState(): LiveData<ViewAction> = loginAsState

    fun getActionsState(): LiveData<ProfileActionsPresentation> = actionsState

    fun getStatsItems(): LiveData<List<UserStatsState>> = statsState

    fun getResetState(): LiveData<ViewAction> = resetState

    fun getContactTarget(): LiveData<Pair<Int, String>> = usernameState

    fun getPremiumValidUntil(): LiveData<Date> = premiumValidUntil

    fun getMuteState(): LiveData<Pair<Boolean, Date>> = muteState

    fun getUnlockState(): LiveData<Event<ViewAction>> = unlockState

    fun getBasicUsername() = basicInfo?.username

    fun getUsername() = publicProfile?.username

    /**
     * Flips the cached flag before the request, so the UI reflects the new value at once; with no
     * profile loaded it returns Unit and sends nothing.
     */
    open fun toggleFollow() = publicProfile?.run {
        isFollower = !isFollower
        saveFollow(isFollower, id)
    } ?: Unit

    /**
     * Example: a profile with id 42 that is not the viewer's gives Pair(42, username); the
     * viewer's own profile gives Pair(-1, username); no loaded profile sets the value to null.
     */
    fun updateContactTarget() = run {
        usernameState.value = publicProfile?.let {
            if (it.isMe) Pair(-1, it.username)
            else Pair(it.id, it.username)
        }
    }

    /**
     * The handler captures the requested value so that a failure can post and restore its
     * opposite.
     */
    private fun saveFollow(follow: Boolean, userId: Int) {
        viewModelScope.launch(FollowErrorHandler(follow)) {
            followState.value = PagedValueState(follow, -1)
            followUserUseCase.execute(FollowUserUseCase.FollowRequest(follow, userId))
            // A successful follow or unfollow also sets the profile's notification flag to match,
            // and the notification state is updated to agree.
            publicProfile?.notifications = follow
            notificationsState.value = PagedValueState(follow, -1)
            followState.value = ViewResult(null)
            // Only a successful follow, not an unfollow, posts LoginRequested with the profile's
            // username, id and premium flag on the error stream.
            if (follow) {
                publicProfile?.run {
                    mutableErrors.postEvent(LoginRequested(username, id, hasPremium))
                }
            }
        }
    }

    /**
     * Posts the pending value first, then a null ViewResult once the use case returns;
     * NotificationsErrorHandler reverts both the state and the cached flag.
     */
    private fun saveNotifications(enabled: Boolean, params: ProfileNotificationsUseCase.ProfileNotificationsParams) {
        viewModelScope.launch(NotificationsErrorHandler(enabled)) {
            notificationsState.value = PagedValueState(enabled, -1)
            enableProfileNotificationsUseCase.execute(params)
            notificationsState.value = ViewResult(null)
        }
    }

    /**
     * Reloads basic info and then the profile; before loadUser has set an id only the basic info
     * is fetched.
     */
    open fun refresh(showStatsData: Boolean) = loadBasicInfo(showStatsData)

    open fun requestResetStats() = resetStats()

    private fun resetStats() {
        viewModelScope.launch(ResetStatsErrorHandler()) {
            resetState.postLoading()
            resetStatsUseCase.execute(Unit)
            resetState.postSuccess(null)
        }
    }

    /**
     * The id must be stored before loadBasicInfo, because updateActions reads it once the basic
     * info request finishes.
     */
    open fun loadUser(userId: Int) {
        this.userId = userId
        loadBasicInfo(true)
    }

    /**
     * Permissions count only for an unmanaged viewer: a managed viewer with LOGIN_AS still gets
     * isManager false. A failure here still reaches updateActions through BasicInfoErrorHandler,
     * with both permissions false.
     */
    private fun loadBasicInfo(showStatsData: Boolean) {
        viewModelScope.launch(BasicInfoErrorHandler(showStatsData)) {
            getUserBasicInfoUseCase.execute(false).asPresentation().also {
                basicInfo = it
                val isManager = !it.managed && it.hasBasicPermission(UserPresentation.Permission.LOGIN_AS)
                val canManageUsers = !it.managed && it.hasBasicPermission(UserPresentation.Permission.MANAGE_USERS)
                updateActions(showStatsData, isManager, canManageUsers)
            }
        }
    }

    open fun openRules() = mutableEvents.postEvent(Scroll)

    open fun contactUser() = publicProfile?.let { profile ->
        mutableEvents.postNavigation(
            ContactUserEvent(
                ContactUserParams(profileName = profile.username, profileId = profile.id)
            )
        )
    } ?: Unit

    /**
     * Posts Tap only when cached basic info says the viewer is validated; a missing basic info
     * counts as not validated.
     */
    open fun openValidation() = if (basicInfo?.validated == true) {
        mutableEvents.postEvent(Tap)
    } else {
        Unit
    }

    /**
     * Requires userId; the profile request runs in its own coroutine, separate from the basic info
     * one.
     */
    private fun updateActions(showStatsData: Boolean, isManager: Boolean, canManageUsers: Boolean) {
        userId?.let { userId ->
            viewModelScope.launch(LoadProfileErrorHandler()) {
                loadProfileState.postLoading()
                getPublicProfileUseCase.execute(userId).asPresentation().also {
                    // Premium expiry is requested only for the viewer's own profile, in a separate
                    // coroutine that may finish later.
                    if (it.isMe) loadPremiumValidUntil()
                    publicProfile = it
                    loadProfileState.postSuccess(publicProfile)
                    // The fifth flag allows management of another user's profile. Example: a
                    // viewer with MANAGE_USERS but not LOGIN_AS gets true only when the profile's
                    // managed is true. The last flag needs a stream privacy other than NONE and
                    // either the viewer's own profile or a channel.
                    actionsState.value = ProfileActionsPresentation(
                        it.isMe,
                        it.isFollower,
                        it.isSubscriber,
                        it.endOfSubscription,
                        !it.isMe && (isManager || (it.managed == true && canManageUsers)),
                        it.notifications,
                        !it.isMe && it.verified,
                        it.hasPremium,
                        it.hasPublicTrackers,
                        it.streamPrivacy != PublicProfilePresentation.StreamPrivacy.NONE && (it.isMe || it.hasChannel)
                    )
                    // The list always starts with a header item carrying the profile id and its
                    // fixed post id; the stats list is left untouched when showStatsData is false.
                    if (showStatsData) statsState.value = mutableListOf<UserStatsState>().apply {
                        add(UserHeaderState(id = it.id, fixedPostId = it.fixedPostId))
                        // Stats are only shown to a known viewer and when the profile has them
                        val stats = it.stats
                        if (basicInfo != null && it.hasStats && stats != null) {
                            add(UserStatsData(
                                resetDate = it.statsReset,
                                stats = stats,
                                verified = it.verified,
                                advanced = it.advanced
                            ))
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs in under the loaded profile's username; LoginAsErrorHandler posts DefaultError on
     * failure.
     */
    open fun loginAs() {
        publicProfile?.let { profile ->
            viewModelScope.launch(LoginAsErrorHandler()) {
                loginAsState.postLoading()
                loginAsUseCase.execute(profile.username)
                loginAsState.postSuccess(null)
            }
        }
    }

    open fun openChat() = publicProfile?.let { profile ->
        mutableEvents.postNavigation(
            UserSelectedEvent(userId = profile.id, userName = profile.username)
        )
    } ?: Unit

    /**
     * Flips the cached flag and sends the new value with the profile id; returns Unit when no
     * profile is loaded.
     */
    open fun toggleNotifications() = publicProfile?.let { profile ->
        profile.notifications = !profile.notifications
        saveNotifications(profile.notifications, ProfileNotificationsUseCase.ProfileNotificationsParams(
            enabled = profile.notifications,
            profileId = profile.id
        ))
    } ?: Unit

    /**
     * Posts nothing when there is no profile or it has no share link.
     */
    open fun shareProfile() = publicProfile?.linkToShare?.let { linkToShare ->
        mutableEvents.postEvent(OpenUrl(linkToShare))
    } ?: Unit

    /**
     * Navigates with the stored profile id rather than the cached profile, so it works before the
     * profile request finishes.
     */
    open fun openPremium() = userId?.let {
        mutableEvents.postNavigation(IndexAction(it))
    } ?: Unit

    open fun openManagement() = mutableEvents.postNavigation(Load)

    /**
     * Failure sets the date to null through PremiumServicesErrorHandler, the same value posted
     * when no matching service is found.
     */
    open fun loadPremiumValidUntil() {
        viewModelScope.launch(PremiumServicesErrorHandler()) {
            getMyPremiumServicesUseCase.execute(Unit)
            // Takes validUntil from the first service whose premiumService id equals 1, or null if
            // none matches.
            premiumValidUntil.value = getMyPremiumServicesUseCase.execute(Unit)
                .firstOrNull { it.premiumService.id == 1 }?.validUntil
        }
    }

    /**
     * The Event-based states let the view consume a loading, success or error outcome a single
     * time.
     */
    open fun blockUser() {
        userId?.let { userId ->
            viewModelScope.launch(BlockUserErrorHandler()) {
                blockState.postEventLoading(false)
                blockUserUseCase.execute(userId)
                blockState.postEventSuccess(null)
            }
        }
    }

    open fun unlockUser() {
        userId?.let { userId ->
            viewModelScope.launch(UnlockUserErrorHandler()) {
                unlockState.postEventLoading(false)
                unlockUserUseCase.execute(userId)
                unlockState.postEventSuccess(null)
            }
        }
    }

    /**
     * Reverts the notification flag to its value before the toggle, both in the published state
     * and in the cached profile.
     */
    private inner class NotificationsErrorHandler(val enabled: Boolean) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.handleExceptions()
            notificationsState.value = PagedItemsState(!enabled, -1)
            publicProfile?.notifications = !enabled
        }
    }

    /**
     * Both branches restore the cached follower flag to its value before the toggle; they differ
     * only in the state posted.
     */
    private inner class FollowErrorHandler(val follow: Boolean) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // When any handled error has code 3038 the state is an ErrorResult carrying Collapse;
            // every other error posts a plain paged state with the reverted value.
            if (exception.handleExceptions().any { it.code == 3038 }) {
                followState.value = ErrorResult(!follow, -1, Collapse)
                publicProfile?.isFollower = !follow
            } else {
                followState.value = PagedItemsState(!follow, -1)
                publicProfile?.isFollower = !follow
            }
        }
    }

    private inner class ResetStatsErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.handleExceptions()
            resetState.postError(DefaultError)
        }
    }

    private inner class LoginAsErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.handleExceptions()
            loginAsState.postError(DefaultError)
        }
    }

    private inner class UnlockUserErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.handleExceptions()
            unlockState.postEventError(DefaultError)
        }
    }

    private inner class BlockUserErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.handleExceptions()
            blockState.postEventError(DefaultError)
        }
    }

    /**
     * Keeps the profile load going after a basic info failure, with both permission flags false,
     * so the profile still appears without manager actions.
     */
    private inner class BasicInfoErrorHandler(val showStatsData: Boolean) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.handleExceptions()
            updateActions(showStatsData, isManager = false, canManageUsers = false)
        }
    }

    /**
     * A SecurityException posts Clear to the profile state; every other failure posts
     * DefaultError.
     */
    private inner class LoadProfileErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.handleExceptions()
            if (exception is SecurityException) {
                loadProfileState.postError(Clear)
            } else {
                loadProfileState.postError(DefaultError)
            }
        }
    }

    /**
     * A failed lookup clears the date rather than keeping an earlier one.
     */
    private inner class PremiumServicesErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.handleExceptions()
            premiumValidUntil.value = null
        }
    }

    companion object
}
