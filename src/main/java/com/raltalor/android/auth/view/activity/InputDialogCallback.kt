package com.raltalor.android.auth.view.activity

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal class InputDialogCallback(private val onInput: (String) -> Unit): (MaterialDialog, DialogAction) -> Unit {
    override fun invoke(dialog: MaterialDialog, action: DialogAction) {
        // Forwards the text only when inputEditText is non-null; dismisses the dialog either way.
        dialog.inputEditText?.let { onInput.invoke(it.text.toString()) }
        dialog.dismiss()
    }
}
