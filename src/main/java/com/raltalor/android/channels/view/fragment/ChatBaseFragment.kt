/*
 * Provides a shared chat screen: subclasses supply the views, a BaseChatViewModel, an analytics
 * source and four state callbacks, and this base wires them together. onViewCreated builds a
 * reversed message list with paging and sticky date headers. onActivityCreated subscribes to the
 * view model's message, error, sent, navigation and owner streams, and setupViews resets paging
 * and asks the view model to refresh. Messages pushed through a local broadcast while the fragment
 * is started also go to the view model. setupViews reads a lateinit listener, so it must not run
 * before onViewCreated.
 */
package com.raltalor.android.channels.view.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.R
import com.raltalor.android.chat.ChatAdapter
import com.raltalor.android.channels.chat.viewmodel.BaseChatViewModel
import com.raltalor.android.channels.chat.viewmodel.ChannelChatViewModel
import com.raltalor.android.channels.presentation.model.MessageCHPresentation
import com.raltalor.android.competitionchat.item.MessageItem as BottomSheetMessageOptionsPresentation
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.Navigator
import com.raltalor.android.common.presentation.OpenUrlEvent
import com.raltalor.android.common.presentation.Response
import com.raltalor.android.common.presentation.UserNameEvent
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.VideoEvent
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.common.view.activity.FullScreenActivity
import com.raltalor.android.common.view.customviews.MessageBottomSheet
import com.raltalor.android.common.view.customviews.WidgetNoContent
import com.raltalor.android.common.view.customviews.pickmedia.PickMediaFragment
import com.raltalor.android.common.view.customviews.recyclerview.LinearEndlessScrollListener
import com.raltalor.android.common.view.customviews.recyclerview.StickyHeaderDecoration
import com.raltalor.android.common.view.extensions.hideKeyboard
import com.raltalor.android.common.view.extensions.lazyNoSync
import com.raltalor.android.common.view.extensions.logClickSeeProfile
import com.raltalor.android.posts.view.customviews.WidgetCommentInput
import com.raltalor.android.user.view.activity.ProfileActivity
import java.lang.ref.WeakReference

abstract class ChatBaseFragment(@LayoutRes layoutId: Int) : PickMediaFragment(layoutId) {

    abstract val noContentWidget: WidgetNoContent
    abstract val recyclerView: RecyclerView
    abstract val commentInput: WidgetCommentInput

    abstract val VM: BaseChatViewModel

    abstract val analyticsSource: String

    abstract fun isCurrentUserMessage(): Boolean

    /**
     * This is lazy because it reads abstract members that a subclass sets only after this base
     * constructor has run; the first access comes from setupRecyclerView. The third argument is
     * null unless VM is a ChannelChatViewModel.
     */
    private val adapter by lazyNoSync {
        ChatAdapter(
            isCurrentUserMessage(),
            VM,
            VM as? ChannelChatViewModel
        )
    }

