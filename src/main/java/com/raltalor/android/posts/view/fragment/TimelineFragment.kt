/*
 * Shows a paged feed of posts in a RecyclerView for one feed source, chosen by fragment arguments,
 * and turns taps on posts, slides, lives and tips into view-model calls or new screens. onCreate
 * reads the arguments, and onActivityCreated passes them to TimelineViewModel.setupTimeline. It
 * then observes LiveData from four view models and routes each emission to a handle method. Each
 * of those methods either swaps the whole-screen state (loading, error, empty, list) or patches
 * the visible view holder at an adapter position. Remote config is pushed in after the observers
 * are registered. loadUserBasicInfo then starts the chain user info → onUserBasicLoaded →
 * refreshTimeline. The host context must implement TimelineListener, and local post broadcasts are
 * received only between onResume and onStop.
 */
package com.raltalor.android.posts.view.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltalor.android.R
import com.raltalor.android.bank.presentation.model.PricePresentation
import com.raltalor.android.common.view.extensions.AnalyticsEvents
import com.raltalor.android.common.presentation.BetDetails
import com.raltalor.android.common.presentation.Blank
import com.raltalor.android.common.presentation.BookieFormCommand
import com.raltalor.android.common.presentation.CommentsEvent
import com.raltalor.android.common.presentation.CompetitionSelected
import com.raltalor.android.common.presentation.Deselect
import com.raltalor.android.common.presentation.ErrorResult
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.Navigator
import com.raltalor.android.common.presentation.NoConnection
import com.raltalor.android.common.presentation.Offline
import com.raltalor.android.common.presentation.OpenUriEvent
import com.raltalor.android.common.presentation.OpenUrl
import com.raltalor.android.common.presentation.OpenUrlEvent
import com.raltalor.android.common.presentation.OptionalErrorResult
import com.raltalor.android.common.presentation.OwnerDetailEvent
import com.raltalor.android.common.presentation.OwnerIdEvent
import com.raltalor.android.common.presentation.PagedItemsState
import com.raltalor.android.common.presentation.PagedValueEffect
import com.raltalor.android.common.presentation.PagedValueState
import com.raltalor.android.common.presentation.PostPosition
import com.raltalor.android.common.presentation.Response
import com.raltalor.android.common.presentation.ResponseForward
import com.raltalor.android.common.presentation.ShowOptions
import com.raltalor.android.common.presentation.ShowPost
import com.raltalor.android.common.presentation.TextAction
import com.raltalor.android.common.presentation.TimestampedCountAction
import com.raltalor.android.common.presentation.UserNameEvent
import com.raltalor.android.common.presentation.UserSelectedEvent
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.VideoEvent
import com.raltalor.android.common.presentation.ViewEffect
import com.raltalor.android.common.presentation.ViewResult
import com.raltalor.android.common.presentation.ViewState
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.model.SDCompetitions
import com.raltalor.android.common.presentation.model.SDSavedPost
import com.raltalor.android.common.presentation.model.SDTimeline
import com.raltalor.android.common.presentation.model.SDTimelineProfile
import com.raltalor.android.common.presentation.model.SmartAdsType
import com.raltalor.android.common.presentation.model.SportEventPresentation
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.competitions.di.LanguageHelper
import com.raltalor.android.competitions.di.RateHelper
import com.raltalor.android.competitions.di.getActivityOptionsAnimateStart
import com.raltalor.android.competitions.di.getStringStatus
import com.raltalor.android.competitions.di.parseRemoteAdsCycleToAdsCycle
import com.raltalor.android.competitions.di.parseRemoteSlideCycleToSlideCycle
import com.raltalor.android.common.view.activity.DummyActivity
import com.raltalor.android.common.view.activity.FullScreenActivity
import com.raltalor.android.common.view.activity.WebViewActivity
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.customviews.WidgetFilterBarItem
import com.raltalor.android.common.view.customviews.recyclerview.LinearEndlessScrollListener
import com.raltalor.android.common.view.extensions.*
import com.raltalor.android.comparator.view.activity.ComparatorActivity
import com.raltalor.android.comparator.view.activity.ComparatorBaseActivity
import com.raltalor.android.comparator.view.activity.ComparatorDetailActivity
import com.raltalor.android.competitions.view.activity.CompetitionDetailActivity
import com.raltalor.android.databinding.FragmentTimelineBinding
import com.raltalor.android.feed.holders.UserListHolder
import com.raltalor.android.channels.chat.viewmodel.StreamMessagesViewModel
import com.raltalor.android.channels.view.message.LivesViewHolder
import com.raltalor.android.posts.presentation.PostsViewModel
import com.raltalor.android.posts.presentation.TimelineViewModel
import com.raltalor.android.posts.presentation.model.LivesPresentation
import com.raltalor.android.posts.presentation.model.PollOptionPresentation
import com.raltalor.android.posts.presentation.model.PostPresentation
import com.raltalor.android.posts.presentation.model.RecommendedTipsPresentation
import com.raltalor.android.posts.presentation.model.TimelineUsersSlidePresentation
import com.raltalor.android.posts.presentation.model.TipPresentation
import com.raltalor.android.posts.presentation.options.ErrorResponseState
import com.raltalor.android.posts.presentation.options.FailureResponseState
import com.raltalor.android.posts.presentation.options.FeedSource
import com.raltalor.android.posts.presentation.options.PostLoadedState
import com.raltalor.android.posts.presentation.options.ResponseState
import com.raltalor.android.posts.presentation.options.PostState
import com.raltalor.android.posts.presentation.options.TimelineViewState
import com.raltalor.android.posts.presentation.options.SuccessResponseState
import com.raltalor.android.posts.view.activity.PostDetailActivity
import com.raltalor.android.posts.view.activity.ReportPostActivity
import com.raltalor.android.posts.view.customviews.PostActionsSheet
import com.raltalor.android.search.view.activity.SearchActivity
import com.raltalor.android.list.adapter.TimelineAdapter
import com.raltalor.android.posts.view.holder.PostViewHolder
import com.raltalor.android.comparator.home.FeaturedTipsViewModel
import com.raltalor.android.comparator.holders.FeaturedTipsViewHolder
import com.raltalor.android.user.presentation.model.UserBasicPresentation
import com.raltalor.android.user.presentation.model.UserSimplePresentation
import com.raltalor.android.user.view.activity.ProfileActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jakewharton.rxbinding3.view.clicks
import com.afollestad.materialdialogs.MaterialDialog
import dagger.android.support.AndroidSupportInjection
import java.lang.ref.WeakReference

/**
 * The fragment itself is handed to TimelineAdapter three times, as the lives, featured-tips and
 * user-list listener, so the adapter's row callbacks (onEmpty, onEmptyStream, onEmptyStateChanged,
 * onUserClick and so on) land in the overrides below.
 */
