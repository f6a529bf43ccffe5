/*
 * Failed ValidationResult holding its ValidationError and a sendErrorEvent flag defaulting to
 * false.
 */
package com.raltalor.android.length

data class ValidationFail(
    val validationError: ValidationError,
    val sendErrorEvent: Boolean = false
) : ValidationResult() {

    override fun toString(): String =
        "Fail(validationError=$validationError, sendErrorEvent=$sendErrorEvent)"
}
