package com.raltalor.android.common.presentation

/**
 * The name callers use for [ViewAction].
 */
typealias Response = ViewAction
