/*
 * Does nothing to a Snackbar: invoke hands it to configureSnackbar, which returns Unit without
 * touching it.
 */
package com.raltalor.android.posts.view.fragment

import com.google.android.material.snackbar.Snackbar

/**
 * Don't configure Snackbar here.
 */
internal object EmptySnackbarConfig4 : (Snackbar) -> Unit {
    override fun invoke(snackbar: Snackbar) = configureSnackbar(snackbar)
    fun configureSnackbar(snackbar: Snackbar) = Unit
}
