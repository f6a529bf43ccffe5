package com.raltalor.android.notifications

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.raltalor.android.AppStack
import com.raltalor.android.R
import com.raltalor.android.Screens
import com.raltalor.android.channels.remote.api.ChannelsRemoteDataSource
import com.raltalor.android.channels.remote.service.ChannelsService
import com.raltalor.android.common.view.activity.MainActivity
import com.raltalor.android.f.viewmodel.CreateTipMessageUseCase
import com.raltalor.android.notifications.androidservice.RaltalorFirebaseMessagingService
import com.raltalor.android.notifications.factories.GetUnreadCountUseCase
import com.raltalor.android.notifications.remote.NotificationRemoteDataSource
import com.raltalor.android.notifications.remote.NotificationService
import com.raltalor.android.notifications.view.activity.NotificationsActivity
import com.raltalor.android.notifications.view.activity.NotificationsSettingsActivity
import com.raltalor.android.settings.domain.model.NotificationsSettingsDomain
import com.raltalor.android.settings.factory.GetSettingsUseCase
import com.raltalor.android.user.domain.model.SettingsType
import com.raltalor.android.user.usecase.FollowUserUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
    private val notifications by lazy { NotificationRemoteDataSource(stack.retrofit.create(NotificationService::class.java)) }

    @Before
    fun start() {
        // A device has an id (Robolectric's has none).
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        stack = AppStack()
    }

    @After
    fun stop() = stack.stop()

    private fun views(root: View): Sequence<View> = sequence {
        if (root.visibility != View.VISIBLE) return@sequence
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    private fun shownView(activity: Activity, text: String) =
        views(activity.window.decorView).firstOrNull { it is TextView && it.text?.contains(text) == true }

    /** The [cls] screen that the app started, opened as the system opens it. */
    private fun <T : Activity> opened(cls: Class<T>): T {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        Screens.idleUntil("${cls.simpleName} started") {
            generateSequence { app.nextStartedActivity }.lastOrNull { it.component?.className == cls.name }?.let { intent = it }
            intent != null
        }
        return Screens.launch(cls, intent)
    }

    private fun unread() = runBlocking { GetUnreadCountUseCase(notifications)(Unit) }

    private fun main(): MainActivity = Screens.launch(MainActivity::class.java)

    @Test
    fun listOpenOneAndMarkAllRead() {
        val tipster = stack.signIn("tipster", "tipster123")
        stack.signIn("assistant", "assistant123")
        runBlocking { FollowUserUseCase(stack.users)(FollowUserUseCase.FollowRequest(true, tipster)) }
        // The followed tipster writes in its channel, which notifies each follower.
        stack.signIn("tipster", "tipster123")
        val channels = ChannelsRemoteDataSource(stack.retrofit.create(ChannelsService::class.java))
        for (text in listOf("first", "second")) runBlocking {
            CreateTipMessageUseCase(channels)(CreateTipMessageUseCase.CreateTipMessageParams(text, null, null, null))
        }
        stack.signIn("assistant", "assistant123")
        assertEquals(2, unread())
        NotificationsActivity.launch(main())
        val screen = opened(NotificationsActivity::class.java)
        fun rows() = views(screen.window.decorView).filter { it.id == R.id.notificationRowContent }.toList()
        Screens.idleUntil("both notifications listed") { rows().size == 2 }
        rows().first().performClick()
        Screens.idleUntil("the tapped one read") { unread() == 1 }
        shadowOf(screen).clickMenuItem(R.id.action_notifications_all_read)
        Screens.idleUntil("all read") { unread() == 0 }
    }

    @Test
    fun settingsScreenSavesASwitch() {
        stack.signIn("tipster", "tipster123")
        NotificationsSettingsActivity.start(main())
        val screen = opened(NotificationsSettingsActivity::class.java)
        val comments = screen.findViewById<CompoundButton>(R.id.enablePushComments)!!
        Screens.idleUntil("the settings loaded") { comments.isChecked }
        comments.isPressed = true
        comments.performClick()
        fun saved() = runBlocking { GetSettingsUseCase(stack.users, stack.settings)(SettingsType.NOTIFICATIONS) } as NotificationsSettingsDomain
        Screens.idleUntil("the switch saved") { !saved().commentsPush }
        assertTrue(saved().salesPush)
    }

    @Test
    fun pushMessagePostsItsNotificationWithTheDeepLink() {
        stack.signIn("tipster", "tipster123")
        val service = Robolectric.buildService(RaltalorFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("notificationType", "NEW_COMMENT")
            putString("username", "tipster")
            putString("postId", "42")
        }))
        val manager = shadowOf(service.getSystemService(NotificationManager::class.java))
        val notification = manager.getNotification(10)
        assertEquals("@tipster commented on your post", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("https://www.sportsapp.example/posts/42", shadowOf(notification.contentIntent).savedIntent.dataString)
        // A type the app doesn't know shows nothing.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("notificationType", "NEW_BADGE")
            putString("userId", "7")
        }))
        assertEquals(1, manager.allNotifications.size)
    }
}
