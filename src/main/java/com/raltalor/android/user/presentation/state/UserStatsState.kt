package com.raltalor.android.user.presentation.state

/**
 * Subclasses must share this module and package, as UserStatsData does.
 */
sealed class UserStatsState
