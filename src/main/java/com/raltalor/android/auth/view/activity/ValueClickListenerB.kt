/*
 * On click, builds the privacy URL from first and second with UrlBuilder.getPrivacyUrl and opens
 * it through the UrlLauncher as an ACTION_VIEW intent.
 */
package com.raltalor.android.auth.view.activity

import android.view.View
import com.afollestad.materialdialogs.internal.MDButton
import com.raltalor.android.competitions.di.UrlBuilder

internal class ValueClickListenerB(private val first: String, private val second: String, private val activity: LoginActivity, private val confirmButton: MDButton, private val urlLauncher: UrlLauncher): View.OnClickListener {
    override fun onClick(view: View?) {
        urlLauncher.invoke(UrlBuilder.getPrivacyUrl(first, second))
    }
}
