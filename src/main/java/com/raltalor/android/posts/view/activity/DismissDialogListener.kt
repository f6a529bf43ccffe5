package com.raltalor.android.posts.view.activity

import d.a.a.b_2
import d.a.a.f_2

internal object DismissDialogListener : f_2.m {

    /**
     * Dismisses for any button, whatever which holds.
     */
    override fun a(dialog: f_2, which: b_2) {
        dialog.dismiss()
    }
}
