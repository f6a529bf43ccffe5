/*
 * Turns Firebase Cloud Messaging data pushes into system notifications and passes refreshed tokens
 * to AppsFlyer and to the backend registration use case. onMessageReceived hands each non-empty
 * data map, except uninstall-tracking ones, to handleDataMessage. That method parses the type,
 * picks a browsable deep-link intent or falls back to the app's launch intent, and calls
 * showNotification. showNotification creates the channel on Android O and above before posting.
 * onNewToken runs registration in a Main scope that onDestroy cancels, and the service stops
 * itself after either success or failure.
 */
package com.raltalor.android.notifications.androidservice

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.appsflyer.AppsFlyerLib
import com.raltalor.android.R
import com.raltalor.android.common.view.extensions.resolveColor as getColor
import com.raltalor.android.competitions.di.getDeviceInfo
import com.raltalor.android.notifications.factories.RegisterFirebaseTokenUseCase
import com.raltalor.android.notifications.factories.RegisterFirebaseTokenUseCase.RegisterFirebaseTokenParams
import com.raltalor.android.notifications.presentation.mapper.getNotificationDescriptionToPush
import com.raltalor.android.notifications.presentation.model.NotificationPresentation.NotificationType
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class RaltalorFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Cancelled in onDestroy, so a token registration still pending does not outlive the service.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    private fun buildBrowsableIntent(url: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
        }

    /**
     * Returns null when the package has no launcher activity; callers then post nothing.
     */
    private fun buildLaunchIntent(): Intent? {
        val packageManager = applicationContext.packageManager
        val launchIntent = packageManager.getLaunchIntentForPackage("com.raltalor.android")
        launchIntent?.addCategory(Intent.CATEGORY_LAUNCHER)
        return launchIntent
    }

    /**
     * Matches exact, case-sensitive constant names: "NEW_COMMENT" gives NEW_COMMENT, while
     * "new_comment" makes valueOf throw, and that throw is caught here as null; null input gives
     * null without calling valueOf.
     */
    private fun parseNotificationType(notificationTypeString: String?): NotificationType? {
        return try {
            notificationTypeString?.let { NotificationType.valueOf(it) }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Types that need an id give null when the id is missing: NEW_COMMENT with postId 42 gives a
     * posts URL ending in /42, but with postId null it gives null and the caller uses the launch
     * intent. NEW_SALE needs no id, and CUSTOM_CONTENT and UNKNOWN fall to else.
     */
    private fun buildDeepLink(notificationType: NotificationType, userId: Long?, postId: Long?): String? {
        return when (notificationType) {
            NotificationType.NEW_SUBSCRIBED_POST -> postId?.let {
                "https://www.sportsbook.example/posts/$postId"
            }
            NotificationType.NEW_VERIFIED_USER -> userId?.let {
                "https://www.sportsbook.example/profile/$userId"
            }
            NotificationType.NEW_COMMENT -> postId?.let {
                val url = "https://www.sportsbook.example/posts/$postId"
                url
            }
            NotificationType.NEW_REPLY -> postId?.let {
                val url = "https://www.sportsbook.example/posts/$postId"
                url
            }
            NotificationType.NEW_SALE -> "https://www.sportsbook.example/me/my-bank"
            NotificationType.NEW_STREAM_MESSAGE -> userId?.let {
                "https://www.sportsbook.example/profile/$userId/channel"
            }
            else -> null
        }
    }

    /**
     * An extension on the push data map, so payload keys are read as this[...].
     */
    private fun Map<String, String>.handleDataMessage() {
        val notificationType = parseNotificationType(this["notificationType"])
        when (notificationType) {
            // A custom push is shown only if it has a body; a missing title falls back to the app
            // name.
            NotificationType.CUSTOM_CONTENT -> {
                val title = this["title"]
                val body = this["body"]
                val url = this["url"]
                val appOnly = this["appOnly"]?.toBoolean()
                body?.let { content ->
                    val targetIntent = url?.let { buildBrowsableIntent(it) }
                        ?: buildLaunchIntent()
                    // Uses the url as a browsable intent when present, otherwise the launch
                    // intent, which may be null.
                    targetIntent?.let {
                        showNotification(it, title ?: resources.getString(R.string.app_name), content)
                    }
                }
            }
            else -> {
                // A missing or unparsable type shows nothing, and every other type also needs a
                // username.
                notificationType?.let { type ->
                    val username = this["username"]
                    username?.let { name ->
                        val postId = this["postId"]?.toLong()
                        val userId = this["userId"]?.toLong()
                        // Uses the deep link when buildDeepLink yields one, otherwise the launch
                        // intent.
                        val targetIntent = buildDeepLink(type, userId, postId)?.let { buildBrowsableIntent(it) }
                            ?: buildLaunchIntent()
                        targetIntent?.let {
                            val title = resources.getString(R.string.raltalor)
                            // The body is the formatted username, a space, then the type's
                            // description text.
                            val body = resources.getString(R.string.username_at, name) + " " + type.getNotificationDescriptionToPush(applicationContext)
                            showNotification(it, title, body)
                        }
                    }
                }
            }
        }
    }
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val data = message.data
        // AppsFlyer uninstall-tracking pushes are not shown
        if (data.isNotEmpty() && !data.containsKey("af-uinstall-tracking")) {
            data.handleDataMessage()
        }
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        Log.d("BFMessagingService", "Refreshed token: $newToken")
        val instance = AppsFlyerLib.getInstance()
        // Hands the token to AppsFlyer before the asynchronous backend registration starts.
        instance.updateServerUninstallToken(applicationContext, newToken)
        // The handler is keyed with CoroutineExceptionHandler so the coroutine finds it as its
        // exception handler, and a failure then logs and stops the service instead of crashing.
        scope.launch(ServiceExceptionHandler(CoroutineExceptionHandler, this@RaltalorFirebaseMessagingService)) {
            val deviceInfo = applicationContext.getDeviceInfo()
            val params = RegisterFirebaseTokenParams(newToken, deviceInfo)
            registerTokenUseCase.execute(params)
            // Runs only after execute returns, so the service stays alive for the whole
            // registration.
            stopSelf()
        }
    }

    /**
     * Assigned in showNotification before createNotificationChannel reads it; calling that method
     * first would throw UninitializedPropertyAccessException.
     */
    private lateinit var notificationManager: NotificationManager

    private fun showNotification(
        intent: Intent,
        title: String,
        body: String
    ) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }
        // The channel id must match the one in createNotificationChannel, because on O and above a
        // notification on a channel that does not exist is not shown.
        val builder = NotificationCompat.Builder(this, "raltalor_channel_02").apply {
            setSmallIcon(R.drawable.ico_notification)
            setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            setContentTitle(title)
            setContentText(body)
            setAutoCancel(true)
            val deviceInfo = applicationContext.getDeviceInfo()
            // No notification sound on the listed device models
            if (excludedDeviceModels.none { deviceInfo.contains(it) }) {
                setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            }
            // FLAG_ONE_SHOT lets the pending intent be sent only once.
            setContentIntent(PendingIntent.getActivity(this@RaltalorFirebaseMessagingService, 0, intent, PendingIntent.FLAG_ONE_SHOT))
        }
        // The fixed id 10 makes each new push replace the previous one instead of stacking.
        notificationManager.notify(10, builder.build())
    }

    /**
     * Creating a channel whose id already exists does not duplicate it, so calling this before
     * every notification is harmless.
     */
    private fun createNotificationChannel() {
        val channelId = "raltalor_channel_02"
        val channelName = resources.getString(R.string.notification_push_channel_name)
        val channelDescription = resources.getString(R.string.notification_push_channel_description)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(channelId, channelName, importance).apply {
            description = channelDescription
            enableLights(true)
            lightColor = R.color.colorBasicGreen.getColor(this@RaltalorFirebaseMessagingService)
            enableVibration(true)
        }

        notificationManager.createNotificationChannel(channel)
    }

    @Inject
    lateinit var registerTokenUseCase: RegisterFirebaseTokenUseCase

    override fun onCreate() {
        // Injection runs before super.onCreate, so registerTokenUseCase is set before any message
        // or token callback.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onDestroy() {
        scope.coroutineContext.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * Entries are matched as substrings of the device info string.
         */
        private val excludedDeviceModels =
            arrayOf(
                "TCL-5080A-shine_lite"
            )
    }

}
