/*
 * Single ValidationResult object without fields; checks can use is or ==.
 */
package com.raltalor.android.length

object Unspecified : ValidationResult()
