/*
 * Holds the foreground-service plumbing shared by publishing services. It keeps one notification
 * builder that is reused for progress, error and completion notifications, plus a local broadcast
 * sender and a main-thread coroutine scope. onCreate must run before any helper, because the
 * builder and the managers are lateinit fields set there. updateNotification with first set to
 * true promotes the service to the foreground, and later calls repost the same notification id.
 */
package com.raltalor.android.channels.androidservice

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.raltalor.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

abstract  class PublishChatBaseService  : Service() {

    private lateinit var broadcastManager: LocalBroadcastManager

    private lateinit var notificationManager: NotificationManager
    private lateinit var notificationBuilder: NotificationCompat.Builder

    /**
     * Subclasses launch all their work here. onDestroy cancels it, so any job still running when
     * the service is destroyed is stopped.
     */
    protected val coroutineScope = CoroutineScope(Dispatchers.Main)


    companion object {}

    override fun onBind(intent: Intent): IBinder? = null

    /**
     * Clears the progress bar on the foreground notification before stopping.
     */
    private fun stopService() {
        updateNotification(false, "", false)
        stopSelf()
    }

    /**
     * A blank msg leaves the content text empty; msg "X" becomes "X\n".
     */
    fun stopServiceWithError(msg: String = "") {
        updateNotification(false, "", false)
        // The builder is shared, so this title and autoCancel stay set for any later notification
        // built from it.
        notificationBuilder.setContentTitle(getString(R.string.msg_error_creating_message))
            .setContentText((if (msg.isNotBlank()) "$msg\n" else ""))
            .setAutoCancel(true)
            .setProgress(0, 0, false)
        // Uses a different id from the progress notification, so the progress updates do not
        // replace it.
        notificationManager.notify(6, notificationBuilder.build())
        // stopSelf() without a startId stops the service even if other requests are still pending,
        // unlike stopSelf(startId) after a successful publish.
        stopService()
    }

    protected fun sendBroadcastIntent(intent: Intent) {
        broadcastManager.sendBroadcast(intent)
    }

    protected fun showPublishCompleteNotification() {
        notificationBuilder.setContentTitle(getString(R.string.publish_message_complete))
            .setContentText("")
            .setAutoCancel(true)
            .setProgress(0, 0, false)
        // Uses its own id, separate from both the progress and the error notifications.
        notificationManager.notify(5, notificationBuilder.build())
    }

    /**
     * When intermediate is true the progress bar is indeterminate. When it is false, a max of 0
     * hides the bar.
     */
    protected fun updateNotification(first: Boolean, message: String, intermediate: Boolean) {
        notificationBuilder.setContentText(message).setProgress(0, 0, intermediate)
        if (first) startForeground(4, notificationBuilder.build())
        else notificationManager.notify(4, notificationBuilder.build())
    }


    override fun onCreate() {
        super.onCreate()
        broadcastManager = LocalBroadcastManager.getInstance(this)
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // This channel id must match the one registered below, or on Android O and above the
        // notifications are not shown.
        notificationBuilder = NotificationCompat.Builder(this,
            "raltalor_channel_02"
        ).apply {
            setSmallIcon(R.drawable.ico_notification)
            setContentTitle(getString(R.string.publishing_message))
        }

        // Notification channels exist only from API 26. On older versions NotificationCompat
        // ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.notification_publish_message_channel_name)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(
                "raltalor_channel_02",
                name,
                importance
            )
            channel.enableLights(false)
            channel.enableVibration(false)
            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun onDestroy() {
        // Cancels every coroutine launched in the scope before the service is torn down.
        coroutineScope.coroutineContext.cancel()
        super.onDestroy()
    }
}
