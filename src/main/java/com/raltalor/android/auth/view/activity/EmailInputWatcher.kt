package com.raltalor.android.auth.view.activity

import com.raltalor.android.common.presentation.extensions.validateEmail
import com.raltalor.android.length.None
import d.a.a.b_2
import d.a.a.f_2

internal object EmailInputWatcher : f_2.g_2 {
    override fun a(dialog: f_2, text: CharSequence) {
        val positiveAction = dialog.e(b_2.POSITIVE)
        // Positive action is enabled only when validateEmail returns None; recomputed on every
        // call.
        positiveAction.isEnabled = text.toString().validateEmail() == None
    }
}
