package com.raltalor.android.auth.params

/**
 * A session is restored for userId: open the launch link, or the main screen.
 */
class OpenDeepLinkNavigation(val userId: Int) : AuthCommand()
