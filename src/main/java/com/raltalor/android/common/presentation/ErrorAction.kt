/*
 * Error command; defaults are code -1, an empty name and no message.
 */
package com.raltalor.android.common.presentation

class ErrorAction(val code: Int = -1, val errorName: String = "", val message: String? = null) : ViewCommand()
