/*
 * Drives a post detail screen. It loads the current user and a post, where the post is either
 * fetched by id or handed in ready-made. It publishes the post state, the tab list, edit rights
 * and comment counts as LiveData. setPostId or setPostAndTab should come first, because each one
 * starts the user load and supplies what fetch reads. The user load and the post load run as
 * separate coroutines that may finish in either order, and each recomputes canEdit when the
 * other's result is already present, so whichever finishes last sets the final value. Failures go
 * to PostErrorHandler and UserErrorHandler, which write back into the internal fields and
 * LiveData.
 */
package com.raltalor.android.posts.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.extensions.hasBasicPermission
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.extensions.postEventLoading
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.common.presentation.model.PostDetailViewTabs
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.posts.presentation.contract.PostFetcher
import com.raltalor.android.posts.presentation.mapper.mapToPresentation
import com.raltalor.android.posts.presentation.model.PostPresentation
import com.raltalor.android.posts.presentation.options.OwnerActionState
import com.raltalor.android.posts.usecase.GetPostUseCase
import com.raltalor.android.user.mapper.toPresentationUserBasic
import com.raltalor.android.user.presentation.model.UserBasicPresentation
import com.raltalor.android.user.presentation.model.UserPresentation
import com.raltalor.android.user.usecase.UserBasicUseCase
import kotlinx.coroutines.launch

open class PostDetailViewModel(
    private val getUserBasicInfoUseCaseUseCase: UserBasicUseCase,
    private val getPostUseCase: GetPostUseCase
) : BaseViewModel(), PostFetcher {

    /**
     * When set, this wins over post in fetch, so the post is reloaded by id rather than reused.
     */
    private var postId: Long? = null
    /**
     * Internal so PostErrorHandler can clear it after a failed load; the comment count methods
     * change it in place.
     */
    internal var post: PostPresentation? = null
    private var selectedTab: Int = 0
    private var currentUser: UserBasicPresentation? = null
    /**
     * Passed as the force flag by getPost; it stays false until setSwipeRefreshEnabled changes it.
     */
    private var refreshing = false

    internal val _userResult = MutableLiveData<Event<ViewAction>>()
    val userResult: LiveData<Event<ViewAction>>
        get() = _userResult

    internal val _postState = MutableLiveData<ViewAction>()
    val postState: LiveData<ViewAction>
        get() = _postState

    private val _postAndTab = MutableLiveData<Pair<PostPresentation?, Int>>()
    val postAndTab: LiveData<Pair<PostPresentation?, Int>> get() = _postAndTab

    private val _commentCount = MutableLiveData<Long>()
    val commentCount: LiveData<Long> get() = _commentCount

    private val _canEdit = MutableLiveData<Boolean>()
    val canEdit: LiveData<Boolean> get() = _canEdit

    private val _tabs = MutableLiveData<PostDetailViewTabs>()
    val tabs: LiveData<PostDetailViewTabs> get() = _tabs

    /**
     * Reports the post as loaded, then publishes the tabs unless the post is both non-public and
     * hidden. The list holds at most one OwnerActionState, added when comments are enabled or the
     * viewer owns the post; for example, a post with comments disabled, seen by someone other than
     * its owner, gives an empty list. force is passed through to PostDetailViewTabs unchanged.
     */
    private fun showPostTabs(postPresentation: PostPresentation, force: Boolean) {
        _postState.postSuccess(postPresentation)

        if (!postPresentation.public && postPresentation.hidden)
            return

        buildList {
            if (!postPresentation.commentsDisabled || currentUser?.id == postPresentation.owner.id)
                add(
                    OwnerActionState(
                        postId = postPresentation.id,
                        postOwnerId = postPresentation.owner.id,
                        isCommentsDisabled = postPresentation.commentsDisabled,
                        postOwnerUsername = postPresentation.owner.username,
                    )
                )
        }.also {
            // Uses setValue rather than postValue, so the tabs change immediately; LiveData
            // requires the main thread for setValue.
            _tabs.setValue(PostDetailViewTabs(it, force))
        }
    }

    private fun loadPost(force: Boolean, postId: Long) {
        viewModelScope.launch(PostErrorHandler(this@PostDetailViewModel)) {
            getPostUseCase.execute(postId).let {
                // currentUser is still null if loadUser has not finished, and the mapping then
                // receives a null id.
                val presentation = it.mapToPresentation(currentUserId = currentUser?.id)
                post = presentation
                showPostTabs(presentation, force)

                // Same as requiring that the owner matches the user and that the user holds
                // EDIT_POST_CONTENT; skipped while the user is unknown, leaving loadUser to set
                // it.
                currentUser?.let { user ->
                    _canEdit.value =
                        !(presentation.owner.id != user.id
                                || !user.hasBasicPermission(UserPresentation.Permission.EDIT_POST_CONTENT))
                }
            }
        }
    }

    private fun loadUser() {
        viewModelScope.launch(UserErrorHandler(this@PostDetailViewModel)) {
            // A loading event goes out before the request; on failure UserErrorHandler posts the
            // result instead.
            _userResult.postEventLoading(false)
            getUserBasicInfoUseCaseUseCase.execute(false).let {
                currentUser = it.toPresentationUserBasic()
                _userResult.postEvent(ValueState(currentUser))
                // Runs only when a post is already held; otherwise loadPost computes canEdit after
                // its own load, using the same rule.
                post?.also { post ->
                    _canEdit.value = post.owner.id == it.id && currentUser!!.hasBasicPermission(
                        UserPresentation.Permission.EDIT_POST_CONTENT
                    )
                }
            }
        }
    }

    /**
     * Posts loading, then takes one of three paths: it reloads by id when postId is set, re-shows
     * the held post (never forced) when only a post was handed in, or reports a Submit error when
     * neither exists.
     */
    override fun fetch(force: Boolean) {
        _postState.postLoading()
        when {
            postId != null -> loadPost(force, postId!!)
            post != null -> showPostTabs(post!!, false)
            else -> _postState.postError(Submit)
        }
    }

    /**
     * Does nothing without a post; it changes the held post's count in place, so later
     * publishPostAndTab calls carry it (for example 4 becomes 5, and 5 is published).
     */
    open fun incrementCommentCount() {
        post?.apply {
            this.commentCount += 1
            _commentCount.value = commentCount
        }
    }

    open fun decrementCommentCount() {
        post?.apply {
            this.commentCount -= 1
            _commentCount.value = commentCount
        }
    }

    /**
     * Publishes the held post, which may be null, together with the last selected tab.
     */
    open fun publishPostAndTab() {
        _postAndTab.value = Pair(post, selectedTab)
    }

    /**
     * A null post leaves the previous post and tab unchanged; the user is reloaded either way.
     */
    open fun setPostAndTab(post: PostPresentation?, tab: Int) {
        post?.let {
            this.post = it
            this.selectedTab = tab
        }
        loadUser()
    }

    /**
     * Observers then receive null paired with the current selectedTab.
     */
    open fun clearPost() {
        post = null
        publishPostAndTab()
    }

    /**
     * After a purchase the screen reloads the post by id with refresh on: from then on a reload
     * also rebuilds the comments.
     */
    open fun setSwipeRefreshEnabled(enabled: Boolean) {
        refreshing = enabled
    }

    /**
     * refreshing becomes the force flag that reaches PostDetailViewTabs.
     */
    open fun getPost() = fetch(refreshing)

    open fun setPostId(postId: Long) {
        this.postId = postId
        loadUser()
    }

    init {
        // Observers see false until a load with both user and post known sets it.
        _canEdit.value = false
    }
}
