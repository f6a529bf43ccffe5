package com.raltalor.android.common.view.customviews

import android.content.Context

/**
 * Called once from the application's onCreate. The custom views of this tree keep no
 * process-wide state (their companions are empty), so there is nothing to set up yet.
 */
object CustomViewsInitializer {
    fun init(context: Context) = Unit
}
