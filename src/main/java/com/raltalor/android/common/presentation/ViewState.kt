package com.raltalor.android.common.presentation

/**
 * Sealed root for states such as ContactFormState. Subclasses stay in this package and module.
 */
sealed class ViewState
