/*
 * Runs the main signed-in screen. A drawer holds the user's header and menu, a bottom tab bar
 * swaps fragments in R.id.mainContainer, and the toolbar has search and an unread-notification
 * badge. Data arrives as LiveData from three injected view models observed in onCreate. User info
 * decides which tabs and drawer items exist, while separate streams drive logout, email
 * validation, token registration, promotions and consent routing. Tab changes go from the
 * selectXTab helpers or the drawer through onTabSelected into the openXTab helpers, which share
 * the trackTabSelection flag to avoid logging one choice twice. onResume reloads user info, unread
 * count and promotions each time, so the tab bar is rebuilt on every return.
 */
package com.raltalor.android.common.view.activity

import com.jakewharton.rxbinding3.view.clicks
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.AsyncTask
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.constraintlayout.widget.Group
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.raltalor.android.RaltalorApplication
import com.raltalor.android.R
import com.raltalor.android.auth.view.activity.LoginActivity
import com.raltalor.android.bank.view.activity.BankActivity
import com.raltalor.android.bank.injection.BankingFragment as BankHomeFragment
import com.raltalor.android.channels.view.activity.ChannelsActivity
import com.raltalor.android.channels.view.fragment.ChannelsFragment
import com.raltalor.android.common.presentation.AccountViewModel
import com.raltalor.android.common.presentation.Clear
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.Response
import com.raltalor.android.common.presentation.TokenRejected
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.extensions.hasBasicPermission
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.competitions.di.LanguageHelper
import com.raltalor.android.competitions.di.UrlBuilder
import com.raltalor.android.competitions.di.LanguageHelper.getCountry
import com.raltalor.android.competitions.di.getUri
import com.raltalor.android.common.view.base.BaseActivity
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.customviews.BottomNavigationItem
import com.raltalor.android.common.view.customviews.BottomNavigationItem.BottomNavigationType
import com.raltalor.android.common.view.customviews.BottomNavigationItem.BottomNavigationType.BANK
import com.raltalor.android.common.view.customviews.BottomNavigationItem.BottomNavigationType.CHANNELS
import com.raltalor.android.common.view.customviews.BottomNavigationItem.BottomNavigationType.COMPARATOR
import com.raltalor.android.common.view.customviews.BottomNavigationItem.BottomNavigationType.COMPETITIONS
import com.raltalor.android.common.view.customviews.BottomNavigationItem.BottomNavigationType.LIVE_SCORE
import com.raltalor.android.common.view.customviews.BottomNavigationItem.BottomNavigationType.SUBSCRIPTIONS
import com.raltalor.android.common.view.customviews.BottomNavigationItem.BottomNavigationType.TIMELINE
import com.raltalor.android.common.view.customviews.WidgetAvatar
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.buildProgressDialog
import com.raltalor.android.common.view.extensions.formatCompactNumber
import com.raltalor.android.common.view.extensions.getAvatarUrl
import com.raltalor.android.common.view.extensions.getColorCompat
import com.raltalor.android.common.view.extensions.getTintedDrawable
import com.raltalor.android.common.view.extensions.getTitleWithIconNoTint
import com.raltalor.android.common.view.extensions.getUrl
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.handleDeepLink
import com.raltalor.android.common.view.extensions.hideDialog
import com.raltalor.android.common.view.extensions.launchSafety
import com.raltalor.android.common.view.extensions.logBottomBarClicks
import com.raltalor.android.common.view.extensions.logClick
import com.raltalor.android.common.view.extensions.logClickMenu
import com.raltalor.android.common.view.extensions.logCreatePost
import com.raltalor.android.common.view.extensions.logPromoInteraction
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.common.view.extensions.openUrl
import com.raltalor.android.common.view.extensions.replaceFragmentSafely
import com.raltalor.android.common.view.extensions.safeClicks
import com.raltalor.android.common.view.extensions.setCustomerId
import com.raltalor.android.common.view.extensions.showMDialog
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.comparator.view.activity.ComparatorActivity
import com.raltalor.android.competitions.view.fragment.CompetitionsFragment
import com.raltalor.android.binding.MainActivityBinding
import com.raltalor.android.form.submission.ConsentPromoViewModel
import com.raltalor.android.landings.presentation.model.PromotionPresentation
import com.raltalor.android.landings.view.WidgetPromotionBar
import com.raltalor.android.landings.view.activity.LandingActivity
import com.raltalor.android.notifications.ui.NotificationsUnreadViewModel
import com.raltalor.android.notifications.view.activity.NotificationsActivity
import com.raltalor.android.posts.presentation.model.PostPresentation
import com.raltalor.android.posts.presentation.options.FeedSource
import com.raltalor.android.posts.view.activity.CreatePostActivity
import com.raltalor.android.posts.view.fragment.TimelineFragment
import com.raltalor.android.search.view.activity.SearchActivity
import com.raltalor.android.settings.view.activity.SettingsActivity
import com.raltalor.android.sportradar.view.SportRadarFragment
import com.raltalor.android.user.presentation.model.UserBasicPresentation
import com.raltalor.android.user.presentation.model.UserPresentation
import com.raltalor.android.user.stats.ui.UsersManagedDialogFragment
import com.raltalor.android.user.view.activity.ProfileActivity
import com.raltalor.android.user.view.activity.UpdateProfileActivity
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.afollestad.materialdialogs.MaterialDialog
import dagger.android.AndroidInjection
import java.io.IOException
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlin.concurrent.thread

/**
 * Handles the drawer, the bottom bar, header clicks and callbacks from hosted fragments and the
 * managed-users dialog, all routed to this one instance.
 */
