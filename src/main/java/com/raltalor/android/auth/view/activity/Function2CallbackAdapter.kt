package com.raltalor.android.auth.view.activity

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal class Function2CallbackAdapter(
    private val function: Function2<MaterialDialog, DialogAction, Unit>): MaterialDialog.SingleButtonCallback
{
    // Forwards every onClick(dialog, action) call unchanged to the wrapped function.
    override fun onClick(dialog: MaterialDialog, action: DialogAction)
    {
        function.invoke(dialog, action)
    }
}
