package com.raltalor.android.common.presentation

/**
 * The account could not be loaded because the session is gone (6002): the state the main screen
 * answers by opening the login, Clear.
 */
val UserBasicError: ViewState get() = Clear
