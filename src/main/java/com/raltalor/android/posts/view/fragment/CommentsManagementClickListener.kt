package com.raltalor.android.posts.view.fragment

import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.raltalor.android.settings.view.activity.CommentsManagementActivity

/**
 * Opens the comments management activity and dismisses the dialog when the button is clicked.
 */
internal class CommentsManagementClickListener(private val activity: FragmentActivity) :
    MaterialDialog.SingleButtonCallback {
    /**
     * The dialog is dismissed only after the launch call, and which button fired it is ignored.
     */
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        CommentsManagementActivity.start(activity)
        dialog.dismiss()
    }
}
