package com.raltalor.android.core.presentation

import com.raltalor.android.common.presentation.WrappedState

/**
 * The name the promo screens use for a [WrappedState] that carries an error.
 */
typealias ViewStateError = WrappedState
