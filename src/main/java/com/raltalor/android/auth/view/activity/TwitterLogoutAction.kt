package com.raltalor.android.auth.view.activity

import com.twitter.sdk.android.core.TwitterCore

internal object TwitterLogoutAction : () -> Unit {
    override fun invoke() {
        val sessionManager = TwitterCore.getInstance().sessionManager
        val session = sessionManager.activeSession
        // clearActiveSession() runs only when there is an active session; otherwise nothing happens.
        session?.let {
            sessionManager.clearActiveSession()
        }
    }
}
