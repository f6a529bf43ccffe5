/*
 * ViewCommand carrying a username, a position and an enabled flag.
 */
package com.raltalor.android.common.presentation

class LoginRequested(val username: String, val position: Int, val enabled: Boolean) : ViewCommand()
