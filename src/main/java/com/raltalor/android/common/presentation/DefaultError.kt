package com.raltalor.android.common.presentation

/**
 * An error with no more detail than that the request failed.
 */
object DefaultError : ViewState()
