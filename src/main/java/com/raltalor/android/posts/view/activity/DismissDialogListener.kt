/*
 * Dialog button callback that only dismisses the dialog that fired it; one shared object serves
 * all uses.
 */
package com.raltalor.android.posts.view.activity

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal object DismissDialogListener : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        dialog.dismiss()
    }
}
