package com.raltalor.android.user.presentation.state

/**
 * Root of the entries of a public profile's tabs: its posts and its stats.
 */
abstract class UserStatsState
