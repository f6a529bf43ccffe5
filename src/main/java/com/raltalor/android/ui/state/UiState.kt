package com.raltalor.android.ui.state

/**
 * Sealed root, so a `when` over same-package subclasses can be exhaustive.
 */
sealed class UiState
