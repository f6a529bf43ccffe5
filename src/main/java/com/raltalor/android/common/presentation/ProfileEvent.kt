package com.raltalor.android.common.presentation

/**
 * Sealed, so a `when` over its subclasses can be exhaustive.
 */
sealed class ProfileEvent
