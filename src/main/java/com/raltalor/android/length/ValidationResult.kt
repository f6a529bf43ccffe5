package com.raltalor.android.length

/**
 * Sealed, so subtypes such as ValidationFail must live in this package and module.
 */
sealed class ValidationResult
