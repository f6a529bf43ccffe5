/*
 * A Snackbar callback that does nothing, for APIs requiring a (Snackbar) -> Unit.
 */
package com.raltalor.android.auth.view.activity

import com.google.android.material.snackbar.Snackbar

internal object SnackbarNoOpA : (Snackbar) -> Unit {
    override fun invoke(snackbar: Snackbar) {
    }
}
