/*
 * Plain pair of an integer code and an error string.
 */
package com.raltalor.android.common.presentation.model

class ErrorBody(val code: Int, val error: String)
