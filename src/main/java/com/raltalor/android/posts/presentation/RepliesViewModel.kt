/*
 * Loads the replies of one comment page by page, marks which replies the logged user may treat as
 * their own, deletes replies and turns reply taps into one-shot events. `initialize` must run
 * first: it stores the post and comment context and then fetches the logged user. Only once that
 * user arrives does the first refresh run, so ownership flags are computed against a known user.
 * Each page response supplies the cursor for the next one. Refreshed pages go to `replies` and
 * appended pages go to `moreReplies`.
 */
package com.raltalor.android.posts.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.user.mapper.toPresentationUserBasic
import com.raltalor.android.user.usecase.UserBasicUseCase
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.common.request.SearchRequest
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.PagedItemsState
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.UserNameEvent
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.ViewResult
import com.raltalor.android.common.presentation.ViewResultBase
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.posts.presentation.contract.ReplyActionsListener
import com.raltalor.android.posts.presentation.mapper.mapToPresentation
import com.raltalor.android.posts.presentation.model.CommentPresentation
import com.raltalor.android.posts.presentation.model.ReplyPresentation
import com.raltalor.android.posts.presentation.options.CommentState
import com.raltalor.android.posts.usecase.DeleteCommentReplyUseCase
import com.raltalor.android.posts.usecase.GetReplies
import com.raltalor.android.user.presentation.model.UserBasicPresentation
import com.raltalor.android.user.presentation.model.UserSimplePresentation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class RepliesViewModel constructor(
    private val getUserBasicInfoUseCase: UserBasicUseCase,
    private val getRepliesUseCase: GetReplies,
    private val deleteCommentReplyUseCase: DeleteCommentReplyUseCase
) : BaseViewModel(),
    ReplyActionsListener {

    private val mutableReplies = MutableLiveData<ViewAction>()
    private val mutableMoreReplies = MutableLiveData<ViewAction>()
    private val mutableDeleteResult = MutableLiveData<Event<ViewResultBase>>()
    private val mutableReplyAction = MutableLiveData<Event<CommentState>>()

    /**
     * Null until `loadUserInfo` succeeds; while null, `isOwnedByUser` answers false for every
     * reply.
     */
    private var userLogged: UserBasicPresentation? = null
    /**
     * Null both before the first page and after the last one; `loadMoreReplies` treats null as
     * "nothing more to load".
     */
    private var repliesCursor: String? = null
    /**
     * -1 values are placeholders that hold until `initialize` overwrites them.
     */
    private var postId: Long = -1L
    private var commentOwnerId: Int = -1
    private var commentPosition: Int = -1
    /**
     * Reading this before `initialize` (via `loadReplies` or `onReplyLiked`) throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var comment: CommentPresentation

    val replies: LiveData<ViewAction>
        get() = mutableReplies

    val moreReplies: LiveData<ViewAction>
        get() = mutableMoreReplies

    val deleteResult: LiveData<Event<ViewResultBase>>
        get() = mutableDeleteResult

    val replyAction: LiveData<Event<CommentState>>
        get() = mutableReplyAction

    /**
     * A reply counts as owned if the logged user wrote it or owns the parent comment. Example:
     * logged id 7, reply owner 3, commentOwnerId 7 gives true.
     */
    private fun isOwnedByUser(ownerId: Int): Boolean {
        val logged = userLogged ?: return false
        return ownerId == logged.id || commentOwnerId == logged.id
    }

    private fun deleteReplyRequest(postId: Long, reply: ReplyPresentation, position: Int) {
        // On failure the observer receives the reply itself with its position (`PagedItemsState`),
        // whereas success sends `ViewResult(null, position)`.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            handleExceptions(throwable)
            mutableDeleteResult.postEvent(
                PagedItemsState(
                    reply, position
                )
            )
        }
        viewModelScope.launch(exceptionHandler) {
            deleteCommentReplyUseCase.execute(
                DeleteCommentReplyUseCase.DeleteCommentReplyParams(
                    postId,
                    reply.commentId,
                    reply.body.id
                )
            )
            // Posted only if `execute` returned without throwing; a throw skips this and goes to
            // the handler above.
            mutableDeleteResult.postEvent(ViewResult(null, position))
        }
    }

    /**
     * `refresh` chooses which LiveData receives both the result and any error, keeping first-page
     * and next-page outcomes apart.
     */
    private fun loadReplies(refresh: Boolean) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            handleExceptions(throwable)
            if (refresh) {
                mutableReplies.postError(Submit)
            } else {
                mutableMoreReplies.postError(Submit)
            }
        }
        viewModelScope.launch(exceptionHandler) {
            val result = getRepliesUseCase.execute(
                GetReplies.GetRepliesParams(postId, comment.body.id, SearchRequest(repliesCursor))
            )
            // Stored before mapping; a null `nextCursor` makes later `loadMoreReplies` calls do
            // nothing until a refresh.
            repliesCursor = result.nextCursor
            val mappedReplies = result.data.map {
                // Ownership is evaluated with whatever `userLogged` holds at this moment.
                it.mapToPresentation(isOwnedByUser(it.owner.id))
            }
            if (refresh) {
                mutableReplies.postSuccess(mappedReplies)
            } else {
                mutableMoreReplies.postSuccess(mappedReplies)
            }
        }
    }

    private fun loadUserInfo(forceRefresh: Boolean) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            handleExceptions(throwable)
        }
        viewModelScope.launch(exceptionHandler) {
            val userBasic = getUserBasicInfoUseCase.execute(forceRefresh)
            userLogged = userBasic.toPresentationUserBasic()
            // Replies load only after the user is fetched; if that fetch throws, this path never
            // requests replies.
            refreshReplies()
        }
    }

    fun loadMoreReplies() {
        // Between a refresh and its response the cursor is null, so calls made then are ignored.
        if (repliesCursor != null) {
            loadReplies(false)
        }
    }

    fun refreshReplies() {
        // Clearing the cursor makes the next request start from the first page.
        repliesCursor = null
        mutableReplies.postLoading()
        loadReplies(true)
    }

    fun initialize(
        postId: Long,
        commentOwnerId: Int,
        comment: CommentPresentation,
        commentPosition: Int
    ) {
        this.comment = comment
        this.commentOwnerId = commentOwnerId
        this.commentPosition = commentPosition
        this.postId = postId
        // `false` is passed as `forceRefresh` to the user use case.
        loadUserInfo(false)
    }

    override fun onReplyLiked(reply: ReplyPresentation, position: Int) {
        mutableReplyAction.postEvent(
            CommentState(reply.body.canDelete, false, comment, commentPosition, reply, position)
        )
    }

    override fun onReplyUserClicked(owner: UserSimplePresentation) {
        mutableEvents.postEvent(UserNameEvent(owner.id, owner.username))
    }

    /**
     * Relies on the `postId` stored by `initialize`; before that it is -1.
     */
    fun onDeleteReply(reply: ReplyPresentation, position: Int) {
        deleteReplyRequest(postId, reply, position)
    }
}
