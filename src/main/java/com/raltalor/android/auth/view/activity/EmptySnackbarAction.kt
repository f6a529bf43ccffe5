/*
 * Supplies a do-nothing snackbar callback, since invoke forwards to handleSnackbar, whose body is
 * empty.
 */
package com.raltalor.android.auth.view.activity

import com.google.android.material.snackbar.Snackbar

internal object EmptySnackbarAction : Function1<Snackbar, Unit> {
    override fun invoke(snackbar: Snackbar) {
        handleSnackbar(snackbar)
    }

    fun handleSnackbar(snackbar: Snackbar) {
        // no extra setup for the snackbar
    }
}
