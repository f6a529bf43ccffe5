package com.raltalor.android.auth.view.activity

import com.twitter.sdk.android.core.w

internal object TwitterLogoutAction : () -> Unit {
    override fun invoke() {
        val sessionManager = w.f().g()
        val session = sessionManager.c()
        // a() runs only when c() returns a session; otherwise nothing happens.
        session?.let {
            sessionManager.a()
        }
    }
}
