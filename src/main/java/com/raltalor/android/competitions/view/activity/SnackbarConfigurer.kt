/*
 * Receives the max-tips snackbar for styling and leaves it unchanged.
 */
package com.raltalor.android.competitions.view.activity

import com.google.android.material.snackbar.Snackbar

internal object SnackbarConfigurer {

    fun configureSnackbar(snackbar: Snackbar) {
        // Do nothing
    }
}
