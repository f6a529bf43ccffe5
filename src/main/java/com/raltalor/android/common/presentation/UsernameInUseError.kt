package com.raltalor.android.common.presentation

/**
 * Registration error that marks one form field.
 */
object UsernameInUseError : ViewState()
