package com.raltalor.android.common.presentation

/**
 * The name callers use for [ViewState].
 */
typealias ResponseError = ViewState
