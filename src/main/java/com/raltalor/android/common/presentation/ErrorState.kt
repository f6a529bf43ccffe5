package com.raltalor.android.common.presentation

/**
 * The name some screens use for a [WrappedState] that carries an error.
 */
typealias ErrorState = WrappedState
