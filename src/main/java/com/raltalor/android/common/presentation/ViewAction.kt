package com.raltalor.android.common.presentation

/**
 * Sealed, so every subclass must sit in this package and module.
 */
sealed class ViewAction
