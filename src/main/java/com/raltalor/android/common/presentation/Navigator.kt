package com.raltalor.android.common.presentation

/**
 * The name callers use for [ProfileEvent].
 */
typealias Navigator = ProfileEvent
