/*
 * Re-checks on each typed change: the dialog's positive button is enabled only while validateEmail
 * on the text returns None, and disabled for any other result.
 */
package com.raltalor.android.auth.view.activity

import com.raltalor.android.common.presentation.extensions.validateEmail
import com.raltalor.android.length.None
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal object EmailInputWatcher : MaterialDialog.InputCallback {
    override fun onInput(dialog: MaterialDialog, text: CharSequence) {
        val positiveAction = dialog.getActionButton(DialogAction.POSITIVE)
        positiveAction.isEnabled = text.toString().validateEmail() == None
    }
}
