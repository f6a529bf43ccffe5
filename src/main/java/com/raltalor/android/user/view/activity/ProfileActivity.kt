/*
 * Shows a user's public profile: a header with cover image, avatar, follower count, sports, stats
 * summary and action buttons, above a pager of timeline and stats tabs. The injected
 * PublicProfileViewModel owns all state: onCreate subscribes to its LiveData streams and, on a
 * fresh start, asks it to load the user id taken from the launching intent. Each stream's handler
 * either swaps the loading, error and content views or restyles one header button. Header clicks
 * are wired in onStart as throttled Rx subscriptions, and most of them call back into the view
 * model, which answers with Navigator events that handleNavigation turns into activity starts. The
 * isMe and isBlocked flags set while binding decide which overflow items onPrepareOptionsMenu
 * shows, so every change to them is followed by invalidateOptionsMenu.
 */
package com.raltalor.android.user.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.doOnLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.raltalor.android.R
import com.raltalor.android.binding.ActivityProfileBinding
import com.raltalor.android.common.view.extensions.AnalyticsEvents
import com.raltalor.android.common.presentation.Collapse
import com.raltalor.android.common.presentation.ContactUserEvent
import com.raltalor.android.common.presentation.ErrorResult
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.IndexAction
import com.raltalor.android.common.presentation.Load
import com.raltalor.android.common.presentation.LoginRequested
import com.raltalor.android.common.presentation.Navigator
import com.raltalor.android.common.presentation.OpenUrl
import com.raltalor.android.common.presentation.PagedItemsState
import com.raltalor.android.common.presentation.PagedValueState
import com.raltalor.android.common.presentation.Response
import com.raltalor.android.common.presentation.ResponseError
import com.raltalor.android.common.presentation.Scroll
import com.raltalor.android.common.presentation.Tap
import com.raltalor.android.common.presentation.UserSelectedEvent
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewResultBase
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.presentation.model.SportPresentation
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.common.view.activity.ContactActivity
import com.raltalor.android.common.view.activity.DummyActivity
import com.raltalor.android.common.view.activity.FullScreenActivity
import com.raltalor.android.common.view.activity.MainActivity
import com.raltalor.android.common.view.activity.WebViewActivity
import com.raltalor.android.common.view.adapter.CommonPagerAdapter
import com.raltalor.android.common.view.base.BaseActivity
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.buildProgressDialog
import com.raltalor.android.common.view.extensions.dpToPx
import com.raltalor.android.common.view.extensions.formatCompactNumber
import com.raltalor.android.common.view.extensions.formatDate
import com.raltalor.android.common.view.extensions.formatDateShort
import com.raltalor.android.common.view.extensions.getAvatarUrl
import com.raltalor.android.common.view.extensions.getCategoryIconAndBackground
import com.raltalor.android.common.view.extensions.getColor
import com.raltalor.android.common.view.extensions.getDrawable
import com.raltalor.android.common.view.extensions.getIntentToShareIt
import com.raltalor.android.common.view.extensions.getTintedDrawable
import com.raltalor.android.common.view.extensions.getUrl
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.hideDialog
import com.raltalor.android.common.view.extensions.logClick
import com.raltalor.android.common.view.extensions.logCreatePost
import com.raltalor.android.common.view.extensions.logFollow
import com.raltalor.android.common.view.extensions.logFollowTipster
import com.raltalor.android.common.view.extensions.logPurchaseSubscription
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.common.view.extensions.logScreenViewWithTipsterId
import com.raltalor.android.common.view.extensions.logViewChannel
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.common.view.extensions.makeVisibleAndDo
import com.raltalor.android.common.view.extensions.showMDialog
import com.raltalor.android.common.view.extensions.throttleClicks
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.posts.presentation.model.PostPresentation
import com.raltalor.android.posts.view.activity.CreatePostActivity
import com.raltalor.android.posts.view.fragment.TimelineFragment
import com.raltalor.android.billing.edit.PublicProfileViewModel
import com.raltalor.android.profile.presentation.state.UserPostsState
import com.raltalor.android.user.presentation.state.UserStatsData
import com.raltalor.android.user.presentation.state.UserStatsState
import com.raltalor.android.user.stats.ui.StatsFragment
import com.raltalor.android.search.view.activity.SocialActivity
import com.raltalor.android.settings.view.activity.ProfileManagementActivity
import com.raltalor.android.user.presentation.model.ProfileActionsPresentation
import com.raltalor.android.user.presentation.model.PublicProfilePresentation
import com.raltalor.android.user.view.activity.UpdateProfileActivity.UpdateProfileContract
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.viewpager.pageSelections
import dagger.android.AndroidInjection
import java.util.Date
import javax.inject.Inject

/**
 * Besides the screen itself, this activity implements the callbacks a hosted TimelineFragment uses
 * to reach its host. Overrides such as onPostClick and setSwipeRefreshEnabled are how the timeline
 * tab in the pager talks back to this screen.
 */
class ProfileActivity : BaseActivity(), TimelineFragment.TimelineListener {

