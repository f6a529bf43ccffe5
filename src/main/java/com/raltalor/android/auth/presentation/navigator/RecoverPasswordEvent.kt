package com.raltalor.android.auth.presentation.navigator

import com.raltalor.android.auth.viewmodel.params.NavigateToResetPassword

/**
 * Opens the forgot-password dialog, prefilled with the event's email.
 */
typealias RecoverPasswordEvent = NavigateToResetPassword
