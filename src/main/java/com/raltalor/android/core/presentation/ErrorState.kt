package com.raltalor.android.core.presentation

import com.raltalor.android.common.presentation.WrappedState

/**
 * The name some screens use for a [WrappedState] that carries an error.
 */
typealias ErrorState = WrappedState
