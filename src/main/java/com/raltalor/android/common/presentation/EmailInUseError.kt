package com.raltalor.android.common.presentation

/**
 * Registration failure: email in use (server code 3001). RegisterViewModel posts it as Open.
 */
typealias EmailInUseError = Open
