package com.raltalor.android.auth.view.activity

import com.facebook.login.g_2
import com.google.firebase.crashlytics.c_2

internal object FacebookLogoutAction : () -> Unit {
    override fun invoke() {
        // Exceptions are caught and their message passed to c_2.a().c, never rethrown.
        try {
            g_2.e().k()
        } catch (ex: Exception) {
            c_2.a().c(ex.message ?: ex.localizedMessage)
        }
    }
}
