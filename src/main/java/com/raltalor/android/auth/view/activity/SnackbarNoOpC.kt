/*
 * A Snackbar callback with an empty body, so invoking it has no effect.
 */
package com.raltalor.android.auth.view.activity

import com.google.android.material.snackbar.Snackbar

internal object SnackbarNoOpC : (Snackbar) -> Unit {
    override fun invoke(snackbar: Snackbar) {
    }
}
