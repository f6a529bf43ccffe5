package com.raltalor.android.common.presentation

/**
 * Sealed, so a when over its subclasses can be exhaustive without else.
 */
sealed class ViewEffect
