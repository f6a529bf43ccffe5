/*
 * Shows the replies to one comment of a post in a bottom sheet, with RepliesViewModel supplying
 * the data and paging in more replies as the list scrolls. The companion show packs the post id,
 * post owner id, comment and comment position into arguments, and onCreate reads them back.
 * onCreate also requires the parent fragment to be a RepliesDialogListener. onActivityCreated
 * hands those values to the view model and subscribes to its streams, or dismisses the sheet if no
 * comment arrived. The streams drive the loading, empty, error and list states, append pages,
 * remove deleted replies, open reply options and navigate to profiles.
 */
package com.raltalor.android.posts.view.fragment

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltalor.android.RaltalorApplication
import com.raltalor.android.R
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.Navigator
import com.raltalor.android.common.presentation.ResponseForward
import com.raltalor.android.common.presentation.UserNameEvent
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.ViewResult
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.adapters.MutableListAdapter
import com.raltalor.android.common.view.customviews.recyclerview.LinearEndlessScrollListener
import com.raltalor.android.common.view.extensions.getScreenHeightFactorSize
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.common.view.extensions.lazyNoSync
import com.raltalor.android.common.view.extensions.logClickSeeProfile
import com.raltalor.android.common.view.extensions.viewBinding
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.databinding.FragmentRepliesBinding
import com.raltalor.android.posts.presentation.RepliesViewModel
import com.raltalor.android.posts.presentation.model.CommentPresentation
import com.raltalor.android.posts.presentation.model.ReplyPresentation
import com.raltalor.android.posts.presentation.options.CommentState
import com.raltalor.android.posts.view.customviews.CommentOptionsSheet
import com.raltalor.android.posts.view.holder.ReplyViewHolder
import com.raltalor.android.user.view.activity.ProfileActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import javax.inject.Inject

class RepliesDialogFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var vm: RepliesViewModel

    private val binding by viewBinding(FragmentRepliesBinding::bind)
    /**
     * Set from the parent fragment in onCreate and cleared in onDetach, so the sheet holds no
     * reference to the parent once detached.
     */
    private var listener: RepliesDialogListener? = null

    /**
     * Assigned in setupRecyclerView during onViewCreated; the retry listener set up after it
     * depends on that assignment having happened first.
     */
    private lateinit var infiniteScrollListener: LinearEndlessScrollListener
    private var comment: CommentPresentation? = null

    /**
     * Created on first access; each row holder receives vm so a row can call the view model
     * directly.
     */
    private val adapter by lazyNoSync {
        MutableListAdapter<ReplyViewHolder, ReplyPresentation>(
            { parent -> ReplyViewHolder(parent.inflate(R.layout.reply_row), vm) },
            { holder, item -> holder.bindReply(item) }
        )
    }

    private val disposables = CompositeDisposable()
    /**
     * -1 here and in the getInt/getLong defaults in onCreate marks a value that was not passed in
     * arguments.
     */
    private var commentPosition = -1
    private var postId: Long = -1
    private var postOwnerId: Int = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_replies, container)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The container height is derived from getScreenHeightFactorSize(0.7f) and truncated to
        // Int; when context is null the layout height is left as inflated.
        context?.getScreenHeightFactorSize(0.7f)?.let {
            binding.container.layoutParams.height = it.toInt()
        }
        setupRecyclerView()

        // The scroll listener is reset before the refresh so its paging bookkeeping restarts
        // together with the reloaded first page.
        binding.containerError.setRetryListener {
            infiniteScrollListener.resetState()
            vm.refreshReplies()
        }
        binding.repliesClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // comment is null when arguments were missing or lacked the parcelable; the sheet then
        // closes instead of initializing the view model. Observers use viewLifecycleOwner, so they
        // stop with the view.
        if (comment != null) {
            vm.initialize(postId, postOwnerId, comment!!, commentPosition)
            vm.replies.observe(
                viewLifecycleOwner,
                Observer { it?.let { handleRepliesState(it) } }
            )
            vm.moreReplies.observe(
                viewLifecycleOwner,
                Observer { it?.let { handleRepliesResponse(it) } }
            )
            vm.deleteResult.observe(viewLifecycleOwner, EventObserver { handleRepliesDeleteState(it) })

            vm.replyAction.observe(viewLifecycleOwner, EventObserver { handleBottomSheetState(it) })

            vm.events.observe(viewLifecycleOwner, EventObserver { handleRepliesNavigation(it) })
        } else {
            dismiss()
        }
    }

    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        // Only one of the two onAttach overloads injects, chosen by SDK level (below 23 here, 23
        // and up in the Context overload), so vm is injected once and before super.onAttach runs.
        if (Build.VERSION.SDK_INT < 23) {
            AndroidSupportInjection.inject(this)
        }
        super.onAttach(activity)
    }

    override fun onAttach(context: Context) {
        if (Build.VERSION.SDK_INT >= 23) {
            AndroidSupportInjection.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws when the parent fragment does not implement the listener, including when there is
        // no parent fragment at all, since null fails the is check.
        parentFragment.let {
            when (parentFragment) {
                is RepliesDialogListener -> listener =
                    parentFragment as RepliesDialogListener
                else -> throw RuntimeException("$parentFragment must implement RepliesDialogListener")
            }
        }
        // Arguments are read here, before onActivityCreated passes them to vm.initialize.
        arguments?.also {
            postId = it.getLong(POST_ID, -1)
            postOwnerId = it.getInt(POST_OWNER_ID, -1)
            commentPosition = it.getInt(COMMENT_POSITION, -1)
            comment = it.getParcelable(COMMENT)
        }
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        // Scrolling near the end of the list asks the view model for the next page; results arrive
        // through moreReplies.
        infiniteScrollListener = LinearEndlessScrollListener(layoutManager, { vm.loadMoreReplies() })
        binding.recyclerReplies.apply {
            addOnScrollListener(infiniteScrollListener)
            this.layoutManager = layoutManager
            adapter = this@RepliesDialogFragment.adapter
        }
    }

    private fun handleBottomSheetState(state: CommentState) {
        // The options sheet gets a weak reference to the activity and the reply label; only reply
        // deletions are forwarded to the view model, and the comment-delete callback does nothing
        // here.
        activity?.let { activity ->
            CommentOptionsSheet(
                WeakReference(activity as AppCompatActivity),
                state,
                resources.getString(R.string.reply),
                object : CommentOptionsSheet.CommentActionListener {
                    override fun onReplyDelete(reply: ReplyPresentation, commentPosition: Int) {
                        vm.onDeleteReply(reply, commentPosition)
                    }

                    override fun onCommentDelete(comment: CommentPresentation, postPosition: Int) { }
                }
            ).show()
        }
    }

    private fun handleRepliesDeleteState(responseForward: ResponseForward) {
        // The code of a ViewResult is used as the adapter position of the deleted reply; a null
        // code does nothing. The parent is told with commentPosition so it can update that
        // comment, and the sheet closes once no replies remain.
        if (responseForward is ViewResult<*>) {
            responseForward.code?.run {
                adapter.removeIfValid(this.toInt())
                listener?.onReplyRemoved(commentPosition)
                if (adapter.itemCount == 0) {
                    dismiss()
                }
            }
        }
    }

    private fun handleRepliesResponse(response: ViewAction) {
        if (response is ValueState<*>) {
            // A further page is appended to the end of the list without changing which views are
            // visible.
            adapter.appendAll(response.value as List<ReplyPresentation>)
        }
    }

    private fun handleRepliesState(response: ViewAction) {
        // Idle shows only the loading indicator.
        if (response == Idle) {
            gone(binding.recyclerReplies)
            gone(binding.containerError)
            gone(binding.noContentView)
            visible(binding.repliesLoading)
        } else if (response is ValueState<*>) {
            // A full result replaces the list: the adapter is cleared first, and an empty result
            // shows the no-content view instead of the list.
            val items = response.value as List<ReplyPresentation>
            adapter.clear()
            if (items.isEmpty()) {
                gone(binding.recyclerReplies)
                gone(binding.repliesLoading)
                gone(binding.containerError)
                visible(binding.noContentView)
            } else {
                gone(binding.noContentView)
                gone(binding.repliesLoading)
                gone(binding.containerError)
                visible(binding.recyclerReplies)

                adapter.addItems(items)
            }
        } else if (response is WrappedState) {
            gone(binding.noContentView)
            gone(binding.repliesLoading)
            gone(binding.recyclerReplies)
            gone(binding.containerError)
            visible(binding.containerError)
        }
    }

    private fun handleRepliesNavigation(navigator: Navigator) {
        // Only UserNameEvent is handled: it opens the user's profile and logs the click with the
        // source "replies"; other navigator types are ignored.
        when (navigator) {
            is UserNameEvent -> activity?.let { activity ->
                ProfileActivity.launchProfileActivity(
                    activity,
                    navigator.userId
                )
                // log analytics
                (activity.applicationContext as RaltalorApplication).analytics.logClickSeeProfile(
                    "replies", navigator.userId, navigator.userName
                )
            }
        }
    }

    /**
     * Implemented by the parent fragment; position is the commentPosition originally passed to
     * show.
     */
    interface RepliesDialogListener {
        fun onReplyRemoved(position: Int)
    }

    companion object {

        private const val POST_ID = "post_id"
        private const val COMMENT = "comment"
        private const val COMMENT_POSITION = "comment_position"
        private const val POST_OWNER_ID = "post_owner_id"

        /**
         * Builds a new sheet with its arguments and shows it under the tag "RepliesDialogFr".
         */
        fun show(
            fm: FragmentManager,
            postId: Long,
            postOwnerId: Int,
            comment: CommentPresentation,
            commentPosition: Int
        ) {
            RepliesDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong(POST_ID, postId)
                    putInt(POST_OWNER_ID, postOwnerId)
                    putParcelable(COMMENT, comment)
                    putInt(COMMENT_POSITION, commentPosition)
                }
            }.show(fm, "RepliesDialogFr")
        }
    }
}
