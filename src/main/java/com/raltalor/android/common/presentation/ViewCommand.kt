package com.raltalor.android.common.presentation

/**
 * Sealed root shared by errors and one-off commands such as OpenBookEvent.
 */
sealed class ViewCommand
