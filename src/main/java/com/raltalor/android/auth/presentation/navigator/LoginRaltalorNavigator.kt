package com.raltalor.android.auth.presentation.navigator

import com.raltalor.android.auth.params.AuthEvent

/**
 * The login screen's navigation events, posted by LoginViewModel.loginState.
 */
typealias LoginRaltalorNavigator = AuthEvent
