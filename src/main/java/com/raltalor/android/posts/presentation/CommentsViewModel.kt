/*
 * Drives a post's comment screen by loading the signed-in user's basic info at construction,
 * paging comments by cursor, and creating, editing and deleting comments through use cases. Each
 * request runs in its own viewModelScope coroutine, and each has a dedicated exception handler
 * that writes failures back into this class's LiveData. The first page goes to commentsList as
 * plain state, and later pages go to commentsListState as one-shot events. Create, reply and
 * delete outcomes are also posted as events. setup must run before any load so that postId and
 * ownerId replace their -1 defaults. The canComment flag is recomputed only after the user info
 * loads, on refresh and in setCommentingEnabled.
 */
package com.raltalor.android.posts.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.user.usecase.UserBasicUseCase
import com.raltalor.android.user.mapper.toPresentationUserBasic
import com.raltalor.android.user.mapper.toUserSimpleFromBasic
import com.raltalor.android.posts.usecase.CreateCommentUseCase
import com.raltalor.android.posts.usecase.DeleteCommentUseCase
import com.raltalor.android.posts.usecase.EditReplyUseCase
import com.raltalor.android.posts.usecase.GetCommentsUseCase
import com.raltalor.android.common.presentation.extensions.hasBasicPermission
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.extensions.postEventSuccess
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.common.request.SearchRequest
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.CommentImageEvent
import com.raltalor.android.common.presentation.CommentReactionEvent
import com.raltalor.android.common.presentation.PagedValueState
import com.raltalor.android.common.presentation.UserNameEvent
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.ViewResult
import com.raltalor.android.common.presentation.ViewResultBase
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.posts.presentation.contract.CommentActionsListener
import com.raltalor.android.posts.presentation.mapper.mapToPresentation
import com.raltalor.android.posts.presentation.model.CommentBodyPresentation
import com.raltalor.android.posts.presentation.model.CommentPresentation
import com.raltalor.android.posts.presentation.options.CommentState
import com.raltalor.android.user.presentation.model.UserBasicPresentation
import com.raltalor.android.user.presentation.model.UserPresentation
import com.raltalor.android.user.presentation.model.UserSimplePresentation
import kotlinx.coroutines.launch
import java.util.Date

