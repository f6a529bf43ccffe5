package com.raltalor.android.common.presentation

/**
 * The name callers use for [ViewResultBase].
 */
typealias ResponseForward = ViewResultBase
