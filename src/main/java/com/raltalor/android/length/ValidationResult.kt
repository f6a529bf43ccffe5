package com.raltalor.android.length

/**
 * Root of results such as ValidationFail and the singletons of this package.
 */
abstract class ValidationResult
