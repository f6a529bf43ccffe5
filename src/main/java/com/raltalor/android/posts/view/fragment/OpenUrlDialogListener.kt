/*
 * Dialog button callback that dismisses the dialog, then tries to open the market URL from
 * UrlBuilder in a viewing activity.
 */
package com.raltalor.android.posts.view.fragment

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.raltalor.android.common.view.extensions.launchSafety
import com.raltalor.android.competitions.di.RateHelper
import com.raltalor.android.competitions.di.UrlBuilder

/**
 * Listener used to open the market to set the rating.
 */
internal class OpenUrlDialogListener(
        private val activity: FragmentActivity,
        private val fragment: TimelineFragment
) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        dialog.dismiss()
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(UrlBuilder.getMarketUrl())
        // Only when some installed app can handle this VIEW intent is RateHelper.markDontShowAgain
        // called and the intent launched; otherwise the click just closes the dialog.
        if (intent.resolveActivity(activity.packageManager) != null) {
            RateHelper.markDontShowAgain(activity)
            intent.launchSafety(activity)
        }
    }
}
