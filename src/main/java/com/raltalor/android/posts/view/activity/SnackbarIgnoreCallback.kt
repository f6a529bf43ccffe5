/*
 * Snackbar callback that does nothing; one shared instance serves every caller.
 */
package com.raltalor.android.posts.view.activity

import com.google.android.material.snackbar.Snackbar

internal object SnackbarIgnoreCallback : (Snackbar) -> Unit {

    override fun invoke(snackbar: Snackbar) {
        //IGNORE CALLBACK
    }
}