    /**
     * Inflated on first access, which is setContentView in onCreate. The NONE mode skips locking
     * because views are only touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityProfileBinding.inflate(layoutInflater) }

    /**
     * -1 means no user id was supplied. It is only set from the intent on a fresh start and is not
     * restored after recreation.
     */
    private var userId = -1
    /**
     * Written by bindProfile and by the block and unlock handlers. Read only by
     * onPrepareOptionsMenu to choose which menu items appear.
     */
    private var isMe = false
    private var isBlocked = false
    /**
     * Gates the forecast button in setSwipeRefreshEnabled. It stays false until bindProfile has
     * run for the user's own profile.
     */
    private var isOwnProfileVisible: Boolean = false
    private var openSubscriptions: Boolean = false
    /**
     * A single progress dialog shared by the block, unlock, login-as and reset flows. Each handler
     * shows it on Idle and hides it on a value or an error, so these flows reuse the same instance
     * rather than stacking dialogs.
     */
    private var progressDialog: MaterialDialog? = null
    /**
     * Registered in onCreate because the activity result API requires registration before the
     * activity reaches STARTED. It is launched only from openProfileEditor.
     */
    private lateinit var updateProfileReturn: ActivityResultLauncher<Unit>

    @Inject
    lateinit var vm: PublicProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before any observer below reads vm.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setObserveNetwork(true)
        setupToolbar(binding.baseToolbar.toolbar)

        // After recreation the toolbar title saved in onSaveInstanceState is put back. Fresh
        // starts use the generic profile title set further down instead.
        savedInstanceState?.let { state -> setupNavigation(state.getString("KEY_TITLE")) }

        // The contract's result value is ignored. Coming back from the profile editor always
        // refreshes the profile, so any edits show up.
        updateProfileReturn = registerForActivityResult(UpdateProfileContract()) {
            vm.refresh(false)
        }

        // Each plain observer drops null values through ?.let before calling its handler. All of
        // them are bound to this activity's lifecycle, so none fire after destruction.
        vm.getProfileState().observe(this) { it?.let { handleProfileResponse(it) } }
        vm.getFollowState().observe(this) { it?.let { handleFollowState(it) } }
        vm.getStatsItems().observe(this) { it?.let { setupTabs(it) } }
        // The mute pair feeds setSubscriptionButton: the first element is the subscriber flag and
        // the second is the optional end date.
        vm.getMuteState().observe(this) { it?.let { muted -> setSubscriptionButton(muted.first, muted.second) } }
        vm.getBlockState().observe(this, EventObserver { handleBlockUserState(it) })
        vm.getUnlockState().observe(this, EventObserver { handleUnlockUserState(it) })
        vm.getActionsState().observe(this) { it?.let { bindActions(it) } }
        vm.getLoginAsState().observe(this) { it?.let { handleExitResponse(it) } }
        vm.getResetState().observe(this) { it?.let { handleFollowResponse(it) } }
        vm.getNotificationsState().observe(this) { state -> state?.let { handleNotificationsState(it) } }
        // The contact target is an id and name pair. An id of -1 is routed to the packs page by
        // openProfileLink.
        vm.getContactTarget().observe(this) { it?.let(::openProfileLink) }

        vm.events.observe(this, EventObserver { handleNavigation(it) })
        // Unlike the others, this observer passes null through, because showAdvanceDate hides the
        // end-date label when the date is null.
        vm.getPremiumValidUntil().observe(this) { showAdvanceDate(it) }
        vm.errors.observe(this, EventObserver { event -> handleAnalyticsActions(event) })

        // The error view's retry button repeats the same refresh used after editing and on network
        // recovery.
        binding.containerError.setRetryListener { vm.refresh(false) }
        // The contact button's icon is tinted in code to the basic blue colour rather than taken
        // from the layout.
        binding.profileHeader.fabProfileContact.setImageDrawable(
                getTintedDrawable(R.drawable.contact, this, R.color.colorBasicBlue))
        // Built once here and reused by every handler that shows or hides progressDialog.
        progressDialog = buildProgressDialog(this, null, R.string.please_wait)

