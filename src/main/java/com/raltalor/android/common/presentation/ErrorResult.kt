/*
 * ResponseResult for a failure, holding data of type T, a code and a view state.
 */
package com.raltalor.android.common.presentation

class ErrorResult<out T>(
        val data: T,
        val code: Int,
        val responseError: ViewState) : ResponseResult()