class CommentsViewModel(
    private val getUserBasicInfoUseCase: UserBasicUseCase,
    private val getComments: GetCommentsUseCase,
    private val publishComment: CreateCommentUseCase,
    private val publishReply: EditReplyUseCase,
    private val deleteComment: DeleteCommentUseCase
) : BaseViewModel(), CommentActionsListener {

    /**
     * Stays null until user info loads, or for good if that load fails; every ownership and
     * permission check then yields false.
     */
    private var userBasic: UserBasicPresentation? = null
    /**
     * Holds the cursor returned with the last page. It is null before the first load or when the
     * server sends no next cursor, and in both cases loadNextPage does nothing.
     */
    private var lastCursorPagination: String? = null
    private var showCommentInput: Boolean = false

    internal val userBasicState = MutableLiveData<ViewAction>()
    internal val commentsList = MutableLiveData<ViewAction>()
    internal val commentsListState = MutableLiveData<Event<ViewAction>>()
    internal val newCommentState = MutableLiveData<Event<ViewResultBase>>()
    internal val replyState = MutableLiveData<Event<ViewResultBase>>()
    internal val deleteCommentState = MutableLiveData<Event<ViewResultBase>>()
    private val canComment = MutableLiveData<Boolean>()
    private val commentInputEnabled = MutableLiveData<Boolean>()
    private val commentOptions = MutableLiveData<Event<CommentState?>>()

    /**
     * Both ids stay -1 until setup is called, so any load issued before setup asks for post -1.
     */
    private var postId = -1L
    private var ownerId = -1
    /**
     * Defaults to true, but setup overwrites it with the inverse of its locked flag.
     */
    private var commentingEnabled = true

    fun getCommentOptions(): LiveData<Event<CommentState?>> = commentOptions

    fun getCommentsListState(): LiveData<Event<ViewAction>> = commentsListState
    fun getCommentsList(): LiveData<ViewAction> = commentsList

    fun getDeleteCommentState(): LiveData<Event<ViewResultBase>> = deleteCommentState

    fun getCommentInputEnabled(): LiveData<Boolean> = commentInputEnabled

    fun getNewCommentState(): LiveData<Event<ViewResultBase>> = newCommentState

    fun getReplyState(): LiveData<Event<ViewResultBase>> = replyState

    fun getCanComment(): LiveData<Boolean> = canComment
    fun getUserBasicState(): LiveData<ViewAction> = userBasicState

    init {
        loadUserBasicInfo()
    }

    /**
     * Calls the use case with false and stores the mapped user before recomputing canComment,
     * because canPublishComment reads userBasic. On failure UserBasicExceptionHandler posts the
     * error instead, and userBasic stays null.
     */
    private fun loadUserBasicInfo() {
        viewModelScope.launch(UserBasicExceptionHandler(this)) {
            userBasicState.postLoading()
            getUserBasicInfoUseCase.execute(false).let {
                userBasic = it.toPresentationUserBasic()
                userBasicState.postSuccess(userBasic)
                canComment.value = canPublishComment()
            }
        }
    }

    /**
     * Requests 20 comments after the stored cursor, and the results arrive as an event on
     * commentsListState.
     */
    fun loadNextPage() {
        lastCursorPagination?.also {
            loadComments(false, postId, SearchRequest(it, 20))
        }
    }

    /**
     * Clears the cursor first so the request of 20 starts from the beginning. The loading state
     * goes to commentsList, which also receives the result because refresh is true.
     */
    fun reloadFirstPage() {
        lastCursorPagination = null
        commentsList.postLoading()
        loadComments(true, postId, SearchRequest(lastCursorPagination, 20))
    }

    /**
     * When the user is known, a placeholder comment with id -1L is posted at position 0 before the
     * request returns. The request is sent even when userBasic is null; in that case no
     * placeholder is shown.
     */
    fun addComment(message: String) {
        userBasic?.let {
            // Show the new comment right away, before the server confirms it
            newCommentState.postEvent(
                PagedValueState(
                    CommentPresentation(
                        postId,
                        CommentBodyPresentation(-1L, it.toUserSimpleFromBasic(), message, Date(), true, 0L)
                    ),
                    0
                )
            )
        }
        publishComment(postId, message)
    }

    /**
     * Passes the list position along so that every replyState event names the row it concerns.
     */
    fun editComment(id: Long, message: String, position: Int) {
        publishReply(postId, id, message, position)
    }

    /**
     * For example, with locked set to true the input is disabled and commentingEnabled becomes
     * false. canComment is forced to false here whatever the user's rights are, until a later
     * recompute.
     */
    fun setup(postId: Long, ownerId: Int, locked: Boolean) {
        this.postId = postId
        this.ownerId = ownerId
        commentingEnabled = !locked
        canComment.value = false
        commentInputEnabled.value = commentingEnabled
    }

    override fun onReplyClicked(
        commentId: Long,
        count: Int,
        comment: CommentPresentation,
        position: Int
    ) {
        // Forwards the tap unchanged to the shared event stream inherited from BaseViewModel.
        mutableEvents.value = Event(
            CommentReactionEvent(
                commentId,
                count,
                comment,
                position
            )
        )
    }

    override fun onCommentLongClicked(comment: CommentPresentation, position: Int) {
        // Deletion is offered only when the comment body allows it, and the second flag is always
        // true.
        commentOptions.value = Event(CommentState(
            comment.body.canDelete,
            true,
            comment,
            position
        ))
    }

    override fun onCommentClicked(comment: CommentPresentation, position: Int) {
        // canPublishComment requires a loaded user, so the avatar passed here comes from that
        // user.
        if (canPublishComment())
            mutableEvents.value = Event(CommentImageEvent(comment, position, userBasic?.avatar))
    }

    override fun onCommentUserClicked(owner: UserSimplePresentation) {
        mutableEvents.postEvent(
            UserNameEvent(
                owner.id,
                owner.username
            )
        )
    }

    /**
     * Unlike setup, this recomputes canComment from the user's validation and permission instead
     * of forcing it to false.
     */
    fun setCommentingEnabled(enabled: Boolean) {
        commentingEnabled = enabled
        canComment.value = canPublishComment()
        commentInputEnabled.value = commentingEnabled
    }


    fun confirmDeleteComment(comment: CommentPresentation, position: Int) {
        deleteComment(postId, comment, position)
    }

    fun refresh() {
        reloadFirstPage()
        // The reload runs in a coroutine, so canComment is updated before the new page arrives.
        canComment.value = canPublishComment()
    }

    /**
     * Emits PagedValueState before the call and ViewResult after it succeeds, both carrying the
     * same position. If the call fails, the handler emits PagedItemsState for that position
     * instead.
     */
    private fun publishReply(postId: Long, commentId: Long, message: String, position: Int) {
        viewModelScope.launch(
            PublishReplyExceptionHandler(
                this,
                position
            )
        ) {
            replyState.postEvent(PagedValueState(null, position))
            publishReply.execute(EditReplyUseCase.EditReplyParams(postId, commentId, message))
            replyState.postEvent(ViewResult(null, position))
        }
    }

    /**
     * The server's copy is mapped with isOwnComment and posted as a ViewResult at position 0, the
     * same position the placeholder from addComment used.
     */
    private fun publishComment(postId: Long, message: String) {
        viewModelScope.launch(PublishCommentExceptionHandler(this)) {
            publishComment.execute(
                CreateCommentUseCase.CreateCommentParams(
                    postId,
                    message
                )
            ).let {
                newCommentState.postEvent(
                    ViewResult(
                        it.mapToPresentation(
                            isOwnComment(it.owner.id)
                        ),
                        0
                    )
                )
            }
        }
    }

    /**
     * A successful delete posts a ViewResult without a position. A failed one posts back the
     * comment and its position through the handler.
     */
    private fun deleteComment(postId: Long, comment: CommentPresentation, position: Int) {
        viewModelScope.launch(
            DeleteCommentExceptionHandler(
                this, comment, position
            )
        ) {
            deleteComment.execute(
                DeleteCommentUseCase.DeleteCommentParams(
                    postId,
                    comment.body.id
                )
            )
            deleteCommentState.postEvent(ViewResult(null))
        }
    }


    private fun loadComments(refresh: Boolean, postId: Long, pagination: SearchRequest) {
        // The handler receives the refresh flag so that an error is routed to the same LiveData a
        // success would have used.
        viewModelScope.launch(LoadCommentsExceptionHandler(this, refresh)) {
            getComments.execute(
                GetCommentsUseCase.Params(
                    postId,
                    pagination
                )
            ).let {
                // The cursor is saved before the comments are mapped. A null next cursor therefore
                // stops further loadNextPage calls.
                lastCursorPagination = it.nextCursor
                val comments = it.data.map { comment -> comment.mapToPresentation(isOwnComment(comment.owner.id)) }
                if (refresh)
                    commentsList.postSuccess(comments)
                else
                    commentsListState.postEventSuccess(comments)
            }
        }
    }

    /**
     * True when the user wrote the comment or when the user owns the post. For example, with user
     * 7 and post owner 7, every comment counts as own; with user 7, owner 3 and author 5, it is
     * false.
     */
    private fun isOwnComment(ownerId: Int) =
        (userBasic?.id == ownerId || this.ownerId == userBasic?.id)

    /**
     * All three conditions must hold: commenting is enabled, the user is validated, and the user
     * has the CREATE_COMMENT permission. A null user fails both user checks.
     */
    private fun canPublishComment() = commentingEnabled && userBasic?.validated == true &&
            userBasic?.let { it.hasBasicPermission(UserPresentation.Permission.CREATE_COMMENT) } == true
}
