package com.raltalor.android.common.presentation

/**
 * Result holding optional [data] and an optional [code].
 *
 * @property data of type [T], it can be null
 * @property code can be null
 */
class ViewResult<out T>(val data: T? = null, val code: Int? = null) : ViewResultBase()
