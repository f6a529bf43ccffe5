/*
 * An empty (Snackbar) -> Unit callback for calls that demand one but need no action.
 */
package com.raltalor.android.auth.view.activity

import com.google.android.material.snackbar.Snackbar

internal object SnackbarNoOpD : (Snackbar) -> Unit {
    override fun invoke(snackbar: Snackbar) {
    }
}
