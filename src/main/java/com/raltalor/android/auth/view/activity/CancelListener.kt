/*
 * Runs the supplied callback whenever the dialog it is attached to is cancelled.
 */
package com.raltalor.android.auth.view.activity

import android.content.DialogInterface

internal class CancelListener(private val callback: () -> Unit) : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface) {
        callback.invoke()
    }
}
