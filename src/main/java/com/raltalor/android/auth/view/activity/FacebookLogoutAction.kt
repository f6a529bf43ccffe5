package com.raltalor.android.auth.view.activity

import com.facebook.login.LoginManager
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal object FacebookLogoutAction : () -> Unit {
    override fun invoke() {
        // Exceptions are caught and their message passed to FirebaseCrashlytics.log, never rethrown.
        try {
            LoginManager.getInstance().logOut()
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().log(ex.message ?: ex.localizedMessage)
        }
    }
}
