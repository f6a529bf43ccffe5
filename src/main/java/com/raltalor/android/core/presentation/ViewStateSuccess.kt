package com.raltalor.android.core.presentation

import com.raltalor.android.common.presentation.ValueState

/**
 * The name the promo screens use for a [ValueState] that carries a result.
 */
typealias ViewStateSuccess<T> = ValueState<T>
