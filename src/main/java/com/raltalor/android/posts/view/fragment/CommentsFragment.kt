/*
 * Shows a post's comments as a paged list with an input bar for new comments, driven entirely by
 * the LiveData streams of an injected CommentsViewModel. newInstance packs the post id, owner id,
 * owner name and disabled flag into arguments. onCreate unpacks them, and onActivityCreated hands
 * them to vm.setup before subscribing every observer. User actions such as send, pull-to-refresh,
 * scrolling and retry call into the view model. Results come back as Response or ResponseForward
 * subtypes, and the handlers below use them to edit the adapter or to choose which one of the
 * loading, empty, error, permission and list views is shown. The host activity must implement
 * OnCommentsFragmentListener, which is told whenever rows are added or removed.
 */
package com.raltalor.android.posts.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltalor.android.R
import com.raltalor.android.posts.view.holder.CommentViewHolder
import com.raltalor.android.common.presentation.CommentImageEvent
import com.raltalor.android.common.presentation.CommentReactionEvent
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.Navigator
import com.raltalor.android.common.presentation.PagedItemsState
import com.raltalor.android.common.presentation.PagedValueState
import com.raltalor.android.common.presentation.Pending
import com.raltalor.android.common.presentation.Response
import com.raltalor.android.common.presentation.ResponseForward
import com.raltalor.android.common.presentation.Start
import com.raltalor.android.common.presentation.UserNameEvent
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewResult
import com.raltalor.android.common.presentation.ViewState
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.presentation.model.SDComments
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.adapters.MutableListAdapter
import com.raltalor.android.competitions.di.LanguageHelper
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.customviews.recyclerview.LinearEndlessScrollListener
import com.raltalor.android.common.view.extensions.buildProgressDialog
import com.raltalor.android.common.view.extensions.getAvatarUrl
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.hideKeyboard
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.common.view.extensions.lazyNoSync
import com.raltalor.android.common.view.extensions.logClickSeeProfile
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.common.view.extensions.viewBinding
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.databinding.FragmentCommentsBinding
import com.raltalor.android.posts.presentation.CommentsViewModel
import com.raltalor.android.posts.presentation.model.CommentPresentation
import com.raltalor.android.posts.presentation.model.ReplyPresentation
import com.raltalor.android.posts.presentation.options.CommentState
import com.raltalor.android.posts.view.customviews.CommentOptionsSheet
import com.raltalor.android.posts.view.customviews.ReplyCommentDialog
import com.raltalor.android.user.presentation.model.UserBasicPresentation
import com.raltalor.android.user.view.activity.ProfileActivity
import com.afollestad.materialdialogs.MaterialDialog
import dagger.android.support.AndroidSupportInjection
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * Implementing both dialog listener interfaces lets the dialogs opened from childFragmentManager
 * in openImage and openReactionsList reach onReplyComment and onReplyRemoved at the bottom of this
 * class.
 */
