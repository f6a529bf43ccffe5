package com.raltalor.android.length

/**
 * Root of the concrete errors of this package.
 */
abstract class ValidationError
