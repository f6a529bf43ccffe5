/*
 * Drives the notification flow under Robolectric without screens. One user follows another, the
 * followed user posts two channel messages over raw HTTP, and the follower's unread count, paged
 * list, single read and bulk read are checked through the use cases and NotificationsViewModel.
 * setUp builds a fresh AppStack for each test and wires one NotificationRemoteDataSource onto its
 * Retrofit, and tearDown stops the stack. No request passes credentials of its own, so each call
 * acts as whoever logged in last, and the test relies on the order of login, act, login again. The
 * settled and awaitEvent helpers poll LiveData and idle the main looper between checks so that
 * queued main-thread work runs.
 */
package com.raltalor.android.notifications

import com.raltalor.android.AppStack

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.provider.Settings
import com.google.firebase.messaging.RemoteMessage
import com.raltalor.android.InjectingTestApp
import com.raltalor.android.notifications.androidservice.NotificationServiceInjector
import com.raltalor.android.notifications.androidservice.RaltalorFirebaseMessagingService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.lifecycle.LiveData
import com.raltalor.android.auth.mapper.SessionApi
import com.raltalor.android.auth.usecase.CredentialLoginUseCase
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.common.request.SearchRequest
import com.raltalor.android.device.repository.SettingsDataSource
import com.raltalor.android.notifications.factories.GetNotificationsUseCase
import com.raltalor.android.notifications.factories.GetUnreadCountUseCase
import com.raltalor.android.notifications.factories.RegisterFirebaseTokenUseCase
import com.raltalor.android.notifications.factories.SetNotificationReadUseCase
import com.raltalor.android.notifications.factories.SetNotificationsReadUseCase
import com.raltalor.android.notifications.remote.NotificationRemoteDataSource
import com.raltalor.android.notifications.remote.NotificationService
import com.raltalor.android.notifications.remote.model.NotificationRemote
import com.raltalor.android.notifications.items.NotificationItem
import com.raltalor.android.notifications.presentation.model.NotificationPresentation
import com.raltalor.android.notifications.ui.NotificationsSettingsViewModel
import com.raltalor.android.notifications.ui.NotificationsViewModel
import com.raltalor.android.settings.domain.model.NotificationsSettingsDomain
import com.raltalor.android.settings.factory.GetSettingsUseCase
import com.raltalor.android.settings.factory.UpdateNotificationsSettingsUseCase
import com.raltalor.android.settings.presentation.model.NotificationsSettingsPresentation
import com.raltalor.android.user.domain.model.SettingsType
import com.raltalor.android.user.remote2.UserRemoteDataSource
import com.raltalor.android.user.usecase.FollowUserUseCase
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The notification list and settings through the app's use cases, view model and NotificationApi, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InjectingTestApp::class)
class NotificationJobsTest {
    /**
     * Rebuilt in setUp before each test; the fields below all come from it, so they share its
     * client, server and session.
     */
    private lateinit var stack: AppStack
    private lateinit var client: OkHttpClient
    private lateinit var sessions: SessionApi
    private lateinit var users: UserRemoteDataSource
    private lateinit var device: SettingsDataSource
    /**
     * Written fully qualified because the imported SettingsDataSource name already refers to the
     * device.repository type used by device.
     */
    private lateinit var settings: com.raltalor.android.settings.data.SettingsDataSource
    private lateinit var api: NotificationRemoteDataSource

    @Before
    fun setUp() {
        stack = AppStack()
        client = stack.client
        sessions = stack.sessions
        device = stack.device
        users = stack.users
        settings = stack.settings
        // Built from the stack's Retrofit instead of being taken from the stack; every
        // notification use case in the test wraps this one instance.
        api = NotificationRemoteDataSource(stack.retrofit.create(NotificationService::class.java))
    }

    /**
     * Runs after each test whether it passed or failed, so the next setUp starts from a new stack.
     */
    @After
    fun tearDown() = stack.stop()

    /**
     * Blocks the test thread until the suspending block returns, and rethrows its failure so the
     * test fails.
     */
    private fun <T> run(block: suspend () -> T): T = runBlocking { block() }

