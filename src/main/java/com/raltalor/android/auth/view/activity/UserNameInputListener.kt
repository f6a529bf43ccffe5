package com.raltalor.android.auth.view.activity

import com.raltalor.android.common.presentation.extensions.validateUserName
import com.raltalor.android.length.None
import d.a.a.b_2
import d.a.a.f_2

internal object UserNameInputListener : f_2.g_2 {
    // Enables the positive button only while the typed user name is valid
    override fun a(dialog: f_2, sequence: CharSequence) {
        val text = sequence.toString()
        // Non-strict check; any result other than None disables the button.
        val errorMessage = text.validateUserName()

        dialog.e(b_2.POSITIVE)
            .isEnabled = errorMessage == None

        // Runs on every change; when j() returns null, nothing is cleared.
        dialog.j()?.error = null
    }
}
