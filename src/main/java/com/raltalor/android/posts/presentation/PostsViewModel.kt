/*
 * Handles what a user can do with posts in a list: pinning, publishing, pricing, tips, polls,
 * comments, tracking and deletion, plus PostActionsListener callbacks that are forwarded as
 * navigation or UI events. Each network action launches in viewModelScope with its own
 * CoroutineExceptionHandler. The coroutine posts an optimistic or loading state for the item's
 * position, calls the use case, then posts a completion state. If the call throws, the matching
 * handler posts a rollback state on the same LiveData instead. The logged-in user's basic info is
 * fetched once at construction and backs the ownership and permission checks.
 */
package com.raltalor.android.posts.presentation

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.bank.presentation.model.PricePresentation
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.BetDetails
import com.raltalor.android.common.presentation.BookieFormCommand
import com.raltalor.android.common.presentation.CodeError
import com.raltalor.android.common.presentation.CodedValueEffect
import com.raltalor.android.common.presentation.CompetitionSelected
import com.raltalor.android.common.presentation.LoadingResult
import com.raltalor.android.common.presentation.NoConnection
import com.raltalor.android.common.presentation.Offline
import com.raltalor.android.common.presentation.OpenUrl
import com.raltalor.android.common.presentation.OpenUrlEvent
import com.raltalor.android.common.presentation.OpenUriEvent
import com.raltalor.android.common.presentation.OwnerDetailEvent
import com.raltalor.android.common.presentation.OwnerIdEvent
import com.raltalor.android.common.presentation.PagedValue
import com.raltalor.android.common.presentation.PagedValueEffect
import com.raltalor.android.common.presentation.PostPosition
import com.raltalor.android.common.presentation.ShowOptions
import com.raltalor.android.common.presentation.ShowPost
import com.raltalor.android.common.presentation.TextAction
import com.raltalor.android.common.presentation.TimestampedCountAction
import com.raltalor.android.common.presentation.UserNameEvent
import com.raltalor.android.common.presentation.VideoEvent
import com.raltalor.android.common.presentation.ViewResult
import com.raltalor.android.common.presentation.ViewResultBase
import com.raltalor.android.common.presentation.extensions.hasBasicPermission
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.extensions.postNavigation
import com.raltalor.android.common.presentation.model.Video
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.posts.presentation.contract.PostActionsListener
import com.raltalor.android.posts.presentation.mapper.mapToRemote
import com.raltalor.android.posts.presentation.model.PollOptionPresentation
import com.raltalor.android.posts.presentation.model.PostPresentation
import com.raltalor.android.posts.presentation.model.TipPresentation
import com.raltalor.android.posts.presentation.options.ErrorResponseState
import com.raltalor.android.posts.presentation.options.FailureResponseState
import com.raltalor.android.posts.presentation.options.PostLoadedState
import com.raltalor.android.posts.presentation.options.PostState
import com.raltalor.android.posts.presentation.options.ResponseState
import com.raltalor.android.posts.presentation.options.SuccessResponseState
import com.raltalor.android.posts.usecase.DeletePublicationUseCase
import com.raltalor.android.posts.usecase.PostPriceUseCase
import com.raltalor.android.posts.usecase.RemovePostPriceUseCase
import com.raltalor.android.posts.usecase.SetPostFlag
import com.raltalor.android.posts.usecase.SetPostNotificationsUseCase
import com.raltalor.android.posts.usecase.SetPostVisibilityUseCase
import com.raltalor.android.posts.usecase.TrackPublicationUseCase
import com.raltalor.android.posts.usecase.UntrackPublicationUseCase
import com.raltalor.android.posts.usecase.UpdateTipStatus
import com.raltalor.android.posts.usecase.VoidTipSelection
import com.raltalor.android.user.presentation.model.UserBasicPresentation
import com.raltalor.android.user.presentation.model.UserPresentation
import com.raltalor.android.user.mapper.UserMapper
import com.raltalor.android.user.usecase.UserBasicUseCase
import kotlinx.coroutines.launch

/**
 * View model to managed there actions related to posts
 */