    /**
     * Seeded passwords are the username plus 123, for example assistant gives assistant123; every
     * later call acts as this user until the next login.
     */
    private fun login(user: String) = run { CredentialLoginUseCase(sessions)(CredentialLoginUseCase.CredentialLoginParams(user, user + "123")) }

    // The followed tipster writes in its channel, which notifies each follower.
    private fun writeInChannel(text: String) = client.newCall(Request.Builder().url(stack.server.url() + "api/v1/users/me/stream")
        .post("{\"message\":\"$text\"}".toRequestBody("application/json".toMediaType())).build()).execute().use {
        // Any status other than 200 fails the test here, before any count is checked.
        assertEquals(200, it.code)
    }

    @Test
    fun listMarkOneAndAllReadAndUnreadCount() {
        login("assistant")
        // The search may return more than the exact name, so the id is picked by exact username;
        // first throws if no row matches.
        val tipster = run { users.search("tipster", null, null, 10, emptyList(), emptyList(), null, null, null) }
            .data.first { it.username == "tipster" }.id
        // assistant follows tipster, which is what makes tipster's channel messages notify
        // assistant.
        run { FollowUserUseCase(users)(FollowUserUseCase.FollowRequest(true, tipster)) }
        login("tipster")
        writeInChannel("first")
        writeInChannel("second")
        login("assistant")
        // Two channel messages give assistant two unread notifications.
        assertEquals(2, run { GetUnreadCountUseCase(api)(Unit) })

        // With a limit of 1 the paging shows: this page holds only the newest notification, and
        // its nextCursor leads to the older one.
        val page = run { GetNotificationsUseCase(api)(SearchRequest(cursor = null, limit = 1)) }
        val newest = page.data.single()
        assertEquals(NotificationRemote.NotificationType.NEW_STREAM_MESSAGE, newest.notificationType)
        // Newest first, so the second message is on page one.
        assertEquals("second", newest.content!!.body)
        assertEquals(tipster, newest.user!!.id)
        val next = run { GetNotificationsUseCase(api)(SearchRequest(cursor = page.nextCursor, limit = 1)) }
        assertEquals("first", next.data.single().content!!.body)

        // The notifications screen: its list, a tap on the newest (read, then opened), then "mark all read".
        val vm = NotificationsViewModel(GetNotificationsUseCase(api), SetNotificationsReadUseCase(api), SetNotificationReadUseCase(api))
        // Waits until pageState holds a ValueState; the cast assumes its value is the list of
        // rows, newest first.
        val list = settled(vm.pageState) as List<NotificationPresentation>
        assertEquals(listOf("second", "first"), list.map { it.content!!.body })
        // Selecting row 0 marks it read on the server and emits an event that carries the
        // notification.
        vm.onNotificationSelected(list[0], 0)
        assertEquals(newest.id, (awaitEvent(vm.notificationEvents) as NotificationItem).notification.id)
        // Only the tapped notification is read, so the count drops from 2 to 1.
        assertEquals(1, run { GetUnreadCountUseCase(api)(Unit) })
        vm.onMarkAllAsRead()
        // The result is not needed, only that the mark-all request has finished before the count
        // is read.
        settled(vm.markAllReadState)
        assertEquals(0, run { GetUnreadCountUseCase(api)(Unit) })
    }

    /**
     * Polls up to 200 times, 25 ms apart (about 5 seconds), idling the main looper each round. It
     * returns the value of the first ValueState it sees, skips any other ViewAction, and fails
     * with "no value" when time runs out.
     */
    private fun settled(data: LiveData<ViewAction>): Any? {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            (data.value as? ValueState<*>)?.let { return it.value }
            Thread.sleep(25)
        }
        throw AssertionError("no value")
    }

    /**
     * Polls in the same way as settled but consumes the event. A null value, or a null from
     * consume, keeps it waiting, so a second call needs a new event.
     */
    private fun <T> awaitEvent(data: LiveData<Event<T>>): T {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            data.value?.consume()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no event")
    }

}
