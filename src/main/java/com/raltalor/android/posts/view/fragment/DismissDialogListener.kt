package com.raltalor.android.posts.view.fragment

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Dismiss this dialog when clicking over the button.
 */
internal object DismissDialogListener : MaterialDialog.SingleButtonCallback {
    /**
     * A stateless object, so one instance serves any dialog; the pressed action is ignored.
     */
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        dialog.dismiss()
    }
}
