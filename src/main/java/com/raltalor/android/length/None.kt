/*
 * Single ValidationResult object with no state, shared by every caller.
 */
package com.raltalor.android.length

object None : ValidationResult()
