/*
 * OptionalResponseResult holding data and a code, whose view state error defaults to null.
 */
package com.raltalor.android.common.presentation

class OptionalErrorResult<out T>(
        val data: T, val code: Int,
        val error: ViewState? = null) : OptionalResponseResult()
