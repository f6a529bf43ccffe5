/*
 * Exercises the notification features through real screens and the push service under Robolectric.
 * It covers the bell count and the list opened from MainActivity, token refresh and incoming
 * pushes in RaltalorFirebaseMessagingService, and the settings switches. Each test builds its data
 * through use cases on the stack's Retrofit, changing user with stack.signIn, then launches
 * screens and waits with Screens.idleUntil for a view or a server query to reach the expected
 * state. Outcomes are confirmed by asking the server again through GetUnreadCountUseCase,
 * GetSettingsUseCase or the server's stored push token, not by reading the screen alone.
 */
package com.raltalor.android.notifications

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.raltalor.android.AppStack
import com.raltalor.android.R
import com.raltalor.android.Screens
import com.raltalor.android.Screens.opened
import com.raltalor.android.Screens.views
import com.raltalor.android.channels.remote.api.ChannelsRemoteDataSource
import com.raltalor.android.channels.remote.service.ChannelsService
import com.raltalor.android.common.view.activity.MainActivity
import com.raltalor.android.common.view.activity.DummyActivity
import com.raltalor.android.auth.view.activity.AccessActivity
import com.raltalor.android.user.view.activity.ProfileActivity
import android.content.Intent
import com.raltalor.android.f.viewmodel.CreateTipMessageUseCase
import com.raltalor.android.notifications.androidservice.RaltalorFirebaseMessagingService
import com.raltalor.android.notifications.factories.GetUnreadCountUseCase
import com.raltalor.android.notifications.remote.NotificationRemoteDataSource
import com.raltalor.android.notifications.remote.NotificationService
import com.raltalor.android.notifications.view.activity.NotificationsActivity
import com.raltalor.android.posts.remote.PostRepositoryImpl
import com.raltalor.android.posts.remote.PostService
import com.raltalor.android.posts.usecase.CreateCommentUseCase
import com.raltalor.android.posts.usecase.CreateRepostUseCase
import com.raltalor.android.posts.view.activity.PostDetailActivity
import com.raltalor.android.notifications.view.activity.NotificationsSettingsActivity
import com.raltalor.android.settings.domain.model.NotificationsSettingsDomain
import com.raltalor.android.settings.factory.GetSettingsUseCase
import com.raltalor.android.user.domain.model.SettingsType
import com.raltalor.android.user.usecase.FollowUserUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The notification jobs through their screens and the push service, under the app's graph, signed in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NotificationsScreensTest {
    private lateinit var stack: AppStack
    /**
     * Lazy, so it is first built after start has made the stack; JUnit makes a new instance for
     * each test, so each test gets one tied to its own stack.
     */
    private val notifications by lazy { NotificationRemoteDataSource(stack.retrofit.create(NotificationService::class.java)) }

    @Before
    fun start() {
        // A device has an id (Robolectric's has none).
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        // Built only after the device id has been written.
        stack = AppStack()
    }

    @After
    fun stop() = stack.stop()

    /**
     * Asks the server for the current user's unread count; the tests poll it to confirm that taps
     * on the screens reached the server.
     */
    private fun unread() = runBlocking { GetUnreadCountUseCase(notifications)(Unit) }

    /**
     * Launches a fresh MainActivity through Screens; the tests use it as the place other screens
     * are started from.
     */
    private fun main(): MainActivity = Screens.launch(MainActivity::class.java)

    @Test
    fun listOpensAPostNotificationAndMarksAllRead() {
        // signIn returns the user's id, which is kept as the user to follow.
        val tipster = stack.signIn("tipster", "tipster123")
        stack.signIn("assistant", "assistant123")
        // The follow is made as assistant, the user signed in last.
        runBlocking { FollowUserUseCase(stack.users)(FollowUserUseCase.FollowRequest(true, tipster)) }
        val posts = PostRepositoryImpl(stack.retrofit.create(PostService::class.java))
        // assistant's own public post, with notify off; tipster's later comment on it gives the
        // second notification.
        val post = runBlocking { CreateRepostUseCase(posts)(CreateRepostUseCase.CreateRepostParams(
            publicPost = true, commentsAllowed = false, paid = false, message = "Reds to win", notify = false)) }
        // The followed tipster writes in its channel (which notifies each follower), then comments on the post.
        stack.signIn("tipster", "tipster123")
        // Both calls run as tipster: the channel message notifies followers and the comment
        // notifies the post's owner, so assistant ends up with two unread.
        runBlocking {
            CreateTipMessageUseCase(ChannelsRemoteDataSource(stack.retrofit.create(ChannelsService::class.java)))(
                CreateTipMessageUseCase.CreateTipMessageParams("first", null, null, null))
            CreateCommentUseCase(posts)(CreateCommentUseCase.CreateCommentParams(post.id, "agreed"))
        }
        stack.signIn("assistant", "assistant123")
        // The main screen's bell shows the unread count and opens the list.
        val main = main()
        // Waits until the count view is shown and reads exactly 2; if the view is missing, the
        // null-safe call yields null, which counts as not yet.
        Screens.idleUntil("the unread count on the bell") { main.findViewById<TextView>(R.id.txtCount)?.run { isShown && text == "2" } == true }
        // Walks from the count view up through its parents to the first one that has a click
        // listener, taken as the bell, and clicks it; first throws if no ancestor has a listener.
        generateSequence(main.findViewById<View>(R.id.txtCount)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val screen = opened(NotificationsActivity::class.java)
        // A local function, so each call scans the current view tree again as rows appear after
        // loading.
        fun rows() = views(screen.window.decorView).filter { it.id == R.id.notificationRowContent }.toList()
        Screens.idleUntil("both notifications listed") { rows().size == 2 }
        // The newest, the comment, tapped where its text shows: read, and its post opened.
        Screens.click(screen.window.decorView, screen.getString(R.string.notification_new_comment))
        // Polls the server until only the channel message is unread, 2 down to 1.
        Screens.idleUntil("the tapped one read") { unread() == 1 }
        val detail = opened(PostDetailActivity::class.java)
        Screens.idleUntil("the commented post") { Screens.shown(detail, "Reds to win") }
        // Clicks the menu item through the activity's shadow, without a visible toolbar.
        shadowOf(screen).clickMenuItem(R.id.action_notifications_all_read)
        Screens.idleUntil("all read") { unread() == 0 }
    }

    @Test
    fun aNewTokenFromTheMessagingServiceIsRegistered() {
        stack.signIn("tipster", "tipster123")
        // Builds and creates the service, then calls onNewToken directly; registration runs as
        // tipster, the current session.
        Robolectric.buildService(RaltalorFirebaseMessagingService::class.java).create().get().onNewToken("refreshed")
        // pushToken reads the token the server stored for the user; it is polled in case the
        // registration finishes after onNewToken returns.
        Screens.idleUntil("the new token registered") { stack.server.pushToken("tipster") == "refreshed" }
    }

    @Test
    fun settingsScreenSavesASwitch() {
        stack.signIn("tipster", "tipster123")
        // start needs a context to launch from, and a fresh main screen provides it.
        NotificationsSettingsActivity.start(main())
        val screen = opened(NotificationsSettingsActivity::class.java)
        val comments = screen.findViewById<CompoundButton>(R.id.enablePushComments)!!
        // The switch being on marks that the saved settings have loaded into it.
        Screens.idleUntil("the settings loaded") { comments.isChecked }
        // The switch is marked pressed, as a touch would leave it, before the click turns it off.
        comments.isPressed = true
        comments.performClick()
        // Reads the settings back from the server; the cast assumes the NOTIFICATIONS type yields
        // the notifications domain model.
        fun saved() = runBlocking { GetSettingsUseCase(stack.users, stack.settings)(SettingsType.NOTIFICATIONS) } as NotificationsSettingsDomain
        Screens.idleUntil("the switch saved") { !saved().commentsPush }
        // Sales push is still on, so only the tapped switch changed.
        assertTrue(saved().salesPush)
    }

    @Test
    fun pushMessagesOpenTheirScreensThroughTheLauncher() {
        stack.signIn("tipster", "tipster123")
        val service = Robolectric.buildService(RaltalorFirebaseMessagingService::class.java).create().get()
        // The shadow of the service's NotificationManager lists what the service has posted.
        val manager = shadowOf(service.getSystemService(NotificationManager::class.java))
        val app = RuntimeEnvironment.getApplication()
        // A push's link, tapped: the system hands it to the launcher, which opens its screen.
        fun tap(type: String, id: Pair<String, String>?, screen: Class<*>): Notification {
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("notificationType", type)
                putString("username", "tipster")
                id?.let { putString(it.first, it.second) }
            }))
            // Every push here is read back under id 10, so each new one replaces the last, and the
            // manager holds one notification at the end.
            val notification = manager.getNotification(10)
            val link = shadowOf(notification.contentIntent).savedIntent
            // Resolving through the package manager checks that the system would route the link to
            // AccessActivity.
            assertEquals(AccessActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
            // The class is set explicitly while the link's data and extras are kept, so the
            // launched screen sees the intent the notification carries.
            Screens.launch(AccessActivity::class.java, Intent(link).setClass(app, AccessActivity::class.java))
            // Each call to nextStartedActivity removes the intent it returns, and the sequence
            // ends at null, so this checks every activity started since the last tap for the
            // expected class.
            Screens.idleUntil(screen.simpleName) { generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == screen.name } }
            return notification
        }
        // NEW_COMMENT with postId 42 must open PostDetailActivity.
        val comment = tap("NEW_COMMENT", "postId" to "42", PostDetailActivity::class.java)
        // The shown text is built from the username extra.
        assertEquals("@tipster commented on your post", comment.extras.getString(Notification.EXTRA_TEXT))
        tap("NEW_VERIFIED_USER", "userId" to "7", ProfileActivity::class.java)
        tap("NEW_STREAM_MESSAGE", "userId" to "7", DummyActivity::class.java) // the user's channel
        tap("NEW_SALE", null, MainActivity::class.java) // me/my-bank: the app has no screen of its own for it
        // A type the app doesn't know shows nothing.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("notificationType", "NEW_BADGE")
            putString("userId", "7")
        }))
        assertEquals(1, manager.allNotifications.size)
    }
}