@Suppress("MagicNumber")
class MainActivity :
    BaseActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    AHBottomNavigation.OnTabSelectedListener,
    View.OnClickListener,
    TimelineFragment.TimelineListener,
    ChannelsFragment.ChannelsFragmentListener,
    UsersManagedDialogFragment.UsersManagedListener {

    companion object LAUNCHER {
        /**
         * Starts MainActivity as the root of a new task. openCompetitions and openLiveScore ask
         * for a starting tab, and filterTab is passed on to the competitions fragment. onCreate
         * reads these extras only on a fresh start.
         */
        fun launchMainActivity(
            activity: Activity,
            openCompetitions: Boolean = false,
            openLiveScore: Boolean = false,
            filterTab: String? = null
        ) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra("open_competitions", openCompetitions)
            intent.putExtra("open_live_score", openLiveScore)
            if (filterTab != null) {
                intent.putExtra("filter_tab", filterTab)
            }
            // NEW_TASK together with CLEAR_TASK empties the existing task, so pressing back in the
            // new MainActivity does not return to the caller.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // A negative request code behaves like startActivity, so no result is delivered back
            // to the caller.
            activity.startActivityForResult(intent, -1)
            animateOnStart(activity)
        }
    }

    /**
     * Filled by AndroidInjection.inject in onCreate, which runs before super.onCreate so the view
     * models exist before any restored fragment or observer reaches them.
     */
    @Inject
    lateinit var vm: AccountViewModel
    @Inject
    lateinit var promoVm: ConsentPromoViewModel
    @Inject
    lateinit var notifUnreadVm: NotificationsUnreadViewModel

    /**
     * Inflated on first access, which is setContentView in onCreate; NONE skips locking because
     * only the main thread reads it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { MainActivityBinding.inflate(layoutInflater) }
    /**
     * Both launchers are assigned in registerActivityResultLaunchers during onCreate; using either
     * before that throws because the lateinit is still unset.
     */
    private lateinit var settingsReturn: ActivityResultLauncher<Unit>
    private lateinit var updateProfileReturn: ActivityResultLauncher<Unit>
    private lateinit var toggle: ActionBarDrawerToggle
    /**
     * A progress dialog shared by logout, stop-login-as and email validation requests; it is built
     * once in onCreate.
     */
    private var loadingDialog: MaterialDialog? = null
    /**
     * Built on the first warning and reused afterwards, so repeated warnings show the same dialog
     * instead of stacking new ones.
     */
    private var emailValidationDialog: MaterialDialog? = null

    private lateinit var headerContent: Group
    private lateinit var headerUserLoggedLoading: ProgressBar
    /**
     * Set from the last user bound into the drawer header.
     */
    private var userId: Int? = null
    /**
     * Kept so onDestroy can cancel a token reset that is still running.
     */
    private var firebaseTokenTask: AsyncTask<Unit, Unit, Unit>? = null
    /**
     * One-shot requests from the launch intent. They stay set until setupBottomTabs or
     * onTabSelected uses them, because the tab bar only exists after user info arrives.
     */
    private var openCompetitions: Boolean = false
    private var openLiveScore: Boolean = false
    private var notificationCountView: TextView? = null
    /**
     * The latest unread count; onPrepareOptionsMenu draws it into notificationCountView.
     */
    private var notificationCount = 0
    /**
     * False only between a drawer-driven tab selection and the onTabSelected call it triggers.
     * That choice is then logged once as a menu click and not again as a bottom-bar click.
     */
    private var trackTabSelection = true

    /**
     * Deletes the messaging token on a background thread, then opens login on the main thread. It
     * runs after logout whether the logout response was a value or an error.
     */
    private inner class InstanceIdResetTask : AsyncTask<Unit, Unit, Unit>() {
        override fun doInBackground(vararg args: Unit?) {
            try {
                FirebaseMessaging.getInstance().deleteToken()
            } catch (e: IOException) {
                // A failed delete is only logged; onPostExecute still runs and opens login.
                FirebaseCrashlytics.getInstance().log(e.message ?: e.localizedMessage)
            }
        }

        override fun onPostExecute(result: Unit?) {
            openLogin()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before super.onCreate, because super may restore fragments that
        // reach into this activity.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setObserveNetwork(true)
        setupToolbar(binding.appBarMain.toolbarMain)

        setupDrawer()
        setupBottomNavigation()

        loadingDialog = buildProgressDialog(null, R.string.please_wait)

        // Result launchers must be registered before the activity reaches STARTED, so this call
        // stays in onCreate.
        registerActivityResultLaunchers()

        // Every observer is tied to this activity's lifecycle, and the ?.apply guards skip null
        // emissions.
        vm.userBasicState
            .observe(this, Observer {
                it?.apply {
                    handleUserState(it)
                }
            })
        vm.logoutState
            .observe(this, Observer {
                it?.apply {
                    handleFirebaseTokenReset(it)
                }
            })

        vm.emailNotValidated
            .observe(this, Observer {
                it?.apply {
                    handleEmailValidationWarning(it)
                }
            })

        vm.EmailValidationResult
            .observe(this, EventObserver { response ->
                handleEmailValidationState(response)
            })

        vm.RegisterTokenResult
            .observe(this, EventObserver { response ->
                handleRegisterFirebaseTokenState(response)
            })

        notifUnreadVm.getUnreadCountState()
            .observe(this, Observer {  count ->
                count?.apply {
                    updateNotificationCount(this)
                }
            })

        // Second half of the create-post flow started in openTimeline. When the validation state
        // comes back true the post editor opens; false does nothing here.
        vm.UserValidated
            .observe(this, Observer { success ->
                success?.apply {
                    if (this) {
                        CreatePostActivity.startNew(this@MainActivity)
                    }
                }
            })

        vm.stopLoginAsState
            .observe(this, Observer { response ->
                response?.apply {
                    handleLogoutState(response)
                }
            })

        promoVm.getTopBarLiveData()
            .observe(this, EventObserver { response ->
                handlePromotion(response)
            })

        promoVm.getPromoLiveData()
            .observe(this, EventObserver { response ->
                handlePromotionFullScreen(response)
            })

        promoVm.getConsentLiveData()
            .observe(this, EventObserver { response ->
                handleConsent(response)
            })

        vm.loadIfMissing()

        // Requests the current messaging token asynchronously; the result is registered in the
        // callback in refreshFirebaseToken.
        refreshFirebaseToken()
        // Launch extras count only on a fresh start, not after recreation. If both are set,
        // competitions wins, because openLiveScore requires openCompetitions to be false.
        openCompetitions = savedInstanceState == null && intent.getBooleanExtra("open_competitions", false)
        openLiveScore = openCompetitions.not() && savedInstanceState == null && intent.getBooleanExtra("open_live_score", false)
        // When a tab was requested, nothing is shown yet: the tab is picked in setupBottomTabs
        // once user info has built the bar. Otherwise the timeline is put in place at once, before
        // the bar has items.
        if (!openCompetitions && !openLiveScore) {
            openTimelineTab()
        }
    }

    private fun registerActivityResultLaunchers() {
        // Returning from settings rebuilds the timeline's views only if the timeline is the
        // visible fragment.
        settingsReturn = registerForActivityResult(SettingsActivity.SettingsResultContract()) {
            val fragment = supportFragmentManager.findFragmentById(R.id.mainContainer)
            (fragment as? TimelineFragment)?.setupViews()
        }
        // A profile edit can change the name, avatar or header, so user info is reloaded and the
        // drawer header binds again through userBasicState.
        updateProfileReturn = registerForActivityResult(UpdateProfileActivity.UpdateProfileContract()) {
            vm.loadUserBasicInfo()
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onPostCreate(savedInstanceState, persistentState)
        // Brings the toggle's indicator in line with the drawer's open or closed state.
        toggle.syncState()
    }

    override fun onStart() {
        super.onStart()
        // These click subscriptions are created on every start and handed to addToStopDisposable.
        // The create-post button calls refreshCurrentTab, whose effect depends on the visible
        // fragment.
        binding.appBarMain.createPostButton.createPostButton.clicks().safeClicks()
            .subscribe {
                refreshCurrentTab()
            }
            .addToStopDisposable()

        binding.appBarMain.toolbarLogo.clicks().safeClicks()
            .subscribe {
                logClick(analytics, "activity_main", "header_logo")
                // On the timeline, tapping the logo scrolls to the top; from any other fragment it
                // switches to the timeline tab.
                val fragment = supportFragmentManager.findFragmentById(R.id.mainContainer)
                if (fragment is TimelineFragment) {
                    fragment.scrollToTop()
                } else {
                    selectTimelineTab()
                }
            }
            .addToStopDisposable()

        binding.legalLinks.textRequirements.clicks().safeClicks()
            .subscribe {
                val locale = LanguageHelper.getLanguage(applicationContext)
                // Only Spanish has its own requirements page, so any other language, for example
                // "fr", becomes "en". The regulations and privacy links pass the language through
                // unchanged.
                val formatLocale = if (locale == "es") locale else "en"
                openUrl(UrlBuilder.getRequirementsUrl(formatLocale), this)
            }
            .addToStopDisposable()

        binding.legalLinks.textRegulations.clicks().safeClicks()
            .subscribe {
                openUrl(UrlBuilder.getRegulationsUrl(LanguageHelper.getLanguage(applicationContext)), this)
            }
            .addToStopDisposable()

        binding.legalLinks.textPrivacy.clicks().safeClicks()
            .subscribe {
                openUrl(UrlBuilder.getPrivacyUrl(LanguageHelper.getCountry(applicationContext), LanguageHelper.getLanguage(applicationContext)), this)
            }
            .addToStopDisposable()
    }

    private fun setupDrawer() {
        toggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.appBarMain.toolbarMain,
            0,
            0
        )

        // The toggle has to listen to the drawer to animate the indicator and track whether the
        // drawer is open.
        binding.drawerLayout.addDrawerListener(toggle)

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            // Replaces the default up arrow with a menu icon tinted blue.
            setHomeAsUpIndicator(getTintedDrawable(R.drawable.menu, this@MainActivity, R.color.colorBasicBlue))
        }

        binding.navigationView.setNavigationItemSelectedListener(this)
        // The header views are required: each !! throws at startup if the header layout lacks that
        // id. Clicks on the update-profile view and the header image container come back to
        // onClick.
        val header = binding.navigationView.getHeaderView(0)!!
        headerContent = header.findViewById<Group>(R.id.contentHeaderProfile)!!
        headerUserLoggedLoading = header.findViewById<ProgressBar>(R.id.progressUserLogged)!!
        header.findViewById<View>(R.id.viewHeaderUpdateProfile)!!.setOnClickListener(this)
        header.findViewById<View>(R.id.containerHeaderImage)!!.setOnClickListener(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The toggle must see configuration changes to keep its indicator right after rotation.
        toggle.onConfigurationChanged(newConfig)
    }

    /**
     * Rebuilds the tab bar from scratch for the user's permissions. It runs each time a user value
     * arrives, so items never pile up, and the bar always ends with four or five tabs.
     * canViewOddsfy true, canSale false and live score on gives TIMELINE, CHANNELS, COMPARATOR,
     * COMPETITIONS, LIVE_SCORE. canSale alone gives TIMELINE, CHANNELS, COMPETITIONS, BANK.
     * Neither gives TIMELINE, SUBSCRIPTIONS, COMPETITIONS, CHANNELS.
     */
    private fun setupBottomTabs(
        canSale: Boolean,
        canViewOddsfy: Boolean,
        disableLiveScore: Boolean
    ) {
        binding.appBarMain.apply {
            bottomNavigation.removeAllItems()
            bottomNavigation.addItem(
                BottomNavigationItem(resources.getString(R.string.timeline),
                    R.drawable.home_big, TIMELINE)
            )
            if (canViewOddsfy || canSale) {
                bottomNavigation.addItem(
                    BottomNavigationItem(resources.getString(R.string.channels), R.drawable.ic_ico_users_big,
                        CHANNELS)
                )
            } else {
                bottomNavigation.addItem(
                    BottomNavigationItem(resources.getString(R.string.subscriptions),
                        R.drawable.star_big, SUBSCRIPTIONS)
                )
            }
            if (canViewOddsfy) {
                bottomNavigation.addItem(
                    BottomNavigationItem(resources.getString(R.string.comparator), R.drawable.ic_ico_bono_big,
                        COMPARATOR)
                )
            }
            bottomNavigation.addItem(
                BottomNavigationItem(resources.getString(R.string.competitions),
                    R.drawable.ico_trophy_big, COMPETITIONS)
            )
            if (canViewOddsfy && !disableLiveScore) {
                bottomNavigation.addItem(
                    BottomNavigationItem(resources.getString(R.string.live_score),
                        R.drawable.ic_ico_livescore_big, LIVE_SCORE)
                )
            } else if (canSale) {
                bottomNavigation.addItem(
                    BottomNavigationItem(resources.getString(R.string.banking), R.drawable.banca_big,
                        BANK)
                )
            } else {
                bottomNavigation.addItem(
                    BottomNavigationItem(resources.getString(R.string.channels), R.drawable.ic_ico_users_big,
                        CHANNELS)
                )
            }
            bottomNavigation.q(true)
        }
        // Pending launch requests are honored once the bar exists. Selecting competitions leads to
        // onTabSelected, which reads filter_tab while openCompetitions is still true and then
        // clears it.
        if (openCompetitions) {
            selectCompetitionsTab()
            openLiveScore = false
        } else if (openLiveScore) {
            // A user without a live score tab gets the timeline instead. Both flags are cleared so
            // later rebuilds do not select the tab again.
            if (findTabIndex(LIVE_SCORE) != -1) selectLiveScoreTab() else openTimelineTab()
            openLiveScore = false
            openCompetitions = false
        }
        (applicationContext as RaltalorApplication).deepLinkUri?.let {
            it.handleDeepLink(this) {}
            (applicationContext as RaltalorApplication).deepLinkUri = null
        }
    }

    /**
     * Sets only appearance and the listener; the items come later from setupBottomTabs, once
     * permissions are known.
     */
    private fun setupBottomNavigation() {
        binding.appBarMain.bottomNavigation.apply {
            defaultBackgroundColor = getColorCompat(android.R.color.white, this@MainActivity)
            accentColor = getColorCompat(R.color.colorBasicRed, this@MainActivity)
            setNotificationBackgroundColor(getColorCompat(R.color.colorBasicRed, this@MainActivity))
            titleState = AHBottomNavigation.TitleState.ALWAYS_SHOW
            o(binding.appBarMain.createPostButton.createPostButton)
            setOnTabSelectedListener(this@MainActivity)
        }
    }

    /**
     * Each openXTab helper replaces the container fragment and logs a screen view, using the same
     * names syncNavigationSelection logs on resume.
     */
    private fun openTimelineTab() {
        replaceFragment(TimelineFragment.newTimelineInstance())
        logScreenView(analytics, "timeline_main")
    }

    private fun openSubscriptionsTab() {
        replaceFragment(TimelineFragment.newSubscribedInstance())
        logScreenView(analytics, "timeline_subscribed")
    }

    private fun openLiveScoreTab() {
        replaceFragment(SportRadarFragment.newLiveScore(LanguageHelper.getLanguage(this)))
        logScreenView(analytics, "live_score")
    }

    private fun openCompetitionsTab(filterTab: String?) {
        replaceFragment(CompetitionsFragment.newInstance(filterTab))
        logScreenView(analytics, "competitions")
    }

    private fun openChannelsTab() {
        replaceFragment(ChannelsFragment.createChannels())
        logScreenView(analytics, "channels")
    }

    private fun openBankTab() {
        replaceFragment(BankHomeFragment.newInstance())
        logScreenView(analytics, "bank")
    }

    /**
     * The selectX helpers only move the bar's selection; the fragment swap happens in
     * onTabSelected. TIMELINE is always the first item added, so this resolves to 0.
     */
    private fun selectTimelineTab() {
        binding.appBarMain.bottomNavigation.currentItem = findTabIndex(TIMELINE)
    }

    /**
     * Entry point from the drawer. If the tab exists, the menu click is logged and the bar-click
     * log is suppressed before the tab is selected; otherwise the subscriptions timeline opens in
     * its own activity. Channels and bank follow the same pattern with their own fallbacks.
     */
    private fun selectSubscriptionsTab(analytics: FirebaseAnalytics) {
        val index = findTabIndex(SUBSCRIPTIONS)
        if (index != -1) {
            logClickMenu(analytics, "subscriptions")
            trackTabSelection = false
            binding.appBarMain.bottomNavigation.currentItem = index
        } else {
            DummyActivity.startSubscriptionsTimeline(this)
        }
    }

    private fun selectLiveScoreTab() {
        binding.appBarMain.bottomNavigation.currentItem = findTabIndex(LIVE_SCORE)
    }

    private fun selectCompetitionsTab() {
        binding.appBarMain.bottomNavigation.currentItem = findTabIndex(COMPETITIONS)
    }

    private fun selectChannelsTab(analytics: FirebaseAnalytics) {
        val index = findTabIndex(CHANNELS)
        if (index != -1) {
            logClickMenu(analytics, "channels")
            trackTabSelection = false
            binding.appBarMain.bottomNavigation.currentItem = index
        } else {
            ChannelsActivity.launch(this)
        }
    }

    private fun selectBankTab(analytics: FirebaseAnalytics) {
        val index = findTabIndex(BANK)
        if (index != -1) {
            logClickMenu(analytics, "bank")
            trackTabSelection = false
            binding.appBarMain.bottomNavigation.currentItem = index
        } else {
            // Without a bank tab, consent index 1 is requested, and handleConsent answers index 1
            // by launching BankActivity.
            promoVm.onConsentSelected(1)
        }
    }

    /**
     * Returns the position of the first tab of that type, or -1 when the current tab set does not
     * contain it. Every item is added in setupBottomTabs as a BottomNavigationItem, which the
     * cast relies on.
     */
    private fun findTabIndex(type: BottomNavigationType): Int {
        for (i in 0 until binding.appBarMain.bottomNavigation.itemsCount) {
            if ((binding.appBarMain.bottomNavigation.getItem(i) as BottomNavigationItem).bottomNavigationType == type) {
                return i
            }
        }
        return -1
    }

    /**
     * Every branch ends with the drawer closed and true returned, which marks the item as handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_subscriptions -> {
                selectSubscriptionsTab(analytics)
            }
            R.id.nav_live_score -> {
                logClickMenu(analytics, "live_score")
                trackTabSelection = false
                // This drawer item has the same visibility condition as the LIVE_SCORE tab in
                // setupBottomTabs, so while it is visible findTabIndex finds the tab.
                selectLiveScoreTab()
            }
            R.id.nav_channels -> {
                selectChannelsTab(analytics)
            }
            R.id.nav_banking -> {
                selectBankTab(analytics)
            }
            R.id.nav_my_raltalor -> {
                logClickMenu(analytics, "my_raltalor")
                // The account page is reached through consent index 2, which handleConsent sends
                // to WebViewActivity.openMyAccount unless the event carries a consent
                // presentation.
                promoVm.onConsentSelected(2)
            }
            R.id.nav_advanced -> {
                logClickMenu(analytics, "advance")
                WebViewActivity.openAdvanced(this, 1L)
            }
            R.id.nav_comparator -> {
                logClickMenu(analytics, "comparator")
                ComparatorActivity.launch(this)
            }
            R.id.nav_stats_center -> {
                logClickMenu(analytics, "stats_center")
                DummyActivity.startStatisticsCenter(this)
            }
            R.id.nav_profiles_management -> {
                logClickMenu(analytics, "profiles_management")
                UsersManagedDialogFragment.show(supportFragmentManager)
            }
            R.id.nav_stop_manage -> {
                // The result arrives on stopLoginAsState and is handled by handleLogoutState.
                vm.stopLoginAs()
            }
            R.id.nav_settings -> {
                logClickMenu(analytics, "settings")
                // Settings returns through settingsReturn, which refreshes the timeline.
                settingsReturn.launch(Unit)
                animateOnStart(this)
            }
            R.id.nav_contact -> {
                logClickMenu(analytics, "contact")
                ContactActivity.launchContactActivity(this)
            }
            R.id.nav_logout -> {
                // The result arrives on logoutState; handleFirebaseTokenReset then clears the
                // messaging token and opens login.
                vm.logout()
            }
        }
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    private fun openLogin() {
        // The loading dialog may still be showing from logout, so it is hidden before leaving.
        loadingDialog?.hideDialog()
        LoginActivity.start(this, true)
    }

    /**
     * Only stores the count. invalidateOptionsMenu makes the framework call onPrepareOptionsMenu,
     * which redraws the badge.
     */
    private fun updateNotificationCount(count: Int) {
        notificationCount = count
        invalidateOptionsMenu()
    }

    /**
     * Here the flag shows or hides the create-post button, not a swipe refresh, and the visibility
     * is changed only when it actually differs.
     */
    override fun setSwipeRefreshEnabled(enable: Boolean) {
        with(binding.appBarMain.createPostButton) {
            if (enable && this.createPostButton.visibility != View.VISIBLE) {
                this.createPostButton.visible()
            } else if (!enable && this.createPostButton.visibility != View.GONE) {
                this.createPostButton.gone()
            }
        }
    }

    /**
     * Fragments calling setFabVisible toggle the same create-post button.
     */
    override fun setFabVisible(show: Boolean) {
        setSwipeRefreshEnabled(show)
    }

    /**
     * true moves to the timeline tab. false calls the superclass back handling directly, skipping
     * the drawer and fragment logic in this class's onBackPressed.
     */
    override fun setTopButtonVisible(noIsTimeline: Boolean) {
        if(noIsTimeline){
            selectTimelineTab()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Called after switching accounts from the managed-users dialog. The new id is passed to
     * setCustomerId and stored on the application, then MainActivity restarts in a cleared task.
     */
    override fun onCountUpdated(userId: Int) {
        setCustomerId(userId)
        (applicationContext as RaltalorApplication).userId = userId
        launchMainActivity(this)
        finish()
    }

    /**
     * A fragment's empty-state action starts the same create-post flow as the floating button on
     * the timeline.
     */
    override fun onNoContentAction() {
        openTimeline()
    }

    /**
     * Starts the create-post flow: the action is logged, then a validation check is requested, and
     * the UserValidated observer opens the editor when it reports true.
     */
    private fun openTimeline() {
        logCreatePost(analytics, "timeline_main")
        vm.updateValidationState()
    }

    /**
     * Data reloads only when going from offline to online, for example from false to true. Staying
     * online or going offline only updates the network UI.
     */
    override fun onNetworkStateChanged(newState: Boolean, previousNetworkAvailable: Boolean) {
        handleNetworkChange(newState, false)
        if (newState && !previousNetworkAvailable) {
            vm.loadUserBasicInfo()
            val fragment = supportFragmentManager.findFragmentById(R.id.mainContainer)
            (fragment as? BaseFragment)?.setupViews()
        }
    }

    /**
     * Editing an existing post goes straight to the editor, without the validation check used for
     * new posts.
     */
    override fun onPostClick(post: PostPresentation, postPosition: Int) {
        CreatePostActivity.startEdit(this, post, postPosition)
    }

    /**
     * isUnauthorized picks the login-as message over the generic error.
     */
    override fun onErrorStateChanged(isUnauthorized: Boolean) {
        showSnackBar(binding.appBarMain.root,
            if (isUnauthorized)
                R.string.msg_error_unauthorized_login_as
            else R.string.msg_error_generic) {}
    }

    /**
     * Back closes an open drawer first. With a fragment showing, back does not leave the activity:
     * the timeline handles it through onTabReselected, and any other fragment returns to the
     * timeline tab. Only an empty container falls through to the default behavior.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            val fragment = supportFragmentManager.findFragmentById(R.id.mainContainer)
            if (fragment != null) {
                if (fragment is TimelineFragment) {
                    fragment.onTabReselected()
                } else {
                    selectTimelineTab()
                }
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Idle shows the header spinner. A value binds the header, rebuilds the tabs, and shows or
     * hides drawer items from the user's permissions and two remote config switches. An error
     * brings the header back, and a Clear cause sends the user to login.
     */
    private fun handleUserState(response: Response) {
        when (response) {
            is Idle -> {
                headerContent.gone()
                headerUserLoggedLoading.visible()
            }
            is ValueState<*> -> {
                // The cast expects userBasicState to carry only UserBasicPresentation values; any
                // other type throws here.
                val user = response.value as UserBasicPresentation
                bindNavHeader(user)
                headerUserLoggedLoading.gone()
                headerContent.visible()
                val canViewOddsfy = user.hasBasicPermission(UserPresentation.Permission.VIEW_ODDSFY)
                val canManageUsers = user.hasBasicPermission(UserPresentation.Permission.MANAGE_USERS)
                val canSale = user.hasBasicPermission(UserPresentation.Permission.SALE_SUBSCRIPTIONS)
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                // Remote config can switch off live score and the statistics center apart from
                // permissions; the live score switch affects both the tab and the drawer item.
                val disableLiveScore = remoteConfig.getBoolean(getString(R.string.remote_disable_livescore))
                val disableStats = remoteConfig.getBoolean(getString(R.string.remote_disable_statistics_center))
                setupBottomTabs(canSale, canViewOddsfy, disableLiveScore)
                binding.navigationView.menu.findItem(R.id.section_manager).isVisible = user.managed
                binding.navigationView.menu.findItem(R.id.nav_profiles_management).isVisible = canManageUsers
                binding.navigationView.menu.findItem(R.id.nav_comparator).isVisible = canViewOddsfy
                binding.navigationView.menu.findItem(R.id.nav_stats_center).isVisible = canViewOddsfy && !disableStats
                binding.navigationView.menu.findItem(R.id.nav_live_score).isVisible = canViewOddsfy && !disableLiveScore
                (applicationContext as RaltalorApplication).setUserStatus(
                    user.verified,
                    user.validated,
                    premiumServices = user.hasPremiumServices
                )
            }
            is WrappedState -> {
                headerUserLoggedLoading.gone()
                headerContent.visible()
                when (response.cause) {
                    is Clear -> {
                        openLogin()
                    }
                    else -> Unit
                }
            }
            else -> Unit
        }
    }

    /**
     * Drives the stop-login-as flow. Idle shows the shared loading dialog, and a value restarts
     * MainActivity in a cleared task.
     */
    private fun handleLogoutState(response: Response) {
        when (response) {
            is Idle -> {
                showMDialog(loadingDialog)
            }
            is ValueState<*> -> {
                loadingDialog?.hideDialog()
                launchMainActivity(this)
                finish()
            }
            is WrappedState -> {
                loadingDialog?.hideDialog()
                // A failed stop falls back to a full logout, which continues through logoutState.
                vm.logout()
            }
            else -> Unit
        }
    }

    /**
     * Fills the drawer header from the user. Avatar and header images load only when present, so a
     * user without them keeps the image shown before. The click listeners are replaced on every
     * bind with the new user id.
     */
    private fun bindNavHeader(user: UserBasicPresentation) {
        userId = user.id
        val header = binding.navigationView.getHeaderView(0)!!

        header.findViewById<TextView>(R.id.textViewUserName)!!.apply {
            text = user.username
        }

        header.findViewById<TextView>(R.id.textViewFollowers)!!.apply {
            var followersText: String? = null
            (if (user.followers.toLong() > 0) user.followers else null)?.let {
                val followers = it.toLong()
                followersText = this@MainActivity.resources.getQuantityString(R.plurals.followers_count_number, followers.toInt(), followers.formatCompactNumber())
            }
            text = followersText ?: ""
        }

        // Unlike the views fetched with !!, this one is optional.
        header.findViewById<TextView>(R.id.navHeaderSeeProfileIcon)?.apply {
            text = getTitleWithIconNoTint(R.drawable.user_white, getString(R.string.see_my_profile))
        }

        val widgetAvatar = header.findViewById<WidgetAvatar>(R.id.widgetHeaderAvatar)!!
        widgetAvatar.setAvatarListener {
            ProfileActivity.launchProfileActivity(this, user.id)
        }

        user.avatar?.let {
            widgetAvatar.loadUrl(it.getAvatarUrl(ImagePresentation.AvatarSize.BIG))
        }

        val widgetImageHeader = header.findViewById<SimpleDraweeView>(R.id.widgetHeaderImage)!!
        widgetImageHeader.setOnClickListener {
            ProfileActivity.launchProfileActivity(this, user.id)
        }

        user.header?.let {
            widgetImageHeader.setImageURI(it.getUrl(ImagePresentation.Size.PREVIEW))
        }
    }

    /**
     * Receives clicks from the two header views registered in setupDrawer. Tapping
     * containerHeaderImage only closes the drawer.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.viewHeaderUpdateProfile -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                updateProfileReturn.launch(Unit)
                animateOnStart(this)
            }
            R.id.containerHeaderImage -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            }
            else -> Unit
        }
    }

    /**
     * false does nothing, so a dialog already on screen stays until dismissed. The neutral button
     * asks for a validation email, whose outcome arrives in handleEmailValidationState; the
     * positive button reloads user info.
     */
    private fun handleEmailValidationWarning(showWarning: Boolean) {
        if (showWarning) {
            if (emailValidationDialog == null) {
                emailValidationDialog = MaterialDialog.Builder(this)
                    .title(R.string.email_validation)
                    .content(R.string.content_email_not_validated)
                    .neutralText(R.string.send_validation_email)
                    .negativeText(R.string.cancel)
                    .positiveText(R.string.done)
                    .onNeutral { _, _ ->
                        vm.requestEmailValidation()
                    }
                    .onPositive { _, _ ->
                        vm.loadUserBasicInfo()
                    }
                    .build()
            }
            showMDialog(emailValidationDialog)
        }
    }

    /**
     * Idle shows the shared loading dialog. A value replaces it with a confirmation dialog, and an
     * error with a snackbar.
     */
    private fun handleEmailValidationState(response: Response) {
        when (response) {
            is Idle -> {
                showMDialog(loadingDialog)
            }
            is ValueState<*> -> {
                loadingDialog?.hideDialog()
                showMDialog(MaterialDialog.Builder(this)
                    .title(R.string.email_validation)
                    .content(R.string.content_account_validation)
                    .positiveText(R.string.accept)
                    .build())
            }
            is WrappedState -> {
                loadingDialog?.hideDialog()
                showSnackBar(binding.appBarMain.root, R.string.msg_error_generic) {}
            }
            else -> Unit
        }
    }

    /**
     * A null value hides the promotion bar. Closing rejects the promo and clicking marks it
     * viewed; both then hide the bar. A click with a landingId opens it as a VIEW intent through
     * launchSafety.
     */
    private fun handlePromotion(response: Response) {
        when (response) {
            is ValueState<*> -> {
                val promotion = response.value
                with(binding.appBarMain.mainContent.mainContentPromotionBar) {
                    if (promotion != null) {
                        this.promotion = promotion as? PromotionPresentation
                        setWidgetSuggestionBarListener(object : WidgetPromotionBar.PromotionActionListener {
                            override fun onPromotionClose(promoId: Long) {
                                promoVm.rejectPromo(promoId)
                                makeVisible(false)
                            }

                            override fun onPromotionClick(promoId: Long, landingId: String?) {
                                logPromoInteraction(this@MainActivity, promoId)
                                promoVm.markPromoViewed(promoId)
                                landingId?.apply {
                                    Intent(Intent.ACTION_VIEW, this.getUri())
                                        .launchSafety(this@MainActivity)
                                }
                                makeVisible(false)
                            }
                        })
                        makeVisible(true)
                    } else {
                        makeVisible(false)
                    }
                }
            }
            is WrappedState -> {
                binding.appBarMain.mainContent.mainContentPromotionBar.makeVisible(false)
            }
            else -> Unit
        }
    }

    /**
     * A consent presentation, when present, wins over the index, and an index other than 0, 1 or 2
     * does nothing.
     */
    private fun handleConsent(response: Response) {
        when (response) {
            is ValueState<*> -> {
                (response.value as ConsentPromoViewModel.ConsentEvent).apply {
                    // index 1 opens the bank screen, 0 the bank tab and 2 the web page
                    when {
                        presentation != null -> {
                            LandingActivity.launchForConsent(this@MainActivity, presentation)
                        }
                        // index is a Byte, so each literal is converted with toByte before
                        // comparing.
                        index == 1.toByte() -> {
                            BankActivity.launch(this@MainActivity)
                        }
                        index == 0.toByte() -> {
                            openBankTab()
                        }
                        index == 2.toByte() -> {
                            WebViewActivity.openMyAccount(this@MainActivity)
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Only promotions with a pageId open the full-screen landing, and the interaction is logged
     * before launching.
     */
    private fun handlePromotionFullScreen(response: Response) {
        when (response) {
            is ValueState<*> -> {
                val promotion = response.value as PromotionPresentation?
                promotion?.pageId?.let {
                    logPromoInteraction(this, promotion.promoId)
                    LandingActivity.launchForPromo(this, promotion.promoId, it.toLong().toString())
                }
            }
            else -> Unit
        }
    }

    /**
     * Watches logout. Idle shows the loading dialog. A value and an error both reset the token and
     * end at login, so the user reaches login even when the logout response is an error.
     */
    private fun handleFirebaseTokenReset(response: Response) {
        when (response) {
            is Idle -> {
                showMDialog(loadingDialog)
            }
            is ValueState<*>,
            is WrappedState -> {
                // The task is stored before it starts so onDestroy can cancel it. AsyncTask does
                // not call onPostExecute after cancellation, so login does not open after the
                // activity is gone.
                InstanceIdResetTask().also {
                    firebaseTokenTask = it
                    it.execute()
                }
            }
            else -> Unit
        }
    }

    /**
     * Only errors are handled. A TokenRejected cause deletes the local token on a plain background
     * thread without opening login, and every error is logged.
     */
    private fun handleRegisterFirebaseTokenState(response: Response) {
        when (response) {
            is WrappedState -> {
                val exception = response.cause
                if (exception is TokenRejected) {
                    thread {
                        try {
                            FirebaseMessaging.getInstance().deleteToken()
                        } catch (exc: IOException) {
                            FirebaseCrashlytics.getInstance().log(exc.message ?: exc.localizedMessage)
                        }
                    }
                }
                FirebaseCrashlytics.getInstance().log("Error registering firebase token")
            }
            else -> Unit
        }
    }

    /**
     * Fetches the token asynchronously and registers it with the user's country; a failed fetch is
     * dropped, and nothing here retries it.
     */
    private fun refreshFirebaseToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val token = task.result
                Log.d("MainActivity", "Refreshed token")
                vm.registerToken(token, getCountry(this))
            }
        }
    }

    /**
     * What the create-post button does depends on the container. On the timeline it starts the
     * validation flow for a new post, on channels it refreshes the list, and on other fragments it
     * does nothing.
     */
    private fun refreshCurrentTab() {
        val fragment = supportFragmentManager.findFragmentById(R.id.mainContainer)
        fragment?.apply {
            when (this) {
                is TimelineFragment -> {
                    openTimeline()
                }
                is ChannelsFragment -> {
                    this.vm.refresh()
                }
            }
        }
    }

    /**
     * Logs a screen view for whatever fragment sits in the container, using the names the openXTab
     * helpers use, so each resume counts as a view; it does not change the bar's selection.
     */
    private fun syncNavigationSelection() {
        val fragment = supportFragmentManager.findFragmentById(R.id.mainContainer)
        when (fragment) {
            is BankHomeFragment -> {
                logScreenView(analytics, "bank")
            }
            is ChannelsFragment -> {
                logScreenView(analytics, "channels")
            }
            is CompetitionsFragment -> {
                logScreenView(analytics, "competitions")
            }
            is TimelineFragment -> {
                // The subscribed and main timelines share TimelineFragment and are told apart by
                // timelineType.
                if (fragment.timelineType == FeedSource.SUBSCRIBED) {
                    logScreenView(analytics, "timeline_subscribed")
                } else {
                    logScreenView(analytics, "timeline_main")
                }
            }
            is SportRadarFragment -> {
                logScreenView(analytics, "live_score")
            }
        }
    }

    /**
     * Every tab fragment goes into mainContainer, the id each findFragmentById lookup in this
     * class reads.
     */
    private fun replaceFragment(fragment: Fragment) {
        replaceFragmentSafely(fragment, R.id.mainContainer)
    }

    /************************************************************************************************
     * Options Menu
     ***********************************************************************************************/

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The notifications item uses a custom action view. The count view is found inside it, and
        // the badge starts hidden until onPrepareOptionsMenu runs.
        menuInflater.inflate(R.menu.main, menu)
        menu.findItem(R.id.action_notifications)?.actionView?.apply {
            notificationCountView = findViewById(R.id.txtCount)
            setOnClickListener {
                logClick(analytics, "activity_main", "notifications")
                NotificationsActivity.launch(this@MainActivity)
            }
        }
        notificationCountView?.makeVisible(false)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        notificationCountView?.apply {
            makeVisible(notificationCount > 0)
            (if (notificationCount > 0) notificationCount else null)?.apply {
                text = when {
                    this > 99 -> resources.getString(R.string.notifications_greater_than)
                    else -> toString()
                }
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toggle claims the home button first, so tapping it opens the drawer; other items go
        // to search or to the superclass.
        return if (toggle.onOptionsItemSelected(item)) {
            true
        } else when (item.itemId) {
            R.id.action_search -> {
                logClick(analytics, "activity_main", "search")
                SearchActivity.launch(this)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        // Cancels a pending token reset; see handleFirebaseTokenReset.
        firebaseTokenTask?.cancel(true)
        firebaseTokenTask = null
        super.onDestroy()
    }

    /************************************************************************************************
     * Disposable Dialog Management
     ***********************************************************************************************/

    override fun onStop() {
        // Hides the email dialog while stopped; handleEmailValidationWarning shows the same
        // instance again on the next warning.
        loadingEmailDialogHide()
        super.onStop()
    }

    private fun loadingEmailDialogHide() {
        emailValidationDialog?.hideDialog()
    }

    /**
     * Each resume refreshes user info, unread count and promotions, and the user value then
     * rebuilds the tab bar through handleUserState.
     */
    override fun onResume() {
        super.onResume()
        vm.loadUserBasicInfo()
        notifUnreadVm.loadUnreadCount()
        promoVm.loadPromotions("2.21.4")
        syncNavigationSelection()
    }

    /**
     * Only a change of tab does anything; reselecting the current tab returns true without any
     * work.
     */
    override fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
        if (!wasSelected) {
            (binding.appBarMain.bottomNavigation.getItem(position) as? BottomNavigationItem)?.apply {
                if (trackTabSelection) {
                    analytics.logBottomBarClicks(bottomNavigationType.name.lowercase())
                }
                when (bottomNavigationType) {
                    TIMELINE -> openTimelineTab()
                    SUBSCRIPTIONS -> openSubscriptionsTab()
                    COMPETITIONS -> {
                        // filter_tab applies only to the first competitions selection after a
                        // launch that asked for competitions. The flag is then cleared, so later
                        // visits start unfiltered.
                        openCompetitionsTab(if (openCompetitions) {
                            intent.getStringExtra("filter_tab")
                        } else {
                            null
                        })
                        openCompetitions = false
                    }
                    CHANNELS -> openChannelsTab()
                    // BANK does not swap fragments here. It requests consent index 0, and
                    // handleConsent opens the bank fragment when that event arrives with index 0.
                    BANK -> promoVm.onConsentSelected(0)
                    LIVE_SCORE -> openLiveScoreTab()
                    // Comparator opens as its own activity. Returning false tells the bar not to
                    // select it, and the early return also skips the trackTabSelection reset
                    // below.
                    COMPARATOR -> {
                        ComparatorActivity.launch(this@MainActivity)
                        return false
                    }
                }
                // Turns bar-click logging back on after a selection started from the drawer.
                trackTabSelection = true
            }
        }
        return true
    }
}
