package com.raltalor.android.common.presentation

/**
 * @see ViewResult
 */
abstract class ViewResultBase(@Suppress("UNUSED_PARAMETER") marker: Any? = null)
