package com.raltalor.android.common.presentation

/**
 * Root shared by errors and one-off commands such as OpenBookEvent.
 */
abstract class ViewCommand(@Suppress("UNUSED_PARAMETER") marker: Any? = null)