    /**
     * This is set in setupRecyclerView, and setupViews resets it, so calling setupViews earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var infiniteScrollListener: LinearEndlessScrollListener

    private fun setupRecyclerView() {
        // With reverseLayout true, position 0 is drawn at the bottom and higher positions sit
        // above it; the scroll listener gets reverseLayout = true to match.
        val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true).apply {
            stackFromEnd = true
        }
        infiniteScrollListener =
            LinearEndlessScrollListener(mLayoutManager, { VM.loadNextPage() }, reverseLayout = true)
        recyclerView.apply {
            addOnScrollListener(infiniteScrollListener)
            // The decoration asks the adapter, for each position, whether that row is a date row
            // to draw as a header.
            addItemDecoration(StickyHeaderDecoration(this, true, { this@ChatBaseFragment.adapter.isDateAt(it) }))
            layoutManager = mLayoutManager
            // The qualified name is needed because inside apply, adapter means the RecyclerView's
            // own property.
            adapter = this@ChatBaseFragment.adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Retry goes through setupViews, which resets paging before refreshing.
        noContentWidget.setRetryListener { setupViews() }
        commentInput.setSendListener {
            hideKeyboard()
            VM.sendText(it)
        }

    }

    abstract fun showLoading()

    abstract fun showEmpty()

    abstract fun showError()

    abstract fun showContent()

    override fun setupViews() {
        // The reset comes first so the listener's paging state starts over with the refreshed list
        // instead of carrying on from the old one.
        infiniteScrollListener.resetState()
        VM.refresh()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        VM.apply {
            // Null values are skipped; every other message state goes to handleMessagesState.
            messages.observe(viewLifecycleOwner, Observer {
                it?.let {
                    handleMessagesState(it)
                }
            })
            chatErrors.observe(viewLifecycleOwner, EventObserver(::handleMessagesDeleteState))
            // After a send, the list jumps to position 0, which the reversed layout shows at the
            // bottom, 50 px from that edge.
            messageSent.observe(
                viewLifecycleOwner,
                EventObserver {
                    (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        0,
                        50
                    )
                })
            events.observe(viewLifecycleOwner, EventObserver(::handleNavigation))
            ownerEvents.observe(viewLifecycleOwner, EventObserver(::handleBottomSheetState))
        }
        // The receiver is only created here. onStart registers it and onStop removes it.
        registerMessageReceiver()
    }

    private fun handleBottomSheetState(it: BottomSheetMessageOptionsPresentation) {
        MessageBottomSheet(
            WeakReference<AppCompatActivity?>(activity as AppCompatActivity),
            it,
            resources.getString(R.string.message),
            object : MessageBottomSheet.MessageActionListener {
                override fun onMessageAction(
                    confirmed: Boolean,
                    message: MessageCHPresentation,
                    position: Int
                ) {
                    if (confirmed) {
                        // A message is deleted only on confirmation, and both the message and its
                        // adapter position are passed on.
                        VM.onMessageDeleted(message, position)
                    }
                }
            }
        ).show()
    }

    private fun handleMessagesDeleteState(it: Response) {
        // Only a WrappedState shows a generic error snackbar; other responses are ignored, and
        // nothing is shown once the view is gone.
        when (it) {
            is WrappedState -> {
                view?.let { view ->
                    view.showSnackBar(
                        R.string.msg_error_generic,
                        f = {}
                    )
                }
            }
        }
    }

    private fun handleMessagesState(viewAction: Response) {
        // Idle shows loading. A ValueState carries the list: an empty list shows the empty state
        // without calling submitList. A WrappedState shows the error state, and any other Response
        // is ignored.
        when (viewAction) {
            Idle -> {
                showLoading()
            }
            is ValueState<*> -> {
                val messages = viewAction.value as List<MessageCHPresentation>
                if (messages.isEmpty()) {
                    showEmpty()
                } else {
                    showContent()
                    adapter.submitList(messages)
                }

            }
            is WrappedState -> {
                showError()
            }
        }
    }

    private fun handleNavigation(it: Navigator) {
        // Each branch runs only while the fragment is attached to an activity; other Navigator
        // types are ignored.
        when (it) {
            is OpenUrlEvent -> {
                activity?.let { context ->
                    FullScreenActivity.startWithImage(
                        context,
                        it.url
                    )
                }
            }
            is VideoEvent -> {
                activity?.let { context ->
                    FullScreenActivity.startWithVideo(
                        context,
                        it.video,
                        it.position
                    )
                }
            }
            is UserNameEvent -> {
                activity?.let { context ->
                    ProfileActivity.launchProfileActivity(context, it.userId)
                    // The profile click is logged with this screen's analyticsSource as the
                    // section, so each subclass reports its own origin.
                    firebaseAnalytics?.logClickSeeProfile(
                        section = analyticsSource,
                        tipsterId = it.userId,
                        name = it.userName
                    )
                }
            }
        }
    }

    private var messageReceiver: BroadcastReceiver? = null

    private fun registerMessageReceiver() {
        messageReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Intents without a MESSAGE parcelable are ignored.
                val message: MessageCHPresentation? = intent.getParcelableExtra("MESSAGE")
                message?.let {
                    VM.addMessage(it)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onActivityCreated runs before the first onStart, so the receiver exists by then; it
        // listens only for the NEW_MESSAGE action on the app-local broadcast manager.
        context?.let {
            messageReceiver?.let { receiver ->
                LocalBroadcastManager.getInstance(it)
                    .registerReceiver(receiver, IntentFilter("com.raltalor.android.NEW_MESSAGE"))
            }
        }
    }

    override fun onStop() {
        // Unregistering before super.onStop mirrors registering after super.onStart.
        context?.let {
            messageReceiver?.let { receiver ->
                LocalBroadcastManager.getInstance(it).unregisterReceiver(receiver)
            }
        }
        super.onStop()
    }

}
