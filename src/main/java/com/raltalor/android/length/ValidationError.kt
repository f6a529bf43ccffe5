package com.raltalor.android.length

/**
 * Sealed, so concrete errors must be declared in this package and module.
 */
sealed class ValidationError