class TimelineFragment : BaseFragment(R.layout.fragment_timeline), LivesViewHolder.LivesActionListener,
    FeaturedTipsViewHolder.TipsListener,
    UserListHolder.UserListListener {

    private val binding by viewBinding(FragmentTimelineBinding::bind)

    /**
     * Timeline View Model
     */
    lateinit var vm: TimelineViewModel

    /**
     * Posts View Model
     */
    lateinit var postViewModel: PostsViewModel

    /**
     * Asked for featured tips when a tips row reports it is empty (onEmptyStateChanged); its tips
     * state comes back through handleRecommendedTips.
     */
    lateinit var recommendedTipsViewModel: FeaturedTipsViewModel

    /**
     * Started by onEmptyStream for a lives row; its results come back through handleLives.
     */
    lateinit var livesViewModel: StreamMessagesViewModel

    /**
     * Builds the ad descriptor for the adapter from the feed source, the device language and the
     * VIDEO format; SUBSCRIBED, COMPETITION_TIPS and SPORT_EVENT get no ads (null). The when is an
     * expression over FeedSource, so a new enum value will not compile until it gets a branch
     * here. Example: newCompetitionVideosInstance(42) gives SDCompetitions(language, 42, VIDEO).
     */
    private fun createAdsType(): SmartAdsType? {
        val language = LanguageHelper.getLanguage(requireContext())
        val format = SmartAdsType.Format.VIDEO
        return when (timelineType) {
            FeedSource.TIMELINE -> SDTimeline(
                language,
                format
            )
            FeedSource.PROFILE -> SDTimelineProfile(
                language,
                arguments?.getInt("user_id") ?: -1,
                format
            )
            FeedSource.SAVED -> SDSavedPost(
                language,
                format
            )
            FeedSource.SUBSCRIBED -> null
            FeedSource.COMPETITION_TIPS -> null
            FeedSource.SPORT_EVENT -> null
            FeedSource.COMPETITION_VIDEOS -> SDCompetitions(
                language,
                arguments?.getLong("competition_id") ?: -1L,
                format
            )
        }
    }

    /**
     * Built on first access, which is setupRecyclerView in onViewCreated. By then postViewModel
     * must be assigned and timelineType read in onCreate, because createAdsType needs it.
     */
    private val adapter: TimelineAdapter by lazyNoSync {
        TimelineAdapter(postViewModel, this, this, this, createAdsType())
    }
    /**
     * Assigned in onViewCreated and launched from handlePostNavigation on ShowPost; its result
     * either updates or removes the row at the returned position.
     */
    private lateinit var postDetailReturn: ActivityResultLauncher<PostDetailActivity.PostDetailArgs>
    /**
     * Assigned in onViewCreated and launched on OwnerDetailEvent; a returned id resets paging and
     * is passed to vm.onCompetitionChanged.
     */
    private lateinit var purchasePostReturn: ActivityResultLauncher<WebViewActivity.PostInput>
    /**
     * Set in onAttach from the host context and cleared in onDetach, so every use is a safe call
     * that does nothing while detached.
     */
    private var listener: TimelineListener? = null
    /**
     * Created by setupBroadcastReceivers only for feeds other than COMPETITION_VIDEOS; while null,
     * onResume and onStop skip it.
     */
    private var newPostReceiver: BroadcastReceiver? = null
    private var editPostReceiver: BroadcastReceiver? = null
    /**
     * Assigned in setupRecyclerView; reset before every refresh, filter change and purchase
     * result, so the endless scroll counts pages from the start again.
     */
    private lateinit var infiniteScrollListener: LinearEndlessScrollListener

    /**
     * Defaults used until onCreate copies the values from the arguments; all of them are passed to
     * vm.setupTimeline in onActivityCreated.
     */
    private var userId = -1
    private var competitionId = -1L
    private var joinedToCompetition = false
    private var sportEvent: SportEventPresentation? = null
    /**
     * onCreate stores -1 here when no fixed_post_id was put, so after onCreate it stays null only
     * if the fragment had no arguments at all.
     */
    private var fixedPostId: Long? = null

    /**
     * Assigned only in onCreate, and only when arguments exist; every factory in the companion
     * sets them. createAdsType, the analytics section lookups, the no-content view and
     * onTabReselected read it afterwards.
     */
    lateinit var timelineType: FeedSource

    /**
     * The raw TIMELINE_TYPE string: "" when the key is missing, null when there are no arguments.
     */
    val timelineTypeArg: String?
        get() = arguments?.getString("TIMELINE_TYPE", "")
    /**
     * The property already compiles to a JVM getter named getTimelineTypeArg, so this function
     * needs a different JVM name to avoid a declaration clash.
     */
    @JvmName("timelineTypeArgOf")
    fun getTimelineTypeArg() = timelineTypeArg

    /**
     * The listener is dropped before super.onDetach, so callbacks arriving during teardown no
     * longer reach the old host.
     */
    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    /**
     * Media in on-screen post holders is released and the host's swipe refresh is turned off
     * before the fragment loses focus.
     */
    override fun onPause() {
        pauseVisibleItems()
        listener?.setSwipeRefreshEnabled(false)
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so permission changes made in other screens are picked up on
        // return.
        vm.refreshPermissions()
    }

    /**
     * Each receiver is unregistered before it is registered again. LocalBroadcastManager keeps one
     * record per registration, so registering twice would deliver each broadcast twice, and
     * unregistering a receiver that is not registered has no effect.
     */
    override fun onResume() {
        super.onResume()
        context?.let { context ->
            newPostReceiver?.let {
                unregisterReceiver(context, it)
                LocalBroadcastManager.getInstance(context)
                    .registerReceiver(it, IntentFilter("com.raltalor.android.NEW_POST"))
            }
            editPostReceiver?.let {
                unregisterReceiver(context, it)
                LocalBroadcastManager.getInstance(context)
                    .registerReceiver(it, IntentFilter("com.raltalor.android.EDIT_POST"))
            }
        }
    }

    /**
     * Pairs with onResume: broadcasts sent while the fragment is stopped are not received, and the
     * receivers are registered again on the next resume.
     */
    override fun onStop() {
        context?.let { context ->
            newPostReceiver?.let { unregisterReceiver(context, it) }
            editPostReceiver?.let { unregisterReceiver(context, it) }
        }
        super.onStop()
    }

    /**
     * Whole-feed results: Idle shows the loading/disconnected layout, a ValueState replaces the
     * list with its posts, and a WrappedState shows the error container.
     */
    private fun handleTimelineResponse(responseForward: Response) {
        when (responseForward) {
            Idle -> showDisconnectedState()
            is ValueState<*> -> showPosts(responseForward.value as List<PostPresentation>)
            is WrappedState -> showErrorState(responseForward.cause)
        }
    }

    /**
     * Idle shows the loading layout; a loaded user goes to onUserBasicLoaded, which enables the
     * adapter and starts the first timeline refresh.
     */
    private fun handleUserLoggedState(responseForward: Response) {
        when (responseForward) {
            Idle -> showLoadingState()
            is ValueState<*> -> onUserBasicLoaded(responseForward.value as UserBasicPresentation)
        }
    }

    /**
     * Fed by getCanEditPost; a null value disables the host's swipe refresh.
     */
    private fun handleLoadingState(refreshing: Boolean?) {
        listener?.setSwipeRefreshEnabled(refreshing ?: false)
    }

    /**
     * Each post-option result carries a ViewEffect for one kind of change: SuccessResponseState is
     * the public/private lock, ErrorResponseState is comments, FailureResponseState is price, and
     * PostLoadedState hands the post to vm.setFixedPost.
     */
    private fun handlePostAction(option: ResponseState) {
        when (option) {
            is SuccessResponseState -> handlePostLocked(option.response)
            is ErrorResponseState -> handleCommentsEnabled(option.response)
            is FailureResponseState -> handlePriceUpdate(option.response)
            is PostLoadedState -> vm.setFixedPost(option.post, option.isRefreshing)
        }
    }

    /**
     * Both effect kinds give a flag and an adapter position (count or code); only a holder that is
     * currently laid out is updated.
     */
    private fun handlePostLocked(response: ViewEffect) {
        when (response) {
            is PagedValueEffect<*> -> setPostLocked(response.value as Boolean, response.count)
            is OptionalErrorResult<*> -> setPostLocked(response.data as Boolean, response.code)
        }
    }

    /**
     * The holder at code is updated with the returned flag before any error handling. A Blank
     * error then opens a dialog whose neutral button leads to comment management; any other error
     * is only logged.
     */
    private fun handleCommentsEnabled(response: ViewEffect) {
        when (response) {
            is PagedValueEffect<*> -> setCommentsEnabled(response.value as Boolean, response.count)
            is OptionalErrorResult<*> -> {
                // data is cast to Boolean unchecked; a non-Boolean payload throws here.
                setCommentsEnabled(response.data as Boolean, response.code)
                val error = response.error
                if (error != null) {
                    when (error) {
                        is Blank -> activity?.let { activity ->
                            MaterialDialog.Builder(activity)
                                .title(R.string.enable_comments)
                                .content(R.string.global_comments_disabled)
                                .positiveText(R.string.accept)
                                .neutralText(R.string.settings)
                                .onNeutral(
                                    CommentsManagementClickListener(
                                        activity
                                    )
                                ).run {
                                    showMDialog(activity,
                                        this.build())
                                }
                        }
                        else -> Log.e("TimelineFragment", "Enable comments fail")
                    }
                }
            }
        }
    }

    /**
     * A PagedValueEffect clears the price on the holder at count (null price); an
     * OptionalErrorResult sets the returned PricePresentation on the holder at code.
     */
    private fun handlePriceUpdate(response: ViewEffect) {
        when (response) {
            is PagedValueEffect<*> -> updatePostPrice(response.count)
            is OptionalErrorResult<*> -> updatePostPrice(response.code, response.data as PricePresentation)
        }
    }

    /**
     * A PagedValueState removes the row at count. A PagedItemsState or ErrorResult puts the
     * carried post back at its index and tells the user: a Deselect error gets the
     * already-has-purchases dialog, and anything else gets the generic snackbar.
     */
    private fun handleDeletePostState(response: ResponseForward) {
        when (response) {
            is PagedValueState<*> -> adapter.removeItemAt(response.count)
            is PagedItemsState<*> -> {
                adapter.insertItemAt(response.value as PostPresentation, response.count)
                view?.let { it.showSnackBar(R.string.msg_error_generic) {} }
            }
            is ErrorResult<*> -> {
                adapter.insertItemAt(response.data as PostPresentation, response.code)
                if (response.responseError is Deselect) {
                    activity?.let { activity ->
                        MaterialDialog.Builder(activity)
                            .content(R.string.msg_error_post_already_have_purchases)
                            .positiveText(R.string.accept)
                            .run {
                                showMDialog(activity,
                                    this.build())
                            }
                    }
                } else {
                    view?.let { it.showSnackBar(R.string.msg_error_generic) {} }
                }
            }
        }
    }

    /**
     * Fed by trackEvents; both kinds set the saved flag on the visible holder at count, and the
     * payload must be a Boolean.
     */
    private fun handleTrackState(responseForward: ResponseForward) {
        when (responseForward) {
            is PagedValueState<*> -> setPostTracked(responseForward.value as Boolean, responseForward.count)
            is PagedItemsState<*> -> {
                setPostTracked(responseForward.value as Boolean, responseForward.count)
            }
        }
    }

    /**
     * Fed by untrackEvents and handled the same way as handleTrackState, through setPostTracked.
     */
    private fun handleSaveState(responseForward: ResponseForward) {
        when (responseForward) {
            is PagedValueState<*> -> setPostTracked(responseForward.value as Boolean, responseForward.count)
            is PagedItemsState<*> -> {
                setPostTracked(responseForward.value as Boolean, responseForward.count)
            }
        }
    }

    /**
     * Appends the next page fetched by vm.loadNextPage to the end of the adapter; other Response
     * kinds change nothing.
     */
    private fun handleTimelineLoad(responseForward: Response) {
        when (responseForward) {
            is ValueState<*> -> adapter.appendItems(responseForward.value as List<PostPresentation>)
        }
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so only a
     * visible post gets the new status; a non-Status payload is skipped through the safe cast. A
     * PagedItemsState also shows the generic error snackbar.
     */
    private fun handleTipStatus(responseForward: ResponseForward) {
        fun updateTipStatus(status: TipPresentation.Status?, position: Int) {
            status?.let {
                (binding.recyclerTimeline.findViewHolderForAdapterPosition(position) as? PostViewHolder)
                    ?.setTipStatus(it)
            }
        }

        when (responseForward) {
            is PagedValueState<*> -> {
                updateTipStatus(responseForward.value as? TipPresentation.Status, responseForward.count)
            }
            is PagedItemsState<*> -> {
                updateTipStatus(responseForward.value as? TipPresentation.Status, responseForward.count)
                view?.let { it.showSnackBar(R.string.msg_error_generic) {} }
            }
        }
    }

    /**
     * A PagedValueState updates the option with enabled = true. A PagedItemsState updates it with
     * enabled = false and shows the generic error snackbar. Rows that are off-screen or not posts
     * are skipped.
     */
    private fun handleCheckPollOption(responseForward: ResponseForward) {
        fun updatePollOption(option: PollOptionPresentation?, position: Int, enabled: Boolean) {
            option?.let {
                (binding.recyclerTimeline.findViewHolderForAdapterPosition(position) as? PostViewHolder)
                    ?.updatePollOption(it, enabled)
            }
        }

        when (responseForward) {
            is PagedValueState<*> -> {
                updatePollOption(responseForward.value as? PollOptionPresentation, responseForward.count, true)
            }
            is PagedItemsState<*> -> {
                updatePollOption(responseForward.value as? PollOptionPresentation, responseForward.count, false)
                view?.let { it.showSnackBar(R.string.msg_error_generic) {} }
            }
        }
    }

    /**
     * A null config hides all three bars. Otherwise the flags are checked in order isTimeline,
     * isSportEvent, isCompetition, so the first true one wins. Example: isSportEvent with
     * showSportEventFilters false hides filterBarTimeline entirely. When no flag is set, the whole
     * timeline bar is hidden.
     */
    private fun handleShowFilterOptions(showConfig: TimelineViewState?) {
        binding.run {
            when (showConfig) {
                null -> {
                    gone(this.filterBarTimeline)
                    gone(this.filterBarSportEvents)
                    gone(this.filterBarTimelineCompetition)
                }
                else -> {
                    if (showConfig.isTimeline) {
                        visible(this.filterBarTimeline)
                        gone(this.filterBarSportEvents)
                        visible(this.filterBarTimelineNormal)
                        makeVisible(this.filterExplorePosts, showConfig.showExplore)
                    } else if (showConfig.isSportEvent) {
                        gone(this.filterBarTimelineNormal)
                        if (showConfig.showSportEventFilters) {
                            visible(this.filterBarTimeline)
                            visible(this.filterBarSportEvents)
                        } else {
                            gone(this.filterBarTimeline)
                        }
                    } else if (showConfig.isCompetition) {
                        visible(this.filterBarTimeline)
                        gone(this.filterBarTimelineNormal)
                        gone(this.filterBarSportEvents)
                        visible(this.filterBarTimelineCompetition)
                    } else {
                        gone(this.filterBarTimeline)
                    }
                }
            }
        }
    }

    /**
     * PagedItemsState removes the slide row. A ViewResult fills the slide where it stands now; one
     * without a position is ignored.
     */
    private fun handleTimelineUsersSlide(responseForward: ResponseForward) {
        when (responseForward) {
            is PagedItemsState<*> -> adapter.removeItemAt(responseForward.count)
            is ViewResult<*> -> {
                responseForward.code?.let { position ->
                    val slide = responseForward.data as TimelineUsersSlidePresentation
                    // The position reported with the result is passed through
                    // adapter.slidePosition together with the slide type, and the slide is written
                    // at the index that returns.
                    adapter.setItemAt(slide, adapter.slidePosition(slide.slideType, position))
                }
            }
        }
    }

    /**
     * A PagedItemsState removes the lives row at count. A ViewResult writes the lives data at its
     * code, used as an adapter index directly with no slide lookup. A missing code does nothing.
     */
    private fun handleLives(responseForward: ResponseForward) {
        when(responseForward) {
            is PagedItemsState<*> -> adapter.removeItemAt(responseForward.count)
            is ViewResult<*> -> {
                responseForward.code?.let { position ->
                    adapter.setItemAt(responseForward.data as LivesPresentation, position)
                }
            }
        }
    }

    /**
     * The tips list is wrapped in a RecommendedTipsPresentation and written at the reported
     * position. A missing position, or data that is not a List, leaves the adapter untouched.
     */
    private fun handleRecommendedTips(response: ResponseForward) {
        when(response) {
            is ViewResult<*> -> {
                response.code?.let { position ->
                    val presentation = response.data as? List<PostPresentation> ?: return@let
                    adapter.setItemAt(RecommendedTipsPresentation(presentation), position)
                }
            }
        }
    }

    /**
     * Maps post error/analytics events to click labels under the feed's analytics section. Nothing
     * is logged while analytics is null. BetDetails is logged through the context instead, so it
     * needs only an attached fragment.
     */
    private fun handleAnalytics(events: AnalyticsEvents) {
        when (events) {
            NoConnection -> {
                analytics?.let {
                    logClick(it, getAnalyticsSection(timelineType), "share_post")
                }
            }
            is Offline -> {
                analytics?.let {
                    logClick(it, getAnalyticsSection(timelineType), "track_post")
                }
            }
            is BookieFormCommand -> {
                analytics?.let {
                    logClickUsarPronostico(it, getAnalyticsSection(timelineType), events.bookieName, events.userId, events.username)
                }
            }
            CommentsEvent -> {
                analytics?.let {
                    logClick(it, getAnalyticsSection(timelineType), "comments_post")
                }
            }
            is BetDetails -> {
                context?.let {
                    logTipInteraction(it, events.bookie, events.sport, events.market, events.competition,
                        events.stake, getAnalyticsSection(timelineType))
                }
            }
        }
    }

    /**
     * Timeline-level navigation: UserNameEvent opens the profile and then logs it,
     * UserSelectedEvent logs and then opens the channel. Nothing happens while there is no
     * activity.
     */
    private fun handleTimelineNavigation(navigator: Navigator) {
        when (navigator) {
            is UserNameEvent -> {
                activity?.let {
                    ProfileActivity.launchProfileActivity(
                        it,
                        navigator.userId
                    )
                    analytics?.let { it2 -> it2.logClickSeeProfile(getAnalyticsSection(timelineType), navigator.userId, navigator.userName) }
                }
            }
            is UserSelectedEvent -> {
                activity?.let {
                    analytics?.let { it2 -> it2.clickViewMyChannel(getAnalyticsSection(timelineType), navigator.userName, navigator.userId) }
                    DummyActivity.startChannel(it, navigator.userId)
                }
            }
        }
    }

    /**
     * Routes post-level events. UserNameEvent and PostPosition go back to the view models instead
     * of opening a screen here. ShowPost and OwnerDetailEvent launch through the result launchers,
     * whose results are handled in onViewCreated. Every other event opens a screen, a share
     * intent, a dialog or the options sheet directly.
     */
    private fun handlePostNavigation(navigator: Navigator) {
        when (navigator) {
            is UserNameEvent -> vm.onUserSelected(navigator.userId, navigator.userName)
            is PostPosition -> postViewModel.showPostDetail(navigator.post, navigator.position)
            is OwnerIdEvent -> {
                activity?.let {
                    analytics?.let { it2 -> logPurchaseSubscription(it2, getAnalyticsSection(timelineType), navigator.ownerId, navigator.ownerName) }
                    WebViewActivity.openProfile(it, navigator.ownerId, navigator.ownerName)
                }
            }
            is OwnerDetailEvent -> {
                analytics?.let { it2 -> logPurchasePost(it2, getAnalyticsSection(timelineType), navigator.index, navigator.ownerName) }
                // The post-purchase page gets the post index and timestamp; the id it returns
                // resets paging and goes to vm.onCompetitionChanged.
                purchasePostReturn.launch(
                    WebViewActivity.PostInput(
                        navigator.index,
                        navigator.timestamp
                    ),
                    requireContext().getActivityOptionsAnimateStart(),
                )
            }
            is OpenUriEvent -> {
                activity?.startActivity(Intent(Intent.ACTION_VIEW, navigator.uri))
            }
            is TextAction -> {
                navigator.text?.let { text ->
                    activity?.let {
                        WebViewActivity.openUrl(it, text, it.resources.getString(R.string.raltalor))
                    }
                }
            }
            is ShowPost -> {
                // Post detail gets the post, its adapter position and the highlight flag, so the
                // result can address the same row.
                postDetailReturn.launch(
                    PostDetailActivity.PostDetailArgs(navigator.post, navigator.position, navigator.highlighted),
                    requireContext().getActivityOptionsAnimateStart(),
                )
            }
            is OpenUrl -> startActivity(getIntentToShareIt(navigator.url, resources.getString(R.string.title_share_text)))
            is OpenUrlEvent -> activity?.let {
                FullScreenActivity.startWithImage(it, navigator.url)
            }
            is VideoEvent -> activity?.let {
                FullScreenActivity.startWithVideo(it, navigator.video, navigator.position)
            }
            is CompetitionSelected -> activity?.let {
                CompetitionDetailActivity.launchCompetitionDetailActivity(it, navigator.itemId)
            }
            is ShowOptions -> showPostOptions(
                navigator.options
            )
            is TimestampedCountAction -> showTipStatusDialog(
                navigator.timestamp,
                navigator.count
            )
        }
    }

    /**
     * Offers every TipPresentation.Status except PENDING and DELETED, in enum order, with nothing
     * preselected (-1). The listener gets the same filtered list, so a chosen index maps back to
     * the status shown at that index.
     */
    private fun showTipStatusDialog(tipId: Long, position: Int) {
        activity?.let { activity ->
            val options = TipPresentation.Status.values().toMutableList().run {
                remove(TipPresentation.Status.PENDING)
                remove(TipPresentation.Status.DELETED)
                this
            }
            MaterialDialog.Builder(activity)
                .title(activity.resources.getString(R.string.validate_tip))
                .items(options.map { it.getStringStatus(activity) })
                .positiveText(activity.resources.getString(R.string.accept))
                .negativeText(activity.resources.getString(R.string.cancel))
                .itemsCallbackSingleChoice(-1, TipStatusItemClickListener(activity, options, this, tipId, position))
                .run {
                    showMDialog(activity,
                        this.build())
                }
        }
    }

    /**
     * The host activity is cast to AppCompatActivity and passed to the sheet only as a
     * WeakReference. Each sheet action goes to postViewModel with the post and its position,
     * except edit, which goes to the host listener, and delete and delete price, which ask for
     * confirmation first.
     */
    private fun showPostOptions(state: PostState) {
        val activity = activity as AppCompatActivity
        val reference = WeakReference(activity)
        // The sheet title is a formatted string with the post owner's user name.
        val string = resources.getString(R.string.bottom_sheet_timeline_title, state.userName)
        val actionListener = object : PostActionsSheet.PostActionListener {
            override fun onDisableComments(post: PostPresentation, position: Int) {
                postViewModel.toggleComments(post, position, false)
            }

            override fun onEdit(post: PostPresentation, position: Int) {
                listener?.onPostClick(post, position)
            }

            override fun onPinToTop(post: PostPresentation, position: Int) {
                postViewModel.pinPost(post, position)
            }

            override fun onMakePublic(post: PostPresentation, position: Int) {
                postViewModel.setPostPublic(post, position, true)
            }

            override fun onUnpin(post: PostPresentation, position: Int) {
                postViewModel.unpinPost(post, position)
            }

            override fun onEnableComments(post: PostPresentation, position: Int) {
                postViewModel.toggleComments(post, position, true)
            }

            override fun onMakePrivate(post: PostPresentation, position: Int) {
                postViewModel.setPostPublic(post, position, false)
            }

            override fun onDelete(post: PostPresentation, position: Int) {
                confirmDeletePost(post, position)
            }

            override fun onDeletePrice(post: PostPresentation, position: Int) {
                confirmDeletePrice(post, position)
            }

            override fun onReport(post: PostPresentation, position: Int) {
                // Qualified with this@TimelineFragment because inside the anonymous listener a
                // bare activity would not refer to the fragment's.
                this@TimelineFragment.activity?.let {
                    ReportPostActivity.start(
                        it,
                        post.id,
                        post.owner.username
                    )
                }
            }

        }
        PostActionsSheet(reference, state, string, actionListener).show()
    }

    /**
     * The post is deleted only after the user confirms. The outcome returns through
     * deletePostEvents to handleDeletePostState.
     */
    private fun confirmDeletePost(post: PostPresentation, position: Int) {
        activity?.let { activity ->
            MaterialDialog.Builder(activity)
                .content(R.string.delete_post_confirmation)
                .positiveText(R.string.accept)
                .negativeText(R.string.cancel)
                .onPositive { _, _ ->
                    postViewModel.confirmDeletePost(
                        post,
                        position
                    )
                }
                .run {
                    showMDialog(activity,
                        this.build())
                }
        }
    }

    /**
     * The price is changed only after the user confirms; the call passes no new price.
     */
    private fun confirmDeletePrice(post: PostPresentation, position: Int) {
        activity?.let { activity ->
            MaterialDialog.Builder(activity)
                .content(R.string.delete_price_confirmation)
                .positiveText(R.string.accept)
                .negativeText(R.string.cancel)
                .onPositive { _, _ ->
                    postViewModel.changePostPrice(
                        post,
                        position
                    )
                }
                .run {
                    showMDialog(activity,
                        this.build())
                }
        }
    }

    /**
     * Walks the adapter positions from the first visible item over childCount rows. Example: first
     * visible 3 and 4 children cover positions 3 to 6. With an empty list the first position is -1
     * and childCount is 0, so the loop does not run. Holders that are not posts are skipped.
     */
    private fun pauseVisibleItems() {
        val layoutManager = binding.recyclerTimeline.layoutManager as LinearLayoutManager
        val start = layoutManager.findFirstVisibleItemPosition()
        val end = start + layoutManager.childCount
        for (i in start until end) {
            (binding.recyclerTimeline.findViewHolderForAdapterPosition(i) as? PostViewHolder)
                ?.releaseMedia()
        }
    }

    /**
     * Shared by onResume and onStop; unregistering a receiver LocalBroadcastManager does not hold
     * does nothing.
     */
    private fun unregisterReceiver(context: Context, receiver: BroadcastReceiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }

    /**
     * Only rebinds the visible holder; the adapter's stored item at that position is not replaced
     * here.
     */
    private fun updatePostAt(post: PostPresentation, position: Int) {
        binding.recyclerTimeline
            .findViewHolderForAdapterPosition(position)?.let {
                (it as? PostViewHolder)?.updatePost(post)
            }
    }

    /**
     * The flag is handed to setCommentsDisabled as received, without inverting it.
     */
    private fun setCommentsEnabled(enable: Boolean, adapterPosition: Int) {
        binding.recyclerTimeline.findViewHolderForAdapterPosition(adapterPosition)?.let {
            if (it is PostViewHolder) {
                it.setCommentsDisabled(enable)
            }
        }
    }

    private fun updatePostPrice(adapterPosition: Int, price: PricePresentation? = null) {
        binding.recyclerTimeline.findViewHolderForAdapterPosition(adapterPosition)?.let {
            if (it is PostViewHolder) {
                it.setPrice(price)
            }
        }
    }

    /**
     * Swipe refresh is enabled only when both the scroll listener asks for it and getCanEditPost
     * currently holds true; a null value counts as false. Example: wantEnable true but canEditPost
     * false gives false.
     */
    private fun setSwipeEnabled(wantEnable: Boolean) {
        listener?.setSwipeRefreshEnabled((vm.getCanEditPost().value ?: false) && wantEnable)
    }

    private fun setPostLocked(enable: Boolean, adapterPosition: Int) {
        binding.recyclerTimeline.findViewHolderForAdapterPosition(adapterPosition)?.let {
            if (it is PostViewHolder) {
                it.setPublic(enable)
            }
        }
    }

    private fun setPostTracked(tracked: Boolean, adapterPosition: Int) {
        binding.recyclerTimeline.findViewHolderForAdapterPosition(adapterPosition)?.let {
            if (it is PostViewHolder) {
                it.setSaved(tracked)
            }
        }
    }

    /**
     * The endless-scroll listener calls vm.loadNextPage when more items are needed, and reports
     * whether swipe refresh may be enabled, which goes through setSwipeEnabled.
     */
    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(context)
        infiniteScrollListener = LinearEndlessScrollListener(
            linearLayoutManager,
            { vm.loadNextPage() }, {
                setSwipeEnabled(
                    it
                )
            }
        )
        binding.recyclerTimeline.run {
            addOnScrollListener(infiniteScrollListener)
            layoutManager = linearLayoutManager
            adapter = this@TimelineFragment.adapter
        }
    }

    /**
     * Paging is reset before the refresh, so the next page after the new first page is counted
     * from the start.
     */
    private fun setupSwipeRefresh() {
        binding.timelineRefresh.run {
            setInterceptSensitivity(true, 500)
            setOnRefreshListener {
                infiniteScrollListener.resetState()
                vm.refreshTimeline()
            }
        }
    }

    /**
     * Only non-COMPETITION_VIDEOS feeds get receivers. A new post is inserted through the adapter,
     * the list is made visible if another state was showing, the view scrolls to the top, and a
     * review request may follow. An edit needs both the POST and POST_POSITION extras; a missing
     * post or the -1 position fallback is ignored.
     */
    private fun setupBroadcastReceivers() {
        if (timelineType != FeedSource.COMPETITION_VIDEOS) {
            newPostReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (intent.hasExtra("POST")) {
                        adapter.insertPost(intent.getParcelableExtra<PostPresentation>("POST"))
                        if (binding.recyclerTimeline.visibility != View.VISIBLE) {
                            gone(binding.timelineLoading)
                            gone(binding.containerError)
                            gone(binding.noContentView)
                            visible(binding.recyclerTimeline)
                        }
                        binding.recyclerTimeline.scrollToPosition(0)
                        requestReview(context)
                    }
                }
            }
            editPostReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent) {
                    if (intent.hasExtra("POST") && intent.hasExtra("POST_POSITION")) {
                        val post = intent.getParcelableExtra<PostPresentation>("POST")
                        val position = intent.getIntExtra("POST_POSITION", -1)
                        if (post != null && position != -1) {
                            adapter.setItemAt(post, position)
                        }
                    }
                }
            }
        }
    }

    /**
     * Fallback when the in-app review cannot be shown; the custom rating layout is inflated
     * without a parent, and the positive button goes through OpenUrlDialogListener.
     */
    private fun showRatingDialog() {
        activity?.let {
            val builder = MaterialDialog.Builder(it)
                .customView(layoutInflater.inflate(R.layout.dialog_app_rating, null), true)
                .cancelable(true)
                .positiveText(R.string.rate)
                .onPositive(OpenUrlDialogListener(it, this))
                .neutralText(R.string.cancel)
                .onNeutral(DismissDialogListener)
            showMDialog(it, builder.build())
        }
    }

    /**
     * RateHelper decides whether a prompt is due. Only then does Play's review flow start. After a
     * successful request with an attached activity, the flow launches and markDontShowAgain runs
     * when it completes. A failed request or a missing activity falls back to showRatingDialog.
     */
    private fun requestReview(context: Context) {
        RateHelper.promptRateIfDue(context) {
            val manager = ReviewManagerFactory.create(context)
            val tasks = manager.requestReviewFlow()
            tasks.addOnCompleteListener {
                if (tasks.isSuccessful) {
                    val activity = activity
                    if (activity != null) {
                        manager.launchReviewFlow(activity, tasks.result as ReviewInfo)
                            .addOnCompleteListener {
                                RateHelper.markDontShowAgain(context)
                            }
                    } else {
                        showRatingDialog()
                    }
                } else {
                    showRatingDialog()
                }
            }
        }
    }

    /**
     * The pull-to-refresh indicator is stopped and only the error container is shown; the error
     * value itself does not change what is displayed.
     */
    private fun showErrorState(responseError: ViewState) {
        binding.run {
            timelineRefresh.isRefreshing = false
            gone(recyclerTimeline)
            gone(noContentView)
            gone(timelineLoading)
            visible(containerError)
        }
    }

    /**
     * The centre spinner is hidden when the swipe-refresh indicator is already running, so only
     * one progress indicator shows.
     */
    private fun showDisconnectedState() {
        binding.run {
            gone(recyclerTimeline)
            gone(containerError)
            gone(noContentView)
            if (timelineRefresh.isRefreshing) {
                gone(timelineLoading)
            } else {
                visible(timelineLoading)
            }
        }
    }

    /**
     * The adapter is cleared first in both branches. An empty result leaves it empty and shows the
     * no-content view; a non-empty result adds the posts and shows the list.
     */
    private fun showPosts(data: List<PostPresentation>) {
        binding.run {
            timelineRefresh.isRefreshing = false
            adapter.clearItems()
            if (data.isEmpty()) {
                gone(recyclerTimeline)
                gone(timelineLoading)
                gone(containerError)
                visible(noContentView)
            } else {
                gone(timelineLoading)
                gone(containerError)
                gone(noContentView)
                visible(recyclerTimeline)
                adapter.addItems(data)
            }
        }
    }

    private fun showLoadingState() {
        binding.run {
            gone(recyclerTimeline)
            gone(containerError)
            gone(noContentView)
            visible(timelineLoading)
        }
    }

    /**
     * The adapter is enabled from the user's noITUser flag, and then the timeline refresh starts;
     * this is where the first feed load begins after loadUserBasicInfo.
     */
    private fun onUserBasicLoaded(user: UserBasicPresentation) {
        adapter.setEnabled(user.noITUser)
        vm.refreshTimeline()
    }

    override fun onToggle(following: Boolean, userId: Int, adapterPosition: Int) {
    }

    /**
     * A tips row with no content asks for featured tips for its position; the answer is written
     * back by handleRecommendedTips.
     */
    override fun onEmptyStateChanged(adapterPosition: Int) {
        recommendedTipsViewModel.requestFeaturedTips(adapterPosition)
    }

    /**
     * Slide size and the lives minimum come from the timeline view model, as set by
     * configureTimeline (the minimum travels in its slidesInterval).
     */
    override fun onEmptyStream(adapterPosition: Int, user: UserSimplePresentation?) {
        livesViewModel.start(adapterPosition, vm.extraElements.slideSize, vm.slidesInterval, user)
    }

    /**
     * Logs the view-more click and opens the comparator; nothing happens without an activity.
     */
    override fun onMoreClick() {
        activity?.let {
            analytics?.let { it2 -> it2.clickSmartOddsViewMorePicks(getAnalyticsSection(timelineType)) }
            ComparatorActivity.launch(it)
        }
    }

    /**
     * Opening the user detail is left to the timeline view model.
     */
    override fun onAvatarClick() {
        vm.openUserDetail()
    }

    /**
     * Scrolls only when the first visible position is above 1; with position 0 or 1 on top,
     * nothing moves.
     */
    fun scrollToTop() {
        val layoutManager = binding.recyclerTimeline.layoutManager as LinearLayoutManager
        if (layoutManager.findFirstVisibleItemPosition() > 1) {
            binding.recyclerTimeline.scrollToPosition(0)
        }
    }

    /** Back on a screen that shows only a timeline: the same as reselecting its tab. */
    fun scrollToTopOrFilter() = onTabReselected()

    /**
     * When the list is scrolled down (first visible above 1) it jumps to the top. Otherwise the
     * host is told to show its top button for every feed except TIMELINE. Example: a PROFILE feed
     * already at the top gets setTopButtonVisible(true).
     */
    fun onTabReselected() {
        val layoutManager = binding.recyclerTimeline.layoutManager as LinearLayoutManager
        if (layoutManager.findFirstVisibleItemPosition() > 1) {
            binding.recyclerTimeline.scrollToPosition(0)
        } else {
            listener?.setTopButtonVisible(timelineType != FeedSource.TIMELINE)
        }
    }

    /**
     * setupTimeline runs first, so the view model knows the feed before anything is observed.
     * Observers are registered before loadRemoteConfig and loadUserBasicInfo, so those calls'
     * results are received. The receivers are created here, before the onResume that registers
     * them. Every observer uses viewLifecycleOwner and ends with the view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        vm.run {
            setupTimeline(
                timelineType,
                userId,
                competitionId,
                joinedToCompetition,
                sportEvent,
                fixedPostId,
                LanguageHelper.getLanguage(requireContext())
            )
            // The same canEditPost value both drives the host's swipe refresh here and gates it in
            // setSwipeEnabled.
            getCanEditPost().observe(viewLifecycleOwner, Observer {
                handleLoadingState(it)
            })
            getUserInfo().observe(viewLifecycleOwner,
                EventObserver(::handleUserLoggedState)
            )
            // Null timeline values are skipped, so a cleared LiveData leaves the current screen
            // unchanged.
            getTimeline().observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    handleTimelineResponse(it)
                }
            }
            )
            getMorePosts().observe(viewLifecycleOwner,
                EventObserver(::handleTimelineLoad)
            )
        }

        postViewModel.run {
            trackEvents.observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    handleTrackState(it)
                }
            }
            )
            untrackEvents.observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    handleSaveState(it)
                }
            }
            )
            postEvents.observe(viewLifecycleOwner,
                EventObserver(::handlePostAction)
            )
            deletePostEvents.observe(viewLifecycleOwner,
                EventObserver(::handleDeletePostState)
            )
        }

        vm.getSlides().observe(viewLifecycleOwner, EventObserver(::handleTimelineUsersSlide))
        postViewModel.tipStatusEvents.observe(viewLifecycleOwner, EventObserver(::handleTipStatus))
        postViewModel.pollEvents.observe(viewLifecycleOwner, EventObserver(::handleCheckPollOption))
        vm.getViewState().observe(viewLifecycleOwner, Observer(::handleShowFilterOptions))
        // Null filter values are skipped; a byte updates the filter chips' active state through
        // selectFilter.
        vm.getFilterSelected().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                selectFilter(it)
            }
        })
        livesViewModel.getResultLiveData().observe(viewLifecycleOwner, EventObserver(::handleLives))
        vm.events.observe(viewLifecycleOwner, EventObserver(::handleTimelineNavigation))

        postViewModel.events.observe(viewLifecycleOwner, EventObserver(::handlePostNavigation))
        postViewModel.errors.observe(viewLifecycleOwner, EventObserver(::handleAnalytics))

        recommendedTipsViewModel.getTipsState().observe(viewLifecycleOwner, EventObserver(::handleRecommendedTips))

        setupBroadcastReceivers()
        loadRemoteConfig()
        vm.loadUserBasicInfo()
    }

    /**
     * Injection runs before super.onAttach. A host that does not implement TimelineListener makes
     * attachment fail with a RuntimeException.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        if (context is TimelineListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnTimelineFragmentListener")
        }
    }

    /**
     * Without arguments all fields keep their defaults and timelineType is left unassigned. A
     * TIMELINE_TYPE that is not a FeedSource name makes valueOf throw IllegalArgumentException; a
     * missing key falls back to TIMELINE.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = this.arguments
        if (arguments != null) {
            val typeName = arguments.getString("TIMELINE_TYPE", FeedSource.TIMELINE.name)
            timelineType = FeedSource.valueOf(typeName)
            userId = arguments.getInt("user_id", -1)
            competitionId = arguments.getLong("competition_id", -1L)
            joinedToCompetition = arguments.getBoolean("joined_to_competition")
            sportEvent = arguments.getParcelable("sport_event")
            fixedPostId = arguments.getLong("fixed_post_id", -1L)
        }
    }

    /**
     * Each value is read from Firebase Remote Config under a key held in string resources, and
     * numbers are narrowed to Int with toInt. The values go to vm.configureTimeline in its
     * parameter order. The cycle strings are parsed by the extension functions first, and the post
     * edition time goes to postViewModel.setPageSize.
     */
    private fun loadRemoteConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val slidesInterval =
            remoteConfig.getLong(resources.getString(R.string.remote_slide_interval)).toInt()
        val adsInterval =
            remoteConfig.getLong(resources.getString(R.string.remote_ads_interval)).toInt()
        val slideSize =
            remoteConfig.getLong(resources.getString(R.string.remote_slide_size)).toInt()
        val slideCycle = remoteConfig.getString(resources.getString(R.string.remote_slide_cycle))
        val adsCycle = remoteConfig.getString(resources.getString(R.string.remote_ads_cycle))
        val slidesStartIndex = remoteConfig.getLong(resources.getString(R.string.remote_slide_start_index)).toInt()
        val adsStartIndex = remoteConfig.getLong(resources.getString(R.string.remote_ads_start_index)).toInt()
        val postUpdateTime = remoteConfig.getLong(resources.getString(R.string.remote_post_edition_time)).toInt()
        val livesMinToShow = remoteConfig.getLong(resources.getString(R.string.remote_min_lives_to_show)).toInt()
        val slideLivesShow = remoteConfig.getBoolean(resources.getString(R.string.remote_lives_slide_show))
        val showRecommendedTips = remoteConfig.getBoolean(resources.getString(R.string.remote_enable_recommended_tips))

        // The adapter's maximum slide height comes from the remote_buy_tip_offset value.
        adapter.setMaxSlideHeight(
            remoteConfig.getLong(getString(R.string.remote_buy_tip_offset)).toInt())

        vm.configureTimeline(
            slidesInterval,
            slideCycle.parseRemoteSlideCycleToSlideCycle(),
            slideSize,
            slidesStartIndex,
            livesMinToShow,
            slideLivesShow,
            adsCycle.parseRemoteAdsCycleToAdsCycle(),
            adsStartIndex,
            adsInterval,
            showRecommendedTips
        )
        postViewModel.setPageSize(postUpdateTime)
    }

    /**
     * setupRecyclerView runs first because it creates infiniteScrollListener and first touches the
     * adapter. The swipe-refresh, purchase and filter handlers all reset that listener. Both
     * result launchers are assigned here, and each filter click subscription is added to the
     * fragment's disposables.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each filter item resets paging and applies its filter on a throttled click
        fun WidgetFilterBarItem.subscribeToFilter(filter: Byte) =
            clicks().throttleClicks()
                .subscribe {
                    infiniteScrollListener.resetState()
                    vm.applyFilter(filter)
                }

        setupRecyclerView()
        setupSwipeRefresh()
        // A result counts only when it has post_position, and the position defaults to 0 when
        // read. A null post removes that row; otherwise only the visible holder is rebound with
        // the returned post.
        postDetailReturn =
            registerForActivityResult(PostDetailActivity.PostDetailContract()) { intent ->
                intent?.let {
                    if (it.hasExtra("post_position")) {
                        val post = it.getParcelableExtra<PostPresentation?>("post")
                        val position = it.getIntExtra("post_position", 0)
                        if (post == null) {
                            adapter.removeItemAt(position)
                        } else {
                            updatePostAt(post, position)
                        }
                    }
                }
            }
        // A returned id restarts paging and hands the id to vm.onCompetitionChanged; a null result
        // does nothing.
        purchasePostReturn =
            registerForActivityResult(WebViewActivity.PostIdResultContract()) { id ->
                id?.let { postId ->
                    infiniteScrollListener.resetState()
                    vm.onCompetitionChanged(postId)
                }
            }
        binding.run {
            noContentView.setType(timelineType)
            noContentView.setActionListener {
                listener?.onNoContentAction()
            }
            noContentView.setSearchListener {
                activity?.let { SearchActivity.launch(it) }
            }
            // Retry reuses setupViews, which resets paging and refreshes the timeline.
            containerError.setRetryListener {
                setupViews()
            }
            // The bytes sent to vm.applyFilter are the same codes selectFilter switches on: 0 to 3
            // for the normal bar, 4 and 5 for the competition bar, 6 and 7 for the sport-event
            // bar.
            addDisposable(filterAllPosts.subscribeToFilter(0))
            addDisposable(filterFreePosts.subscribeToFilter(1))
            addDisposable(filterPremiumPosts.subscribeToFilter(2))
            addDisposable(filterExplorePosts.subscribeToFilter(3))
            addDisposable(filterCompetitionMyTips.subscribeToFilter(5))
            addDisposable(filterCompetitionAll.subscribeToFilter(4))
            addDisposable(filterSEAll.subscribeToFilter(6))
            addDisposable(filterSEFollowed.subscribeToFilter(7))
        }
    }

    /**
     * Codes 0 to 3 form one group where exactly one chip is active, 4 and 5 are the competition
     * pair, and 6 and 7 the sport-event pair. Other values change nothing. Example: 2 turns free,
     * all and explore off and premium on, and leaves the other pairs untouched.
     */
    private fun selectFilter(filterType: Byte) {
        binding.run {
            when (filterType.toInt()) {
                0 -> {
                    filterFreePosts.setActive(false)
                    filterPremiumPosts.setActive(false)
                    filterExplorePosts.setActive(false)
                    filterAllPosts.setActive(true)
                }
                1 -> {
                    filterPremiumPosts.setActive(false)
                    filterAllPosts.setActive(false)
                    filterExplorePosts.setActive(false)
                    filterFreePosts.setActive(true)
                }
                2 -> {
                    filterFreePosts.setActive(false)
                    filterAllPosts.setActive(false)
                    filterExplorePosts.setActive(false)
                    filterPremiumPosts.setActive(true)
                }
                3 -> {
                    filterFreePosts.setActive(false)
                    filterAllPosts.setActive(false)
                    filterPremiumPosts.setActive(false)
                    filterExplorePosts.setActive(true)
                }
                4 -> {
                    filterCompetitionMyTips.setActive(false)
                    filterCompetitionAll.setActive(true)
                }
                5 -> {
                    filterCompetitionAll.setActive(false)
                    filterCompetitionMyTips.setActive(true)
                }
                6 -> {
                    filterSEFollowed.setActive(false)
                    filterSEAll.setActive(true)
                }
                7 -> {
                    filterSEAll.setActive(false)
                    filterSEFollowed.setActive(true)
                }
            }
        }
    }

    /**
     * Host contract: the fragment asks the host to show the top button, handle the no-content
     * action, open a post for editing and toggle swipe refresh.
     */
    interface TimelineListener {
        fun setTopButtonVisible(visible: Boolean)
        fun onNoContentAction()
        fun onPostClick(post: PostPresentation, position: Int)
        fun setSwipeRefreshEnabled(enabled: Boolean)
    }

    companion object {

        /**
         * Every argument key read in onCreate is written here; sport_event and fixed_post_id are
         * put only when non-null, and the numeric ids default to -1.
         */
        private fun newInstance(
            type: FeedSource,
            userId: Int = -1,
            competitionId: Long = -1L,
            joined: Boolean = false,
            sportEvent: SportEventPresentation? = null,
            fixedPostId: Long? = null
        ): TimelineFragment {
            return TimelineFragment().apply {
                arguments = Bundle().apply {
                    putString("TIMELINE_TYPE", type.name)
                    putInt("user_id", userId)
                    putLong("competition_id", competitionId)
                    putBoolean("joined_to_competition", joined)
                    sportEvent?.let { putParcelable("sport_event", it) }
                    fixedPostId?.let { putLong("fixed_post_id", it) }
                }
            }
        }

        /**
         * The main feed: no user, competition or sport event.
         */
        fun newTimelineInstance(): TimelineFragment = newInstance(FeedSource.TIMELINE)

        /**
         * A user's feed; fixedPostId is optional and passed on only when non-null.
         */
        fun newProfileInstance(userId: Int, fixedPostId: Long?): TimelineFragment {
            return newInstance(FeedSource.PROFILE, userId = userId, fixedPostId = fixedPostId)
        }

        fun newSavedInstance(): TimelineFragment = newInstance(FeedSource.SAVED)

        /**
         * A feed for one sport event, carried as a parcelable argument.
         */
        fun newSportEventInstance(sportEvent: SportEventPresentation): TimelineFragment {
            return newInstance(FeedSource.SPORT_EVENT, sportEvent = sportEvent)
        }

        /**
         * Competition tips with the joined flag; the competition id also becomes createAdsType's
         * input if the type changes to videos.
         */
        fun newCompetitionTipsInstance(competitionId: Long, joined: Boolean): TimelineFragment {
            return newInstance(
                FeedSource.COMPETITION_TIPS,
                competitionId = competitionId,
                joined = joined
            )
        }

        /**
         * The only feed type that gets no post broadcast receivers and uses SDCompetitions ads.
         */
        fun newCompetitionVideosInstance(competitionId: Long): TimelineFragment {
            return newInstance(
                FeedSource.COMPETITION_VIDEOS,
                competitionId = competitionId
            )
        }

        /**
         * Subscribed feed; createAdsType gives it no ad descriptor.
         */
        fun newSubscribedInstance(): TimelineFragment {
            return newInstance(FeedSource.SUBSCRIBED)
        }

    }

    /**
     * Each slide type loads its own slide for the position that reported empty; the result comes
     * back through getSlides to handleTimelineUsersSlide. Types other than 0 to 5 and 8 are
     * ignored.
     */
    override fun onEmpty(slideType: Int, adapterPosition: Int) {
        when(slideType) {
            0 -> {
                vm.loadVerifiedUsersSlide(adapterPosition)
            }
            1 -> {
                vm.loadSearchSlideOne(adapterPosition)
            }
            2 -> {
                vm.loadSearchSlideTwo(adapterPosition)
            }
            3 -> {
                vm.loadSearchSlideThree(adapterPosition)
            }
            4 -> {
                vm.loadSearchSlideFour(adapterPosition)
            }
            5 -> {
                vm.loadPopularUsersSlide(adapterPosition)
            }
            8 -> {
                vm.loadRecommendedUsersSlide(adapterPosition)
            }
        }
    }

    /**
     * The slide type is not used; every remove click opens search.
     */
    override fun onRemoveClick(slideType: Int) {
        activity?.let { SearchActivity.launch(it) }
    }

    /**
     * Logs the event click under the feed's section and opens comparator detail for the event id.
     */
    override fun onEventClick(eventId: Long, eventTitle: String, competitionName: String?) {
        activity?.let {
            analytics?.let { it2 -> it2.clickSmartOddsViewMorePicks(getAnalyticsSection(timelineType), eventTitle, competitionName)}
            ComparatorDetailActivity.launch(
                it,
                eventId
            )
        }
    }

    /**
     * The bookmaker link is built from the book id by ComparatorBaseActivity.buildBookUrl and
     * opened with ACTION_VIEW.
     */
    override fun onOddClick(bookId: Int, bookName: String, eventTitle: String, competitionName: String?) {
        activity?.let {
            analytics?.let { it2 -> it2.clickSmartOddsUsarPronostico(getAnalyticsSection(timelineType), bookName, eventTitle, competitionName) }
            it.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(ComparatorBaseActivity.buildBookUrl(
                    bookId
                ))
                )
            )
        }
    }

    /**
     * Logs the channel view before opening the owner's channel.
     */
    override fun onUserClick(ownerId: Int, ownerName: String) {
        activity?.let { activity ->
            analytics?.let { logViewChannel(it, getAnalyticsSection(timelineType), ownerId, ownerName) }
            DummyActivity.startChannel(
                activity,
                ownerId
            )
        }
    }

    /**
     * User-list taps go through vm.onUserSelected, the same path handlePostNavigation uses for a
     * UserNameEvent.
     */
    override fun onUserClick(user: UserSimplePresentation) {
        vm.onUserSelected(user.id, user.username)
    }

    /**
     * Paging is reset before the refresh so the endless-scroll listener starts again from the
     * first page.
     */
    override fun setupViews() {
        infiniteScrollListener.resetState()
        vm.refreshTimeline()
        Log.d("TimelineFragment", "Refresh Timeline fragment")
    }
}
