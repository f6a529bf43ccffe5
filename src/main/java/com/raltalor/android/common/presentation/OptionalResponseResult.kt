package com.raltalor.android.common.presentation

/**
 * The name OptionalErrorResult gives [ViewEffect]: it is carried as an effect.
 */
typealias OptionalResponseResult = ViewEffect
