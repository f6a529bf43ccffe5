package com.raltalor.android.common.presentation

/**
 * Registration failure: email refused (server code 3082). RegisterViewModel posts it as Finish.
 */
typealias InvalidEmailError = Finish
