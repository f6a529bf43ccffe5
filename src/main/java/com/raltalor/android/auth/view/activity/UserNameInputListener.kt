package com.raltalor.android.auth.view.activity

import com.raltalor.android.common.presentation.extensions.validateUserName
import com.raltalor.android.length.None
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal object UserNameInputListener : MaterialDialog.InputCallback {
    // Enables the positive button only while the typed user name is valid
    override fun onInput(dialog: MaterialDialog, sequence: CharSequence) {
        val text = sequence.toString()
        // Non-strict check; any result other than None disables the button.
        val errorMessage = text.validateUserName()

        dialog.getActionButton(DialogAction.POSITIVE)
            .isEnabled = errorMessage == None

        // Runs on every change; when inputEditText is null, nothing is cleared.
        dialog.inputEditText?.error = null
    }
}
