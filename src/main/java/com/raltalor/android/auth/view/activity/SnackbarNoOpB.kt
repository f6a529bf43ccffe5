/*
 * An empty (Snackbar) -> Unit callback that ignores the Snackbar it receives.
 */
package com.raltalor.android.auth.view.activity

import com.google.android.material.snackbar.Snackbar

internal object SnackbarNoOpB : (Snackbar) -> Unit {
    override fun invoke(snackbar: Snackbar) {
    }
}
