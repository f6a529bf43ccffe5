/*
 * Makes a run of text clickable, so that tapping it calls navigateToHomeScreen on the
 * LoginActivity's view model.
 */
package com.raltalor.android.auth.view.activity

import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class LinkSpan(private val view: TextView, private val activity: LoginActivity, private val first: String, private val second: String): ClickableSpan() {

    override fun onClick(view: View) {
        activity.viewModel.navigateToHomeScreen()

    }
}
