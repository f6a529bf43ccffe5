/*
 * A do-nothing Snackbar callback that accepts a Snackbar and leaves it untouched.
 */
package com.raltalor.android.auth.view.activity

import com.google.android.material.snackbar.Snackbar

internal object SnackbarNoOpE : (Snackbar) -> Unit {
    override fun invoke(snackbar: Snackbar) {
    }
}
