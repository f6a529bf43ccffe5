/*
 * Shows the user's notifications in a paged list and sends taps on them to other screens. After
 * the view model is injected, four streams from it drive the screen. Page state feeds the list
 * renderer, and mark-all-read state shows or hides a progress dialog. Two event streams open
 * notification destinations, profiles or posts. The list's retry, refresh, load-more and empty
 * actions call back into the view model or open search, the toolbar menu starts mark-all-read or
 * opens settings, and coming back online reloads the list.
 */
package com.raltalor.android.notifications.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.Observer
import com.raltalor.android.R
import com.raltalor.android.binding.ActivityNotificationsBinding
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.Navigator
import com.raltalor.android.common.presentation.PostNavigation
import com.raltalor.android.common.presentation.UserNameEvent
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.adapters.DiffCallback
import com.raltalor.android.adapters.DiffListAdapter
import com.raltalor.android.competitions.di.goToNotificationDestination
import com.raltalor.android.common.view.base.BaseActivity
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.buildProgressDialog
import com.raltalor.android.common.view.extensions.hideDialog
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.common.view.extensions.lazyNoSync
import com.raltalor.android.common.view.extensions.logClickSeeProfile
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.common.view.extensions.showMDialog
import com.raltalor.android.notifications.ui.NotificationsViewModel
import com.raltalor.android.notifications.presentation.model.NotificationPresentation
import com.raltalor.android.notifications.items.NotificationItem
import com.raltalor.android.notifications.items.NotificationListItem as NotificationNavigator
import com.raltalor.android.notifications.view.holder.NotificationViewHolder
import com.raltalor.android.posts.view.activity.PostDetailActivity
import com.raltalor.android.search.view.activity.SearchActivity
import com.raltalor.android.user.view.activity.ProfileActivity
import com.afollestad.materialdialogs.MaterialDialog
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class NotificationsActivity : BaseActivity() {

    /**
     * This is a lateinit field filled by AndroidInjection in onCreate, so reading it before that
     * call throws; the adapter's row factory reads it only when a row is created.
     */
    @Inject
    lateinit var vm: NotificationsViewModel

    /**
     * Built once in onCreate and reused for every mark-all-read request; it is null until then,
     * which is why the calls on it are null-checked.
     */
    private var loadingDialog: MaterialDialog? = null

    /**
     * First accessed in onCreate on the main thread, so no synchronization lock is used.
     */
    private val binding: ActivityNotificationsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityNotificationsBinding.inflate(layoutInflater)
    }

    /**
     * Rows are matched by id, and matched rows are compared with equals to decide whether to
     * rebind. For example, a notification that keeps its id but has a changed field is rebound in
     * place rather than removed and reinserted. Each new holder also receives the view model.
     */
    private val adapter: DiffListAdapter<NotificationViewHolder, NotificationPresentation> by lazyNoSync {
        DiffListAdapter(
            { viewGroup ->
                NotificationViewHolder(viewGroup.inflate(R.layout.notification_row), vm)
            },
            { viewHolder: NotificationViewHolder, competition: NotificationPresentation ->
                viewHolder.bindNotification(competition)
            },
            { old, new ->
                DiffCallback(
                    old,
                    new,
                    { oldItem, newItem ->
                        oldItem.id == newItem.id
                    },
                    { oldItem, newItem ->
                        oldItem == newItem
                    },
                )
            },
        )
    }

    /**
     * Reloads only on a change from offline to online. The pair (true, false) triggers a refresh,
     * while (true, true) or any change to offline only passes through handleNetworkChange.
     */
    override fun onNetworkStateChanged(isNetworkAvailable: Boolean, wasNetworkAvailable: Boolean) {
        handleNetworkChange(isNetworkAvailable, false)

        if (isNetworkAvailable && !wasNetworkAvailable) reloadNotifications()
    }

    /**
     * The exit animation runs after the superclass has handled the back press.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        animateOnFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate and before anything touches vm.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setObserveNetwork(true)
        setupToolbar(binding.baseToolbar.toolbar)
        setupNavigation(resources.getString(R.string.notifications))

        // Built here but shown only when markAllReadState emits Idle.
        loadingDialog = buildProgressDialog(null, R.string.please_wait)

        with(binding) {
            notificationsItems.apply {
                // Retry and pull-to-refresh both go through reloadNotifications, the same path a
                // reconnect uses.
                retryListener = { reloadNotifications() }
                refreshListener = { reloadNotifications() }
                // Paging is left to the view model, and its results come back through pageState.
                loadMoreListener = { vm.loadMore() }
                emptyActionListener = { SearchActivity.launch(this@NotificationsActivity) }
                setAdapter { recycler ->
                    recycler.adapter = adapter
                }
                enableDecoration = true
            }
        }

        // Observers are tied to this activity's lifecycle. Null values from the two state streams
        // are skipped before rendering.
        with(vm) {
            pageState.observe(this@NotificationsActivity, Observer { viewAction ->
                if (viewAction != null) renderNotifications(viewAction)
            })
            markAllReadState.observe(this@NotificationsActivity, Observer { viewAction ->
                if (viewAction != null) handleActionResponse(viewAction)
            })
            notificationEvents.observe(this@NotificationsActivity, EventObserver {
                handleNotificationNavigation(it)
            })
            events.observe(this@NotificationsActivity, EventObserver {
                handleNavigation(it)
            })
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.notifications, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for the three ids it handles; any other id returns false.
        val handled = when (item.itemId) {
            // The toolbar's up arrow is treated as back, so it also gets the exit animation.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_notifications_all_read -> {
                vm.onMarkAllAsRead()
                true
            }
            R.id.action_notifications_settings -> {
                NotificationsSettingsActivity.start(this)
                true
            }
            else -> false
        }

        return handled
    }

    private fun reloadNotifications() {
        vm.refresh()
    }

    /**
     * Only UserNameEvent and PostNavigation lead anywhere; any other Navigator subtype falls
     * through the when and does nothing.
     */
    private fun handleNavigation(navigator: Navigator) {
        when (navigator) {
            is UserNameEvent -> {
                ProfileActivity.launchProfileActivity(this, navigator.userId)
                // Logged after the profile is launched, with "notifications" as the source.
                analytics.logClickSeeProfile("notifications", navigator.userId, navigator.userName)
            }
            is PostNavigation -> {
                PostDetailActivity.launch(this, navigator.postId)
            }
        }
    }

    /**
     * Only NotificationItem is handled, and the notification itself decides its destination
     * through goToNotificationDestination.
     */
    private fun handleNotificationNavigation(navigator: NotificationNavigator) {
        when (navigator) {
            is NotificationItem -> {
                navigator.notification.goToNotificationDestination(this)
            }
        }
    }

    /**
     * Idle shows the progress dialog, a ValueState hides it, and a WrappedState hides it and shows
     * the generic error snackbar; any other ViewAction is ignored.
     */
    private fun handleActionResponse(response: ViewAction) = when (response) {
        Idle -> showMDialog(loadingDialog)
        is ValueState<*> -> loadingDialog?.hideDialog()
        is WrappedState -> {
            loadingDialog?.hideDialog()
            binding.container.showSnackBar(R.string.msg_error_generic) {}
        }
        else -> Unit
    }

    // Renderers

    private fun renderNotifications(response: ViewAction) = when (response) {
        Idle -> {
            binding.notificationsItems.resetState()
        }
        is ValueState<*> -> {
            // ValueState is untyped here, so its value is cast to the notification list type. An
            // empty list passes true to showDataOrEmpty together with the block that submits the
            // list to the adapter.
            val notifications: List<NotificationPresentation> = response.value as List<NotificationPresentation>
            binding.notificationsItems.showDataOrEmpty(notifications.isEmpty()) {
                adapter.submitList(notifications)
            }
        }
        is WrappedState -> {
            // An error state falls back to showing the content area.
            binding.notificationsItems.showContent()
        }
        else -> Unit
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back from a profile or a post counts as another screen
        // view.
        analytics.logScreenView("notifications")
    }

    companion object {

        /**
         * A negative request code means no result is delivered back, so this behaves like a plain
         * start; the enter animation is applied right after.
         */
        fun launch(from: Activity) {
            Intent(from, NotificationsActivity::class.java).apply {
                from.startActivityForResult(this, -1, null)
                from.animateOnStart()
            }
        }
    }
}
