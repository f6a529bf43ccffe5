package com.raltalor.android.auth.presentation.navigator

import com.raltalor.android.auth.params.AuthCommand

/**
 * The access screen's navigation commands, posted by AppVersionViewModel.result.
 */
typealias AccessNavigator = AuthCommand
