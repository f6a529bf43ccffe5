package com.raltalor.android.common.presentation

/**
 * Registration failure: username in use (server code 3002). RegisterViewModel posts it as Expand.
 */
typealias UsernameInUseError = Expand
