package com.raltalor.android.common.presentation

/**
 * The backend refused the push token, so the app drops it.
 */
object TokenRejected : ViewState()
