package com.raltalor.android.common.presentation

/**
 * @see ViewResult
 */
sealed class ViewResultBase