open class PostsViewModel(
    private val removePostPriceUseCase: RemovePostPriceUseCase,
    private val updateTipStatusUseCase: UpdateTipStatus,
    private val deletePostUseCase: DeletePublicationUseCase,
    private val untrackPublicationUseCase: UntrackPublicationUseCase,
    private val trackPublicationUseCase: TrackPublicationUseCase,
    private val makePostPublicUseCase: SetPostFlag,
    private val enablePostCommentsUseCase: SetPostNotificationsUseCase,
    private val makeTipSelectionVoidUseCase: VoidTipSelection,
    private val answerPollUseCase: PostPriceUseCase,
    private val toPinnPostUseCase: SetPostVisibilityUseCase,
    private val getUserBasicInfoUseCase: UserBasicUseCase
) : BaseViewModel(), PostActionsListener {

    /**
     * This is null until loadUserInfo completes, and it stays null if that fails. While it is
     * null, ownership comparisons against userLogged?.id see null, and userPermissions returns an
     * empty set.
     */
    private var userLogged: UserBasicPresentation? = null

    /**
     * Shared by the pin, public, price and comments actions and their handlers. Each of these four
     * actions uses its own ResponseState subtype: PostLoadedState, SuccessResponseState,
     * FailureResponseState and ErrorResponseState respectively.
     */
    val postEvents = MutableLiveData<Event<ResponseState>>()
    val tipStatusEvents = MutableLiveData<Event<ViewResultBase>>()
    val deletePostEvents = MutableLiveData<Event<ViewResultBase>>()
    /**
     * These two streams hold plain ViewResultBase values assigned through value, not Event
     * wrappers. LiveData therefore replays the latest value to a new observer. Assigning value
     * needs the main thread, which is viewModelScope's default dispatcher.
     */
    val untrackEvents = MutableLiveData<ViewResultBase>()
    val trackEvents = MutableLiveData<ViewResultBase>()
    val commentsEvents = MutableLiveData<Event<ViewResultBase>>()
    val pollEvents = MutableLiveData<Event<ViewResultBase>>()

    /**
     * This is passed into PostState by showPostDetail. It stays 60 until setPageSize replaces it.
     */
    private var pageSize: Int = 60


    init {
        loadUserInfo()
    }

    private fun loadUserInfo() {
        viewModelScope.launch(GenericErrorHandler()) {
            UserMapper.toPresentationUserBasic(
                getUserBasicInfoUseCase.execute(false)
            ).also {
                userLogged = it
            }
        }
    }

    private fun updatePublicStatus(postId: Long, isPublic: Boolean, position: Int) {
        // PagedValueEffect(isPublic) is sent before the request and CodedValueEffect(isPublic)
        // after it succeeds. If execute throws, the second post never happens, and
        // PostVisibilityFallbackHandler posts the previous flag instead.
        viewModelScope.launch(PostVisibilityFallbackHandler(this, isPublic, position)) {
            postEvents.postEvent(SuccessResponseState(PagedValueEffect(isPublic, position)))
            makePostPublicUseCase.execute(
                SetPostFlag.SetPostFlagParams(
                    postId, isPublic
                )
            )
            postEvents.postEvent(SuccessResponseState(CodedValueEffect(isPublic, position)))
        }
    }

    private fun voidTipSelection(tipId: Long, selectionId: Long, position: Int) {
        // No optimistic event is sent here. Success posts ViewResult(null, position), and failure
        // posts PagedItemsState(false, position) through CommentsErrorHandler.
        viewModelScope.launch(CommentsErrorHandler(this, position)) {
            makeTipSelectionVoidUseCase.execute(
                VoidTipSelection.VoidTipSelectionParams(
                    tipId, selectionId
                )
            )
            commentsEvents.postEvent(ViewResult(null, position))
        }
    }

    private fun updatePostPrice(postId: Long, price: PricePresentation, position: Int) {
        // The use case gets only the post id; the price travels only in the events.
        // FailureResponseState(PagedValueEffect) goes out before the request and
        // FailureResponseState(CodedValueEffect) after success. On failure, PricePostErrorHandler
        // posts an OptionalErrorResult holding the same price.
        viewModelScope.launch(PricePostErrorHandler(this, price, position)) {
            postEvents.postEvent(FailureResponseState(PagedValueEffect(price, position)))
            removePostPriceUseCase.execute(postId)
            postEvents.postEvent(FailureResponseState(CodedValueEffect(price, position)))
        }
    }

    private fun togglePinPost(post: PostPresentation, visible: Boolean, position: Int) {
        // Nothing is posted on success. The PostLoadedState sent before the request is therefore
        // final unless PinPostErrorHandler reverses it.
        viewModelScope.launch(PinPostErrorHandler(this, post, visible)) {
            postEvents.postEvent(PostLoadedState(post, visible))
            toPinnPostUseCase.execute(SetPostVisibilityUseCase.Params(post.id, visible))
        }
    }

    private fun trackPublication(isTracked: Boolean, position: Int, postId: Long) {
        // LoadingResult(true, position) is sent while the request runs and ViewResult(null) after
        // it succeeds. TrackErrorHandler restores the prior isTracked value on failure.
        viewModelScope.launch(TrackErrorHandler(this, isTracked, position)) {
            trackEvents.value = LoadingResult(true, position)
            trackPublicationUseCase.execute(postId)
            trackEvents.value = ViewResult(null)
        }
    }

    private fun untrackPublication(isTracked: Boolean, position: Int, postId: Long) {
        // Mirrors trackPublication, using LoadingResult(false, position) as the in-flight value
        // and UntrackErrorHandler for rollback.
        viewModelScope.launch(UntrackErrorHandler(this, isTracked, position)) {
            untrackEvents.value = LoadingResult(false, position)
            untrackPublicationUseCase.execute(postId)
            untrackEvents.value = ViewResult(null)
        }
    }

    private fun updateTipStatus(tipId: Long, status: TipPresentation.Status, position: Int) {
        // The requested status is posted as LoadingResult and converted with mapToRemote for the
        // request. Success posts ViewResult(null, position), and TipStatusErrorHandler posts
        // PENDING on failure.
        viewModelScope.launch(TipStatusErrorHandler(this, position)) {
            tipStatusEvents.postEvent(LoadingResult(status, position))
            updateTipStatusUseCase.execute(
                UpdateTipStatus.UpdateTipStatusParams(
                    tipId, status.mapToRemote()
                )
            )
            tipStatusEvents.postEvent(ViewResult(null, position))
        }
    }

    /**
     * Checks only EDIT_POST_CONTENT and SALE_SUBSCRIPTIONS, in that order, adding each one the
     * logged-in user holds. linkedSetOf keeps that insertion order. With no user loaded yet, the
     * set is empty.
     */
    private fun userPermissions(): Set<UserPresentation.Permission> {
        return linkedSetOf<UserPresentation.Permission>().also { permissions ->
            userLogged?.let { nonNullUser ->
                if (nonNullUser.hasBasicPermission(UserPresentation.Permission.EDIT_POST_CONTENT)) {
                    permissions.add(UserPresentation.Permission.EDIT_POST_CONTENT)
                }
                if (nonNullUser.hasBasicPermission(UserPresentation.Permission.SALE_SUBSCRIPTIONS)) {
                    permissions.add(UserPresentation.Permission.SALE_SUBSCRIPTIONS)
                }
            }
        }
    }

    private fun answerPoll(option: PollOptionPresentation, pollId: Long, position: Int) {
        viewModelScope.launch(PollOptionErrorHandler(this, option, position)) {
            // The selected flag is set on the shared option object before LoadingResult is posted,
            // and PollOptionErrorHandler sets it back to false on failure. Success posts
            // ViewResult(null) without a position.
            option.selected = true
            pollEvents.postEvent(LoadingResult(option, position))
            answerPollUseCase.execute(PostPriceUseCase.PostPriceParams(pollId, option.optionId))
            pollEvents.postEvent(ViewResult(null))
        }
    }

    private fun deletePost(post: PostPresentation, position: Int) {
        // LoadingResult with the post and position is posted before deletion by post.id, and
        // ViewResult(null) after it. PostErrorHandler covers the failure path.
        viewModelScope.launch(PostErrorHandler(this, post, position)) {
            deletePostEvents.postEvent(LoadingResult(post, position), false)
            deletePostUseCase.execute(post.id)
            deletePostEvents.postEvent(ViewResult(null))
        }
    }

    private fun enablePostComments(enabled: Boolean, postId: Long, position: Int) {
        // Same shape as updatePublicStatus, but wrapped in ErrorResponseState.
        // PostVisibilityErrorHandler posts the inverse value on failure.
        viewModelScope.launch(PostVisibilityErrorHandler(this, enabled, position)) {
            postEvents.postEvent(ErrorResponseState(PagedValueEffect(enabled, position)))
            enablePostCommentsUseCase.execute(SetPostNotificationsUseCase.Params(postId, enabled))
            postEvents.postEvent(ErrorResponseState(CodedValueEffect(enabled, position)))
        }
    }

    override fun onPostDetailsClicked(post: PostPresentation, position: Int) {
        // TimestampedCountAction is emitted only for a post with a tip whose status is PENDING and
        // whose owner id equals userLogged?.id.
        post.tip?.let { tip ->
            if (tip.status == TipPresentation.Status.PENDING && userLogged?.id == post.owner.id) {
                mutableEvents.postEvent(TimestampedCountAction(tip.id, position))
            }
        }
    }

    override fun onPostShared(post: PostPresentation, position: Int) {
        if (post.isVisible) {
            mutableEvents.postEvent(ShowPost(post, position))
        }
    }

    override fun onUserIdClicked(userId: Long) {
        mutableEvents.postNavigation(CompetitionSelected(userId))
    }

    override fun onHashtagClicked(url: String) {
        mutableEvents.postEvent(OpenUrlEvent(url))
    }

    override fun onLinkClicked(position: Int, ownerUserName: String) {
        mutableEvents.postEvent(UserNameEvent(position, ownerUserName))
    }

    override fun onUrlClicked(url: String) {
        mutableErrors.postEvent(Offline)
        mutableEvents.postEvent(OpenUrl(url))
    }

    open fun setPostPublic(post: PostPresentation, position: Int, isPublic: Boolean) {
        updatePublicStatus(post.id, isPublic, position)
    }

    open fun changePostPrice(post: PostPresentation, position: Int) {
        // A post without a price makes no request.
        post.price?.let { nonNullPrice ->
            updatePostPrice(post.id, nonNullPrice, position)
        }
    }

    open fun setPageSize(size: Int) {
        this.pageSize = size
    }

    override fun onPostLiked(post: PostPresentation, position: Int) {
        mutableErrors.postEvent(NoConnection)
        mutableEvents.postEvent(ShowPost(post, position, true))
    }

    open fun showPostDetail(post: PostPresentation, position: Int) {
        // isCurrentUserPost depends on userLogged, so it reflects only a user that has already
        // loaded. The last PostState flag is true only for the user's own post that is not public
        // and has a price. For example, an own private post with a price gives true, and the same
        // post made public gives false.
        val isCurrentUserPost = userLogged?.id == post.owner.id
        mutableEvents.postEvent(
            ShowOptions(
                PostState(
                    post.owner.username,
                    post,
                    position,
                    isCurrentUserPost,
                    true,
                    !post.commentsDisabled,
                    userPermissions(),
                    pageSize,
                    isCurrentUserPost && !post.public && post.price != null
                )
            )
        )
    }

    open fun pinPost(post: PostPresentation, position: Int) {
        // pinPost and unpinPost differ only in the visible flag passed to togglePinPost.
        togglePinPost(post, true, position)
    }

    open fun unpinPost(post: PostPresentation, position: Int) {
        togglePinPost(post, false, position)
    }

    override fun onPollVoted(position: Int, ownerName: String) {
        mutableEvents.postEvent(OwnerIdEvent(position, ownerName))
    }

    open fun changeTipStatus(tipId: Long, status: TipPresentation.Status, position: Int) {
        updateTipStatus(tipId, status, position)
    }

    override fun onPostHidden(post: PostPresentation, position: Int) {
        mutableEvents.postEvent(PostPosition(post, position))
    }

    override fun onShareDialogRequested(
        competition: Any,
        sport: Any,
        market: Any,
        bookie: String,
        stake: String
    ) {
        mutableErrors.postEvent(BetDetails(competition, sport, market, bookie, stake))
    }

    override fun onBetSlipShared(url: String, position: Int, username: String, bookie: String) {
        mutableErrors.postEvent(BookieFormCommand(position, username, bookie))
        mutableEvents.postEvent(OpenUriEvent(Uri.parse(url)))
    }

    override fun onMentionClicked(url: String) {
        mutableEvents.postEvent(TextAction(url))
    }

    override fun onPostFavoriteToggled(post: PostPresentation, isFavorite: Boolean, position: Int) {
        mutableErrors.postEvent(CodeError(post.owner.id))
        // isFavorite is the current state: true routes to untrackPublication and false to
        // trackPublication. The same value reaches the error handler as the state to restore.
        if (isFavorite) {
            untrackPublication(isFavorite, position, post.id)
        } else {
            trackPublication(isFavorite, position, post.id)
        }
    }

    override fun onVideoPlayed(video: Video, position: Long) {
        mutableEvents.postEvent(VideoEvent(video, position))
    }

    override fun onPostMenuOpened(post: PostPresentation, position: Int) {
        // Same visibility check as onPostShared: only visible posts produce ShowPost.
        post.takeIf { it.isVisible }?.let { nonNullPost ->
            mutableEvents.postEvent(ShowPost(nonNullPost, position))
        }
    }

    override fun onPollOptionVoted(pollId: Long, option: PollOptionPresentation, maxVotes: Int, position: Int) {
        answerPoll(option, pollId, position)
    }

    override fun onHashtagSearched(url: String) {
        mutableEvents.postEvent(OpenUriEvent(Uri.parse(url)))
    }

    override fun onRangeChanged(position: Int, tipId: Long, selectionId: Long) {
        // Voids the tip selection given by tipId and selectionId. The outcome arrives on
        // commentsEvents.
        voidTipSelection(tipId, selectionId, position)
    }

    open fun confirmDeletePost(post: PostPresentation, position: Int) {
        deletePost(post, position)
    }

    override fun onCommentPosted(postId: Long, position: Int, ownerName: String) {
        mutableEvents.postEvent(OwnerDetailEvent(postId, position, ownerName))
    }

    open fun toggleComments(post: PostPresentation, position: Int, enabled: Boolean) {
        enablePostComments(enabled, post.id, position)
    }

    override fun onTextCopied(text: String?) {
        mutableEvents.postEvent(TextAction(text))
    }
}
