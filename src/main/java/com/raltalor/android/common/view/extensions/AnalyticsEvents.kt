package com.raltalor.android.common.view.extensions

import com.raltalor.android.common.presentation.ViewCommand

/**
 * The name the screens use for the [ViewCommand]s that their view models post for analytics.
 */
typealias AnalyticsEvents = ViewCommand
