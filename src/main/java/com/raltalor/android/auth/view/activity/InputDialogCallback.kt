package com.raltalor.android.auth.view.activity

import d.a.a.b_2
import d.a.a.f_2

internal class InputDialogCallback(private val onInput: (String) -> Unit): (f_2, b_2) -> Unit {
    override fun invoke(dialog: f_2, action: b_2) {
        // Forwards the text only when j() is non-null; dismisses the dialog either way.
        dialog.j()?.let { onInput.invoke(it.text.toString()) }
        dialog.dismiss()
    }
}