        // Intent extras are only read on a fresh start. After recreation, loadUser is not called
        // again from here.
        if (savedInstanceState == null) {
            openSubscriptions = intent.getBooleanExtra("open_subscriptions", false)
            setupNavigation(resources.getString(R.string.profile))

            // A missing extra leaves userId at -1, and an explicit -1 is stored but triggers no
            // load. For example, launch(context, 42) stores 42 and calls loadUser(42).
            intent.takeIf { it.hasExtra("user_id") }?.getIntExtra("user_id", -1)?.let { id ->
                userId = id
                if (id != -1) vm.loadUser(id)
            }
        }
    }

    /**
     * The forecast button shows only when both conditions hold: the profile is the user's own and
     * the caller enables it. The page listener in onStart passes false whenever a page other than
     * the first is selected.
     */
    override fun setSwipeRefreshEnabled(enable: Boolean) {
        binding.fabForecastProfile.makeVisible(isOwnProfileVisible && enable)
    }

    /**
     * Maps each view-model Navigator event to a screen. Tap and Scroll are matched by equality
     * rather than with is, so they are single objects. The when is used as a statement, so
     * Navigator types not listed are ignored.
     */
    private fun handleNavigation(navigator: Navigator) {
        when (navigator) {
            is ContactUserEvent -> navigator.data.let { ContactActivity.launcher.launchWithProfile(this, it) }
            is Load -> DummyActivity.startSavedTimeline(this)
            is OpenUrl -> startActivity(getIntentToShareIt(
                    navigator.url, resources.getString(R.string.title_share_text)))
            // The create-post analytics event is logged before the editor opens, tagged with the
            // timeline_profile source.
            Tap -> {
                logCreatePost(analytics, "timeline_profile")
                CreatePostActivity.startNew(this)
            }
            Scroll -> WebViewActivity.openAdvanced(this, 1L)
            is IndexAction -> WebViewActivity.openPromotions(this, navigator.index)
            is UserSelectedEvent -> {
                // The channel view is logged with the selected user's id and name, then that
                // user's channel is opened.
                logViewChannel(analytics, "profile", navigator.userId, navigator.userName)
                DummyActivity.startChannel(this, navigator.userId)
            }
        }
    }

    /**
     * Handles the unlock flow. Idle means the request is in progress. A value clears isBlocked and
     * rebuilds the menu, so Block shows again in place of Unlock. A WrappedState is treated as
     * failure and only shows the generic error snackbar, leaving isBlocked unchanged.
     */
    private fun handleUnlockUserState(response: Response) {
        when (response) {
            is Idle -> showMDialog(this, progressDialog)
            is ValueState<*> -> {
                progressDialog?.let { hideDialog(it) }
                isBlocked = false
                invalidateOptionsMenu()
                binding.root.showSnackBar(R.string.unlock_user_successfull) {}
            }
            is WrappedState -> {
                progressDialog?.let { hideDialog(it) }
                binding.root.showSnackBar(R.string.msg_error_generic) {}
            }
        }
    }

    /**
     * Only LoginRequested events are acted on; every other analytics event from the errors stream
     * is ignored. The follow event is always logged, and the tipster follow event is logged only
     * when the event's enabled flag is set.
     */
    private fun handleAnalyticsActions(event: AnalyticsEvents) {
        when (event) {
            is LoginRequested -> {
                with(event) {
                    logFollow(analytics, "profile", position, username)

                    if (this.enabled) logFollowTipster(
                        context = this@ProfileActivity, value = position)
                }
            }
        }
    }

    /**
     * Both paged state kinds must carry a Boolean value, or the cast throws ClassCastException.
     * Any other result type leaves the button as it is.
     */
    private fun handleNotificationsState(responseForward: ViewResultBase) {
        when (responseForward) {
            is PagedItemsState<*> -> setNotificationsButton(responseForward.value as Boolean)
            is PagedValueState<*> -> setNotificationsButton(responseForward.value as Boolean)
        }
    }

    /**
     * The subscribe container's current visibility is passed as the hasPremium argument.
     * bindActions sets that visibility from hasPremium, so the follow button's layout matches what
     * the header already shows.
     */
    private fun handleFollowState(response: ViewResultBase) {
        val isVisible = binding.profileHeader.profileSubscribeContainer.visibility == View.VISIBLE

        // On error, the result's data carries the Boolean follow state to restore. The Collapse
        // error also shows an accept-only dialog with the msg_error_followed_exceed message.
        when (response) {
            is PagedItemsState<*> -> setFollowButton(response.value as Boolean, isVisible)
            is PagedValueState<*> -> setFollowButton(response.value as Boolean, isVisible)
            is ErrorResult<*> -> when (response.responseError) {
                is Collapse -> {
                    setFollowButton(response.data as Boolean, isVisible)
                    showMDialog(this, MaterialDialog.Builder(this).apply {
                        content(R.string.msg_error_followed_exceed)
                        positiveText(R.string.accept)
                    }.build())
                }
                else -> setFollowButton(response.data as Boolean, isVisible)
            }
        }
    }

    /**
     * The advance icon is set on every call. The end-date label depends only on whether date is
     * non-null, and the !! inside the block relies on that same condition.
     */
    private fun showAdvanceDate(date: Date?) {
        with(binding.profileHeader) {
            profileAdvance.setCompoundDrawablesWithIntrinsicBounds(
                    getDrawable(R.drawable.ic_ico_advanced_blue, this@ProfileActivity), null, null, null)
            profileAdvanceEndDate.makeVisibleAndDo(date != null) {
                profileAdvanceEndDate.text = resources.getString(
                        R.string.advance_end_date, date!!.formatDateShort())
            }
        }
    }

    /**
     * Shared by the forecast button and onNoContentAction, both of which end in the view model's
     * openValidation.
     */
    private fun reload() = vm.openValidation()

    /**
     * Mirror of handleUnlockUserState for blocking. Success sets isBlocked to true and rebuilds
     * the menu, so Unlock replaces Block.
     */
    private fun handleBlockUserState(response: Response) {
        when (response) {
            is Idle -> showMDialog(this, progressDialog)
            is ValueState<*> -> {
                progressDialog?.let { hideDialog(it) }
                isBlocked = true
                invalidateOptionsMenu()
                binding.root.showSnackBar(R.string.block_user_successfull) {}
            }
            is WrappedState -> {
                progressDialog?.let { hideDialog(it) }
                binding.root.showSnackBar(R.string.msg_error_generic) {}
            }
        }
    }

    /**
     * All click subscriptions are created again on every onStart and registered through
     * addStopDisposable. Each one passes through throttleClicks before reaching the view model or
     * a local helper.
     */
    override fun onStart() = with(binding.profileHeader) {
        super.onStart()

        addStopDisposable(profileFollowing.clicks().throttleClicks().subscribe { vm.toggleFollow() })
        addStopDisposable(profileEdit.clicks().throttleClicks().subscribe { openProfileEditor() })
        // The chat is requested from the view model first, and the channel click is logged
        // afterwards.
        addStopDisposable(profileChannel.clicks().throttleClicks().subscribe {
            vm.openChat()
            logClick(analytics, "profile", "channel")
        })
        // The premium button asks the view model for a contact target. The answer arrives through
        // getContactTarget and is handled by openProfileLink.
        addStopDisposable(profilePremium.clicks().throttleClicks().subscribe { vm.updateContactTarget() })
        addStopDisposable(profileAdvance.clicks().throttleClicks().subscribe { vm.openRules() })
        addStopDisposable(profileLoginAs.clicks().throttleClicks().subscribe { vm.loginAs() })
        addStopDisposable(fabProfileNotifications.clicks().throttleClicks().subscribe { vm.toggleNotifications() })
        addStopDisposable(fabProfileContact.clicks().throttleClicks().subscribe { vm.contactUser() })
        addStopDisposable(profilePromos.clicks().throttleClicks().subscribe { vm.openPremium() })
        addStopDisposable(binding.fabForecastProfile.clicks().throttleClicks().subscribe { reload() })
        // The current page emitted on subscribe is skipped, since onResume already tracks it.
        // Any page other than the first hides the forecast button.
        addStopDisposable(binding.profileViewPager.pageSelections().skipInitialValue().subscribe {
            trackPageView(it); if (it != 0) setSwipeRefreshEnabled(false)
        })
    }

    /**
     * Sets which header buttons exist for this viewer. Order matters: the promos button's
     * visibility is set before the channel button reads it, to pick the compact layout.
     */
    private fun bindActions(actionsInfo: ProfileActionsPresentation) = with(binding.profileHeader) {
        fabProfileContact.makeVisible(actionsInfo.showContatOption)
        setSubscriptionButton(actionsInfo.isSubscriber, actionsInfo.endOfSubscription)

        profilePromos.makeVisibleAndDo(actionsInfo.showPromosButton) {
            profilePromos.setCompoundDrawablesWithIntrinsicBounds(
                    getDrawable(R.drawable.megaphon, this@ProfileActivity), null, null, null)
        }

        // The channel button gets its compact, icon-only form only when both the subscribe
        // container and the promos button are visible at this moment.
        profileChannel.makeVisibleAndDo(actionsInfo.hasChannel) {
            setChannelButton(
                    compatVersion = profileSubscribeContainer.visibility == View.VISIBLE
                            && profilePromos.visibility == View.VISIBLE)
        }

        // On the user's own profile, follow, subscribe and notification controls are hidden and
        // the edit button is shown. The advance block is shown only for users without premium.
        if (actionsInfo.isMe) {
            profileSubscribeContainer.gone()
            profileFollowing.gone()
            fabProfileNotifications.gone()
            profileEdit.setCompoundDrawablesWithIntrinsicBounds(
                    getDrawable(R.drawable.edit_blue, this@ProfileActivity), null, null, null)
            profileEdit.visible()
            profileAdvanceContainer.makeVisible(actionsInfo.hasPremium.not())
        } else {
            profileSubscribeContainer.makeVisible(actionsInfo.hasPremium)
            profileEdit.gone()
            profileAdvanceContainer.gone()
            setFollowButton(actionsInfo.isFollower, actionsInfo.hasPremium)
            setNotificationsButton(actionsInfo.notifications)
            fabProfileNotifications.makeVisible(actionsInfo.isFollower)
            profileFollowing.visible()
            profileLoginAs.makeVisible(actionsInfo.canLoginAndManage)
        }
    }

    /**
     * Rebuilds the pager from scratch each time the list arrives, which is why the old adapter is
     * cleared first. For example, four tabs scroll and two stay fixed. A single tab hides the tab
     * strip but keeps the pager. Items that are neither posts nor stats add no page.
     */
    private fun setupTabs(tabs: List<UserStatsState>) {
        binding.profileViewPager.adapter = null
        if (tabs.isNotEmpty()) with(binding) {
            profileTabs.visible()
            profileViewPager.visible()
            profileTabs.tabMode = if (tabs.size > 3) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
            profileTabs.setupWithViewPager(profileViewPager.apply {
                adapter = CommonPagerAdapter(supportFragmentManager)
            })
            with(profileViewPager.adapter as CommonPagerAdapter) {
                tabs.forEach {
                    when (it) {
                        is UserPostsState ->
                            addFragment(TimelineFragment.newProfileInstance(
                                    it.userId, it.fixedPostId), resources.getString(R.string.profile))
                        is UserStatsData ->
                            addFragment(StatsFragment.newInstance(
                                    it.resetDate, it.stats, it.verified, it.advanced),
                                    resources.getString(R.string.stats))
                    }
                }
            }
            profileTabs.visibility = if (tabs.size < 2) View.GONE else View.VISIBLE
            // The first page is logged by hand because the page listener in onStart skips its
            // initial emission.
            trackPageView(0)
        } else {
            // With no tabs, both the strip and the pager are hidden, and the plain profile screen
            // view is logged instead of a per-page one.
            binding.profileTabs.gone()
            binding.profileViewPager.gone()
            logScreenView(analytics, "profile")
        }
    }

    /**
     * Logs a screen view for the page at position, using the intent's user_id extra rather than
     * the userId field. Nothing is logged without an id, before an adapter exists, or for a
     * position with no fragment. For example, with id 42 the timeline page logs the name
     * timeline_profile_42 under the base name timeline_profile, and the stats page logs stats
     * under stats.
     */
    private fun trackPageView(position: Int) {
        intent.getIntExtra("user_id", -1).takeIf { it != -1 }?.let { id ->
            (binding.profileViewPager.adapter as? CommonPagerAdapter)?.getFragments()?.getOrNull(position)?.let { selector ->
                val baseName = when (selector) {
                    is TimelineFragment -> "timeline_profile"
                    is StatsFragment -> "stats"
                    else -> "profile"
                }

                logScreenViewWithTipsterId(analytics, id, baseName.let {
                    if (it == "timeline_profile") "${it}_$id" else it
                }, baseName)
            }
        }
    }

    /**
     * A refresh happens only on the transition from offline to online, not on every available
     * notification.
     */
    override fun onNetworkStateChanged(available: Boolean, previousNetworkAvailable: Boolean) {
        handleNetworkChange(available, false)
        if (available && !previousNetworkAvailable) vm.refresh(false)
    }

    /**
     * Handles the login-as request. Success reopens the main screen and finishes this activity, so
     * the profile is not left underneath it. A failure keeps the user here with a snackbar.
     */
    private fun handleExitResponse(response: Response) {
        when (response) {
            is Idle -> showMDialog(this, progressDialog)
            is ValueState<*> -> {
                progressDialog?.let { hideDialog(it) }
                MainActivity.LAUNCHER.launchMainActivity(this)
                finish()
            }
            is WrappedState -> {
                progressDialog?.let { hideDialog(it) }
                binding.root.showSnackBar(R.string.msg_error_generic) {}
            }
        }
    }

    /**
     * The reset-stats result only toggles the progress dialog, plus a snackbar on error.
     */
    private fun handleFollowResponse(response: Response) {
        when (response) {
            is Idle -> showMDialog(this, progressDialog)
            is ValueState<*> -> progressDialog?.let { hideDialog(it) }
            is WrappedState -> {
                progressDialog?.let { hideDialog(it) }
                binding.root.showSnackBar(R.string.msg_error_generic) {}
            }
        }
    }

    /**
     * Idle is matched by equality while the other two states are matched by type. Idle shows the
     * loading view, and the value is cast to PublicProfilePresentation.
     */
    private fun handleProfileResponse(response: Response) {
        when (response) {
            Idle -> showLoadingState()
            is ValueState<*> -> showProfileState(response.value as PublicProfilePresentation)
            is WrappedState -> showErrorState(response.cause)
        }
    }

    /**
     * An id of -1 opens the packs page without logging anything. Any other id logs a subscription
     * purchase with the id and name, then opens that profile's web page.
     */
    private fun openProfileLink(profileBasicData: Pair<Int, String>) {
        if (profileBasicData.first == -1) WebViewActivity.openPacks(this)
        else {
            logPurchaseSubscription(analytics, "profile", profileBasicData.first, profileBasicData.second)
            WebViewActivity.openProfile(this, profileBasicData.first, profileBasicData.second)
        }
    }

    /**
     * The error view replaces both the spinner and the profile content. The error value itself is
     * not shown.
     */
    private fun showErrorState(responseError: ResponseError?) = with(binding) {
        progressLoading.gone()
        profileCoordinator.gone()
        containerError.visible()
        responseError?.let { }
    }

    private fun showLoadingState() = with(binding) {
        profileCoordinator.gone()
        containerError.gone()
        progressLoading.visible()
    }

    private fun showProfileState(profile: PublicProfilePresentation) = with(binding) {
        progressLoading.gone()
        containerError.gone()
        profileCoordinator.visible()
        bindProfile(profile)
    }

    /**
     * Fills the header from a loaded profile. The flags are written and the menu invalidated
     * first, so the overflow items match this profile. The header picture loads at preview size,
     * but tapping it opens the full-size URL. The avatar loads at BIG size, and tapping it opens
     * the PREVIEW size URL.
     */
    private fun bindProfile(profile: PublicProfilePresentation) = with(binding.profileHeader) {
        supportActionBar?.title = profile.username
        isMe = profile.isMe
        isBlocked = profile.blocked
        invalidateOptionsMenu()

        profile.header?.let { header ->
            widgetProfileImage.setImageURI(header.getUrl(ImagePresentation.Size.PREVIEW))
            containerProfileImage.setOnClickListener {
                FullScreenActivity.startWithImage(
                        this@ProfileActivity, header.getUrl(ImagePresentation.Size.FULL))
            }
        }

        profile.avatar?.let { avatar ->
            widgetProfileAvatar.loadUrl(avatar.getAvatarUrl(ImagePresentation.AvatarSize.BIG))
            widgetProfileAvatar.setAvatarListener {
                FullScreenActivity.startWithImage(this@ProfileActivity,
                        avatar.getAvatarUrl(ImagePresentation.AvatarSize.PREVIEW))
            }
        }

        // The advanced badge takes priority over verified. An advanced profile gets the advanced
        // icon, otherwise a verified profile gets the verified icon, and otherwise the badge is
        // hidden.
        profileVerified.visibility = if (profile.advanced) {
            profileVerified.setImageDrawable(getDrawable(R.drawable.ico_advanced_profile, this@ProfileActivity))
            View.VISIBLE
        } else if (profile.verified.not()) View.GONE else {
            profileVerified.setImageDrawable(getDrawable(R.drawable.verified, this@ProfileActivity))
            View.VISIBLE
        }

        // A null follower count is treated as 0. The count, its label and the tap action are only
        // set up when the count is above zero.
        followersCount.makeVisible((profile.followers?.toLong() ?: 0L) > 0L)

        if ((profile.followers?.toLong() ?: 0L) > 0L) {
            profile.followers?.toLong()?.let {
                // The compact text comes from formatCompactNumber, while the plural label is
                // chosen from the raw count converted to Int.
                followersCount.text = it.formatCompactNumber()
                followersCountText.text = resources.getQuantityString(
                        R.plurals.followers_count, it.toInt())
            }

            // Only your own profile opens the followers list. Other profiles get no listener from
            // this branch.
            if (profile.isMe) followersCountContainer.setOnClickListener {
                SocialActivity.launch(this@ProfileActivity, profile.username, profile.id)
            }
        }

        fullName.text = profile.fullName
        userName.text = resources.getString(R.string.username_with_at, profile.username)

        profileBio.makeVisible(!profile.bioResume.isNullOrEmpty())
        profileBio.text = profile.bioResume ?: ""
        // Once laid out: the header is hidden while loading, so its width (which caps the icons) reads 0 until then.
        profileSportsParent.doOnLayout { showSports(profile.sports, profile.isMe) }
        // The sports row is tappable on every profile but only acts on the user's own, where it
        // opens the editor.
        profileSportsParent.setOnClickListener { if (profile.isMe) openProfileEditor() }
        profileLoginAs.text = resources.getString(R.string.login_as_at, profile.username)

        // Missing stats give the dots an empty history. The history block is shown only when the
        // history list is non-empty.
        profileHistoryDots.history = profile.stats?.history ?: emptyList()
        profileHistory.makeVisible(profile.stats?.history?.isNotEmpty() == true)

        profile.stats?.statsSummary?.let {
            profileStatsSummary.setStats(it.tips, it.won, it.yield, it.profit, it.oddsAvg)
        }

        profileStatsSummary.makeVisible(profile.stats?.statsSummary != null)
        // This is set last, so the forecast button only reflects it on the next
        // setSwipeRefreshEnabled call.
        isOwnProfileVisible = profile.isMe
    }

    /**
     * Styles the channel button in one of two layouts. The compact form wraps its width at the
     * dimen35dp height and shows only the icon. The full form uses zero width with weight 1.0, so
     * it shares the row with its siblings, and shows the see-channel text. Both forms get dimen4dp
     * side margins.
     */
    fun setChannelButton(compatVersion: Boolean) {
        val channelButton = binding.profileHeader.profileChannel
        val params: LinearLayout.LayoutParams

        channelButton.setCompoundDrawablesWithIntrinsicBounds(
                getDrawable(R.drawable.ic_ico_channel, this@ProfileActivity), null, null, null)

        if (compatVersion) {
            params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    channelButton.resources.getDimension(R.dimen.dimen35dp).toInt())
        } else {
            params = LinearLayout.LayoutParams(
                    channelButton.resources.getDimension(R.dimen.dimen0dp).toInt(),
                    channelButton.resources.getDimension(R.dimen.dimen35dp).toInt(),
                    1.0f)
        }

        val padding = channelButton.resources.getDimension(R.dimen.dimen4dp).toInt()
        params.setMargins(padding, 0, padding, 0)
        channelButton.layoutParams = params
        channelButton.text = if (compatVersion.not()) {
            channelButton.resources.getString(R.string.see_channel)
        } else ""
    }

    /**
     * Styles the follow button for the current state. Following gives an outline background, blue
     * text, the unfollow icon and shows the notification button. With premium it becomes an
     * icon-only wrap-width button with side margins, so it fits beside the subscribe block.
     * Without premium it fills its share of the row and reads following. Not following gives an
     * accent background, white text and a white-tinted icon, always weighted, and hides the
     * notification button.
     */
    private fun setFollowButton(isFollower: Boolean, hasPremium: Boolean) {
        val isFollowerUi = isFollower

        if (isFollowerUi) {
            val followButton = binding.profileHeader.profileFollowing

            followButton.setBackgroundResource(R.drawable.rounded_button_no_background)
            followButton.setTextColor(getColor(R.color.colorBasicBlue, this@ProfileActivity))
            val params: LinearLayout.LayoutParams

            if (hasPremium) {
                params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        followButton.resources.getDimension(R.dimen.dimen35dp).toInt())
                val padding = followButton.resources.getDimension(R.dimen.dimen4dp).toInt()
                params.setMargins(padding, 0, padding, 0)
            } else {
                params = LinearLayout.LayoutParams(
                        followButton.resources.getDimension(R.dimen.dimen0dp).toInt(),
                        followButton.resources.getDimension(R.dimen.dimen35dp).toInt(),
                        1.0f)
            }

            followButton.layoutParams = params
            followButton.text = if (hasPremium.not()) {
                followButton.resources.getString(R.string.following)
            } else ""
            binding.profileHeader.fabProfileNotifications.visible()
            followButton.setCompoundDrawablesWithIntrinsicBounds(
                    getDrawable(R.drawable.ic_ico_unfollow, this@ProfileActivity), null, null, null)
        } else {
            val followButton = binding.profileHeader.profileFollowing

            followButton.setBackgroundResource(R.drawable.rounded_button_accent_four)
            followButton.setTextColor(getColor(android.R.color.white, this@ProfileActivity))
            followButton.layoutParams =
                    LinearLayout.LayoutParams(
                            followButton.resources.getDimension(R.dimen.dimen0dp).toInt(),
                            followButton.resources.getDimension(R.dimen.dimen35dp).toInt(), 1.0f)
            followButton.text = followButton.resources.getString(R.string.follow)
            binding.profileHeader.fabProfileNotifications.gone()
            followButton.setCompoundDrawablesWithIntrinsicBounds(
                    getTintedDrawable(R.drawable.user_in, this@ProfileActivity, android.R.color.white),
                    null, null, null)
        }
    }

    /**
     * Only the icon changes here: the remove icon when notifications are active, and the add icon
     * when they are not. The button's visibility is decided by bindActions and setFollowButton.
     */
    private fun setNotificationsButton(active: Boolean) {
        val notificationsDrawable =
            if (active) R.drawable.ic_ico_notif_remove else R.drawable.ico_notif_add

        binding.profileHeader.fabProfileNotifications.setCompoundDrawablesWithIntrinsicBounds(
            getDrawable(notificationsDrawable, this@ProfileActivity),
            null, null, null
        )

    }

    /**
     * A subscriber sees the renew label and, when a date is known, the formatted end date. With a
     * null date, both the label's visibility and its text follow from the null. A non-subscriber
     * sees the premium label and no end date.
     */
    private fun setSubscriptionButton(isSubscriber: Boolean, endOfSubscription: Date?) {
        with(binding.profileHeader) {
            if (isSubscriber) {
                profilePremium.setCompoundDrawablesWithIntrinsicBounds(
                        getDrawable(R.drawable.star_blue, this@ProfileActivity), null, null, null)
                profilePremium.text = getString(R.string.renew_premium)
                profileSubscribeEndDate.makeVisible(endOfSubscription != null)
                profileSubscribeEndDate.text = endOfSubscription?.let {
                    resources.getString(R.string.subscription_end_date, it.formatDate())
                }
            } else {
                profilePremium.setCompoundDrawablesWithIntrinsicBounds(
                        getDrawable(R.drawable.bag_blue, this@ProfileActivity), null, null, null)
                profilePremium.text = getString(R.string.premium)
                profileSubscribeEndDate.gone()
            }
        }
    }

    /**
     * Fills the sports row with as many icons as fit. The limit is the parent's measured width
     * divided by the icon size, minus 2. For example, if 24.dpToPx gives 72, a 1080-pixel-wide
     * parent allows 1080 / 72 - 2 = 13 icons. A zero width gives a negative limit and no icons,
     * which is why this runs after layout. The positive-size check keeps the division from being
     * by zero.
     */
    private fun showSports(sports: List<SportPresentation>, me: Boolean) {
        binding.profileHeader.profileSports.removeAllViews()

        24.dpToPx(this).takeIf { it.toInt() > 0 }?.let { sportSize ->
            val maxSports = binding.profileHeader.profileSportsParent.measuredWidth / sportSize.toInt() - 2

            var numberOfSportsDisplayed = 0

            // return@forEach only skips to the next category, so once the limit is reached the
            // remaining items are passed over without stopping the loop. Categories whose icon
            // resolves to logo_line are skipped and do not count towards the limit.
            sports.forEach { category ->
                if (numberOfSportsDisplayed >= maxSports) return@forEach
                val sport = getCategoryIconAndBackground(this, category.id)
                @Suppress("CascadeIf")
                if (sport.first == R.drawable.logo_line) return@forEach else {
                    binding.profileHeader.profileSports.apply {
                        addView(ImageView(this@ProfileActivity).apply {
                            setImageResource(sport.first)
                            setColorFilter(getColor(R.color.colorBasicBlue, this@ProfileActivity))
                        })
                    }
                    ++numberOfSportsDisplayed
                }
            }

            // An empty list shows a prompt worded differently for your own profile. Overflow shows
            // the hidden count, so 15 sports with 13 shown reads (+2). When every sport fits, the
            // label gets empty text.
            binding.profileHeader.profileSportsMore.makeVisible(
                    sports.isEmpty() || sports.size > numberOfSportsDisplayed)
            binding.profileHeader.profileSportsMore.text =
                    if (sports.isEmpty()) {
                        resources.getString(
                                if (me) R.string.my_profile_sports_empty
                                else R.string.profile_sports_empty)
                    } else if (sports.size > numberOfSportsDisplayed) {
                        "(+${sports.size - numberOfSportsDisplayed})"
                    } else ""
        }
    }

    /**
     * The editor's result is handled by the callback registered in onCreate, which refreshes the
     * profile.
     */
    private fun openProfileEditor() {
        updateProfileReturn.launch(Unit)
        animateOnStart(this)
    }

    /**
     * Logs the current page whenever the screen returns to the foreground, since the page listener
     * in onStart ignores the page already selected.
     */
    override fun onResume() {
        super.onResume()
        trackPageView(binding.profileViewPager.currentItem)
    }

    /**
     * The no-content action from a hosted page uses the same reload as the forecast button.
     */
    override fun onNoContentAction() = reload()

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_profile, menu)
        return true
    }

    /**
     * The title, usually the username set by bindProfile, is saved so onCreate can put it back
     * without waiting for the profile to load.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        supportActionBar?.title?.let { outState.putString("KEY_TITLE", it.toString()) }
    }

    /**
     * Own-profile tools show only when isMe is true, and report shows only for other users. For
     * other users, block and unlock are mutually exclusive through isBlocked. On your own profile
     * neither is shown. Items missing from the menu are skipped through findItem's null result.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.action_reset_stats)?.isVisible = isMe
        menu.findItem(R.id.action_manage_stats)?.isVisible = isMe
        menu.findItem(R.id.action_show_saved)?.isVisible = isMe
        menu.findItem(R.id.action_report_user)?.isVisible = !isMe
        menu.findItem(R.id.action_block_user)?.isVisible = !isMe && !isBlocked
        menu.findItem(R.id.action_unlock_user)?.isVisible = !isMe && isBlocked
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_share_profile -> vm.shareProfile()
            R.id.action_show_saved -> vm.openManagement()
            // Stats are reset only after the confirmation dialog's positive button; cancelling
            // does nothing.
            R.id.action_reset_stats -> {
                showMDialog(this, MaterialDialog.Builder(this).apply {
                    title(R.string.reset_stats)
                    content(R.string.reset_stats_confirmation)
                    positiveText(R.string.reset)
                    negativeText(R.string.cancel)
                    onPositive { dialog, _ ->
                        vm.requestResetStats()
                        dialog.dismiss()
                    }
                }.build())
            }
            // The prefilled report subject is built only when both the basic username and the
            // username are present. If either is null, null is passed and the contact screen opens
            // without a subject.
            R.id.action_report_user -> {
                val userReportMessage = vm.getBasicUsername()?.let { user ->
                    resources.getString(R.string.subject_report, user, vm.getUsername() ?: return@let null)
                }
                ContactActivity.launcher.launchContactActivity(this, userReportMessage)
            }
            R.id.action_manage_stats -> ProfileManagementActivity.start(this)
            // Blocking also needs confirmation. The result comes back through getBlockState, which
            // shows the progress dialog and then the outcome.
            R.id.action_block_user -> {
                showMDialog(this, MaterialDialog.Builder(this).apply {
                    title(R.string.block_user)
                    content(R.string.block_user_confirmation)
                    positiveText(R.string.block)
                    negativeText(R.string.cancel)
                    onPositive { dialog, _ ->
                        dialog.dismiss()
                        vm.blockUser()
                    }
                }.build())
            }
            // Unlike blocking, unlocking starts straight away without a confirmation dialog.
            R.id.action_unlock_user -> vm.unlockUser()
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    override fun onPostClick(post: PostPresentation, postPosition: Int) {
        CreatePostActivity.startEdit(this, post, postPosition)
    }

    override fun setTopButtonVisible(noIsTimeline: Boolean) {
    }

    /**
     * When this activity is the only one in its task, the main screen is opened first so going
     * back does not leave the app. In both cases this activity then finishes and plays the exit
     * animation.
     */
    override fun onBackPressed() {
        if (isTaskRoot) MainActivity.LAUNCHER.launchMainActivity(this) else super.onBackPressed()
        finish()
        animateOnFinish(this)
    }

    companion object LAUNCHER {

        /**
         * FLAG_ACTIVITY_NEW_TASK lets this start from any Context, including ones that are not an
         * activity.
         */
        fun launch(context: Context, userId: Int) {
            val intent = Intent(context, ProfileActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("user_id", userId)
            }
            context.startActivity(intent, null)
        }

        /**
         * Alias of launch with the same new-task behaviour.
         */
        fun launchProfileActivity(context: Context, userId: Int) = launch(context, userId)

        /**
         * Requires an Activity and adds no new-task flag. In Android, a negative request code such
         * as -1 means no result is delivered back, so this behaves like a plain start followed by
         * the entry animation.
         */
        fun launchWithSubscriptions(activity: Activity, userId: Int, openSubscriptions: Boolean = false) {
            val intent = Intent(activity, ProfileActivity::class.java).apply {
                putExtra("user_id", userId)
                putExtra("open_subscriptions", openSubscriptions)
            }
            activity.startActivityForResult(intent, -1, null)
            animateOnStart(activity)
        }
    }
}