class CommentsFragment : BaseFragment(R.layout.fragment_comments),
    ReplyCommentDialog.ReplyCommentListener,
    RepliesDialogFragment.RepliesDialogListener {

    private val binding by viewBinding(FragmentCommentsBinding::bind)

    /**
     * Set in onAttach and again in onViewCreated, then cleared in onDestroyView; every use goes
     * through ?. so callbacks after that point are silently dropped.
     */
    private var listener: OnCommentsFragmentListener? = null
    @Inject
    lateinit var vm: CommentsViewModel
    /**
     * Created only in setupRecyclerView, so setupViews and the refresh listener, which both call
     * resetState on it, must not run before onViewCreated.
     */
    private lateinit var infiniteScrollListener: LinearEndlessScrollListener
    /**
     * Each row holder is given vm directly, and binding a row simply delegates to
     * CommentViewHolder.bindComment.
     */
    private val adapter: MutableListAdapter<CommentViewHolder, CommentPresentation> by lazyNoSync {
        MutableListAdapter(
            createHolder = {
                CommentViewHolder(it.inflate(R.layout.comment_row), vm)
            },
            bindHolder = { holder, item ->
                holder.bindComment(item)
            })
    }
    /**
     * These defaults stay in place, and are what vm.setup receives, when the fragment has no
     * arguments.
     */
    private var postId: Long = -1
    private var postOwnerId: Int = -1
    private var commentsDisabled = false
    private var postOwnerName = ""
    private var loadingDialog: MaterialDialog? = null

    /**
     * The listener is cleared before super so no host callback fires while the view is being torn
     * down.
     */
    override fun onDestroyView() {
        listener = null
        super.onDestroyView()
    }

    /**
     * Only forwards the flag to the view model; any visible change has to come back through one of
     * its observers.
     */
    fun setPostingEnabled(enable: Boolean) {
        vm.setCommentingEnabled(enable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The safe cast yields null rather than throwing, but onAttach has already rejected hosts
        // that do not implement the interface.
        listener = context as? OnCommentsFragmentListener
        binding.run {
            super.onViewCreated(view, savedInstanceState)

            // The warning reflects only the comments_disabled argument here; setCommentsEnabled
            // updates it later.
            disabledWarning.makeVisible(commentsDisabled)

            // The input stays hidden until getCanComment emits true.
            input.makeVisible(false)

            setupRecyclerView()
            setupSwipeRefresh()

            // Retry performs the same reset-and-refresh as setupViews.
            containerError.setRetryListener { setupViews() }

            // The new comment is not added here; it arrives later through newCommentState and is
            // inserted by onCommentAdded.
            input.setSendListener { text ->
                hideKeyboard()
                vm.addComment(text)
            }

            // Passes the post owner's id and name to the host.
            permissionError.setActionListener {
                listener?.onCommentsAction(postOwnerId, postOwnerName)
            }
        }
    }

    /**
     * Resetting the scroll listener first lets it request pages again from the start, since
     * refresh restarts paging from the first page.
     */
    override fun setupViews() {
        infiniteScrollListener.resetState()
        vm.refresh()
    }

    /**
     * onCommentsUpdated follows insertions, including a comment restored after a failed delete,
     * while onCommentsChanged follows removals.
     */
    interface OnCommentsFragmentListener {
        fun onCommentsAction(ownerId: Int, postOwnerName: String)
        fun onCommentsUpdated()
        fun onCommentsChanged()
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        // The endless-scroll listener shares the same layout manager as the recycler and calls
        // func to ask the view model for the next page.
        infiniteScrollListener = LinearEndlessScrollListener(layoutManager,
            func = { vm.loadNextPage() })

        with(binding.commentsRecycler) {
            addOnScrollListener(infiniteScrollListener)
            this.layoutManager = layoutManager
            adapter = this@CommentsFragment.adapter
        }
    }

    private fun setupSwipeRefresh() {
        with(binding.refresh) {
            // SwipeRefreshLayout will scale its spinner and stop it 500 px from the top.
            setProgressViewEndTarget(true, 500)
            setOnRefreshListener {
                infiniteScrollListener.resetState()
                vm.refresh()
            }
        }
    }

    /**
     * The sheet gets only a weak reference to the activity, and its title uses the comment or
     * reply string depending on state.isComment.
     */
    private fun handleBottomSheetState(state: CommentState) {
        val activityRef = WeakReference(activity as AppCompatActivity)
        CommentOptionsSheet(activityRef,
            state,
            titleBottom = getString(if (state.isComment) R.string.comment else R.string.reply),
            listener = object :
                CommentOptionsSheet.CommentActionListener {
                override fun onReplyDelete(reply: ReplyPresentation, replyPosition: Int) {
                }

                // The row is removed first and the view model is then asked to confirm; if the
                // deletion fails, handleDeleteCommentState puts the comment back.
                override fun onCommentDelete(comment: CommentPresentation, position: Int) {
                    resetCommentAt(position)
                    vm.confirmDeleteComment(comment, position)
                }
            }).show()

    }

    /**
     * Each subtype carries the row position in a different field: count for added and removed
     * comments, code for updated ones. A failed safe cast passes null, and the handler then
     * ignores the event.
     */
    private fun handleCommentPublishState(response: ResponseForward) {
        when (response) {
            is PagedValueState<*> -> with(response.value) {
                @Suppress("UNCHECKED_CAST")
                onCommentAdded(
                    this as? CommentPresentation,
                    response.count
                )
            }
            is PagedItemsState<*> -> with(response.value) {
                @Suppress("UNCHECKED_CAST")
                onCommentRemoved(
                    this as? Boolean,
                    response.count
                )
            }
            is ViewResult<*> -> with(response.data) {
                @Suppress("UNCHECKED_CAST")
                onCommentUpdated(this as? CommentPresentation,
                    response.code)
            }
        }
    }

    /**
     * Pages after the first are appended, not swapped in, so existing rows stay where they are.
     */
    private fun handleCommentsLoadState(response: Response) {
        when (response) {
            is ValueState<*> -> with(response.value) {
                @Suppress("UNCHECKED_CAST")
                setComments(this as List<CommentPresentation>)
            }
        }
    }

    /**
     * Idle puts the screen into its loading layout, and a ValueState supplies the current user's
     * avatar for the input bar.
     */
    private fun handleUserResponse(response: Response) {
        when (response) {
            Idle -> hideAllStates()
            is ValueState<*> -> with(response.value) {
                @Suppress("UNCHECKED_CAST")
                showUserAvatar(this as UserBasicPresentation)
            }
        }
    }

    /**
     * This stream carries the first page or a full reload: Idle shows loading, a ValueState
     * replaces the whole list, and a WrappedState picks an error view from its cause.
     */
    private fun handleCommentsResponse(response: Response) {
        when (response) {
            Idle -> hideAllStates()
            is ValueState<*> -> with(response.value) {
                @Suppress("UNCHECKED_CAST")
                onCommentsLoaded(this as List<CommentPresentation>)
            }
            is WrappedState -> showCommentsError(response.cause)
        }
    }

    /**
     * code is the adapter position of the parent comment. Only a holder that is currently laid out
     * gets updated, because findViewHolderForAdapterPosition returns null otherwise.
     */
    private fun handleReplyPublishState(response: ResponseForward) {
        when (response) {
            is ViewResult<*> -> response.code?.let { position ->
                with(binding.commentsRecycler.findViewHolderForAdapterPosition(position)) {
                    @Suppress("UNCHECKED_CAST")
                    (this as? CommentViewHolder)?.incrementReplyCount()
                }
            }
        }
    }

    /**
     * This restores a comment whose deletion failed. For example, with 5 rows left after the
     * optimistic removal, a count of 5 matches itemCount, so the comment is appended at index 5; a
     * count of 2 goes through insertIfValid at index 2. The list then scrolls to that row and a
     * generic error snackbar is shown.
     */
    private fun handleDeleteCommentState(response: ResponseForward) {
        when (response) {
            is PagedItemsState<*> -> {
                if (response.count != adapter.itemCount) {
                    @Suppress("UNCHECKED_CAST")
                    adapter.insertIfValid(response.value as CommentPresentation, response.count)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    adapter.insertItem(response.value as CommentPresentation, adapter.itemCount)
                }
                binding.commentsRecycler.scrollToPosition(response.count)
                listener?.onCommentsUpdated()
                view?.let {
                    it.showSnackBar(R.string.msg_error_generic) {}
                }
            }
        }
    }

    /**
     * The isAdded guard keeps binding from being touched once the fragment is detached. Enabling
     * comments also reloads the list from the first page.
     */
    private fun setCommentsEnabled(enable: Boolean) {
        if (isAdded) {
            binding.disabledWarning.makeVisible(!enable)
            if (enable) {
                setupViews()
            }
        }
    }

    /**
     * Each navigation event type opens its own screen or dialog; any other Navigator is ignored.
     */
    private fun handleNavigation(navigator: Navigator) {
        when (navigator) {
            is CommentReactionEvent -> openReactionsList(navigator)
            is CommentImageEvent -> openImage(navigator)
            is UserNameEvent -> openUserProfile(navigator)
        }
    }

    /**
     * The image URL is requested at BIG size and is null when the event has no image.
     */
    private fun openImage(navigator: CommentImageEvent) {
        ReplyCommentDialog.show(childFragmentManager,
            navigator.comment,
            navigator.position,
            navigator.image?.getAvatarUrl(ImagePresentation.AvatarSize.BIG))
    }

    private fun openReactionsList(navigator: CommentReactionEvent) {
        RepliesDialogFragment.show(childFragmentManager,
            navigator.commentId,
            navigator.position,
            navigator.comment,
            navigator.count)
    }

    /**
     * Nothing happens without an activity; the profile click is logged with the source
     * "post_detail".
     */
    private fun openUserProfile(navigator: UserNameEvent) {
        activity?.let {
            ProfileActivity.launchProfileActivity(it, navigator.userId)
            analytics?.logClickSeeProfile("post_detail", navigator.userId, navigator.userName)
        }
    }

    private fun setInputVisible(show: Boolean) {
        if (isAdded) {
            binding.input.makeVisible(show)
        }
    }

    /**
     * showEmptyState and showCommentsList are mirror images, each leaving exactly one of
     * noContentView or refresh visible.
     */
    private fun showEmptyState() {
        binding.run {
            refresh.gone()
            loading.gone()
            containerError.gone()
            permissionError.gone()
            noContentView.visible()
        }
    }

    private fun showCommentsList() {
        binding.run {
            loading.gone()
            containerError.gone()
            permissionError.gone()
            noContentView.gone()
            refresh.visible()
        }
    }

    /**
     * Removal and the host notification happen together, so the host never misses a row count
     * change.
     */
    private fun resetCommentAt(commentPosition: Int) {
        adapter.removeIfValid(commentPosition)
        listener?.onCommentsChanged()
    }

    private fun removeCommentAt(adapterPosition: Int) {
        adapter.removeIfValid(adapterPosition)
        listener?.onCommentsChanged()
    }

    /**
     * A null or false flag leaves the list untouched; removing the last row switches to the empty
     * state.
     */
    private fun onCommentRemoved(remove: Boolean?, adapterPosition: Int) {
        remove?.run {
            if (this) {
                removeCommentAt(adapterPosition)
                if (adapter.itemCount == 0) {
                    showEmptyState()
                }
            }
        }
    }

    /**
     * If the list was hidden, for example by the empty state before the first comment, it is shown
     * before the insert.
     */
    private fun onCommentAdded(comment: CommentPresentation?, adapterPosition: Int) {
        if (comment != null) {
            if (binding.refresh.visibility != View.VISIBLE) {
                showCommentsList()
            }
            insertComment(comment, adapterPosition)
        }
    }

    /**
     * Both the comment and its position must be present; replaceIfValid then swaps the row.
     */
    private fun onCommentUpdated(comment: CommentPresentation?, adapterPosition: Int?) {
        if (comment != null && adapterPosition != null) {
            updateComment(comment, adapterPosition)
        }
    }

    private fun updateComment(comment: CommentPresentation, adapterPosition: Int?) {
        adapterPosition?.let { adapter.replaceIfValid(comment, it) }
    }

    /**
     * New comments always go to index 0 and the list smooth-scrolls there, so the author sees
     * their own comment.
     */
    private fun insertComment(comment: CommentPresentation, adapterPosition: Int) {
        adapter.insertItem(comment, 0)

        binding.commentsRecycler.smoothScrollToPosition(0)

        listener?.onCommentsUpdated()
    }

    private fun setComments(data: List<CommentPresentation>) {
        adapter.appendAll(data)
    }

    /**
     * Any error stops the refresh spinner and hides the input. A Pending cause shows the
     * permission view, a Start cause changes nothing more, every other cause shows the retryable
     * error view, and a null cause does only the first two steps.
     */
    private fun showCommentsError(responseError: ViewState?) {
        binding.run {
            refresh.isRefreshing = false

            input.makeVisible(false)

            responseError?.run {
                when (this) {
                    is Pending -> {
                        refresh.gone()
                        noContentView.gone()
                        loading.gone()
                        permissionError.makeVisible(true)
                    }
                    is Start -> {
                    }
                    else -> {
                        refresh.gone()
                        noContentView.gone()
                        loading.gone()
                        containerError.makeVisible(true)
                    }
                }
            }
        }
    }

    /**
     * The full-screen loader is shown only when pull-to-refresh is not already spinning, so only
     * one progress indicator is visible at a time.
     */
    private fun hideAllStates() {
        binding.run {
            refresh.gone()
            containerError.gone()
            permissionError.gone()
            noContentView.gone()

            if (refresh.isRefreshing) {
                loading.gone()
            } else {
                loading.visible()
            }
        }
    }

    /**
     * The adapter is cleared before the new data is applied, so a reload never mixes old and new
     * rows.
     */
    private fun onCommentsLoaded(data: List<CommentPresentation>) {
        binding.refresh.isRefreshing = false

        adapter.clear()

        if (data.isEmpty()) {
            showEmptyState()
        } else {
            showCommentsList()

            adapter.addItems(data)

        }
    }

    /**
     * When the user has no avatar, the input keeps whatever it showed before.
     */
    private fun showUserAvatar(userBasicPresentation: UserBasicPresentation) {
        userBasicPresentation.avatar?.let {
            binding.input.setAvatar(it.getAvatarUrl(ImagePresentation.AvatarSize.BIG))
        }
    }

    /**
     * The argument keys must match the ones written in newInstance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            postId = it.getLong("post_id", -1)
            postOwnerId = it.getInt("post_owner_id", -1)
            commentsDisabled = it.getBoolean("comments_disabled")
            postOwnerName = it.getString("post_owner_name") ?: ""
        }
    }

    /**
     * Injection happens before super.onAttach, as dagger-android requires for fragments, so vm
     * exists before any view code runs. A host without the listener interface fails right here
     * with a RuntimeException.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        when (context) {
            is OnCommentsFragmentListener -> listener = context
            else -> throw RuntimeException("$context must implement OnCommentsFragmentListener")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The ad is requested in the device language. It is cleared at once if the view is not yet
        // attached to a window; otherwise it is cleared the first time the view detaches, and the
        // attach listener then removes itself.
        binding.ads.run {
            showAd(SDComments(lang = LanguageHelper.getLanguage(requireContext())))

            if (!ViewCompat.isAttachedToWindow(this)) {
                clearAd()
            } else {
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        removeOnAttachStateChangeListener(this)
                        clearAd()
                    }
                })
            }
        }

        // setup must run before the observers below subscribe, so the view model knows the post
        // before it emits anything.
        vm.setup(postId, postOwnerId, commentsDisabled)

        vm.userBasicState.observe(viewLifecycleOwner) { state ->
            state?.apply {
                handleUserResponse(this)
            }
        }

        vm.commentsList.observe(viewLifecycleOwner) { response ->
            response?.apply {
                handleCommentsResponse(this)
            }
        }
        vm.commentsListState.observe(viewLifecycleOwner, EventObserver {
            handleCommentsLoadState(it)
        })
        vm.newCommentState.observe(viewLifecycleOwner, EventObserver {
            handleCommentPublishState(it)
        })
        vm.replyState.observe(viewLifecycleOwner, EventObserver {
            handleReplyPublishState(it)
        })
        vm.getCommentOptions().observe(viewLifecycleOwner, EventObserver {
            it?.let { state -> handleBottomSheetState(state) }
        })
        vm.deleteCommentState.observe(viewLifecycleOwner, EventObserver {
            handleDeleteCommentState(it)
        })
        vm.getCanComment().observe(viewLifecycleOwner) {
            it?.let {
                setInputVisible(it)
            }
        }
        vm.getCommentInputEnabled().observe(viewLifecycleOwner) {
            it?.let {
                setCommentsEnabled(it)
            }
        }
        vm.events.observe(viewLifecycleOwner,
            EventObserver {
                handleNavigation(it)
            })

        context?.let {
            loadingDialog = it.buildProgressDialog(null, R.string.please_wait)
        }

        // Only a fresh creation asks for the first page; after a restore the observers rely on
        // what the view model emits.
        if (savedInstanceState == null) {
            vm.reloadFirstPage()
        }
    }

    /**
     * The dialog's text becomes an edit of the parent comment, keyed by its body id and adapter
     * position.
     */
    override fun onReplyComment(parentComment: CommentPresentation, parentPosition: Int, newCommentText: String) {
        hideKeyboard()
        vm.editComment(parentComment.body.id, newCommentText, parentPosition)
    }

    /**
     * Mirrors handleReplyPublishState: only an on-screen holder at that position has its reply
     * count lowered.
     */
    override fun onReplyRemoved(commentPosition: Int) {
        with(binding.commentsRecycler.findViewHolderForAdapterPosition(commentPosition)) {
            @Suppress("UNCHECKED_CAST")
            (this as? CommentViewHolder)?.decrementReplyCount()
        }
    }

    companion object {
        /**
         * Writes the four values under the same keys that onCreate reads back.
         */
        fun newInstance(postId: Long, postOwnerId: Int, commentsDisabled: Boolean, postOwnerName: String) =
            CommentsFragment().also {
                it.arguments = Bundle().apply {
                    putLong("post_id", postId)
                    putInt("post_owner_id", postOwnerId)
                    putBoolean("comments_disabled", commentsDisabled)
                    putString("post_owner_name", postOwnerName)
                }
            }
    }
}
