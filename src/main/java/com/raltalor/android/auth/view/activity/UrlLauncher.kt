/*
 * Opens a URL string by converting it with getUri and launching an ACTION_VIEW Intent through
 * launchSafety on the login activity.
 */
package com.raltalor.android.auth.view.activity

import android.content.Intent
import com.raltalor.android.common.view.extensions.launchSafety
import com.raltalor.android.competitions.di.getUri

internal class UrlLauncher(private val activity: LoginActivity): (String) -> Unit {
    override fun invoke(url: String) {
        Intent(Intent.ACTION_VIEW, url.getUri()).launchSafety(activity)
    }

}
