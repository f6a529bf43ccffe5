/*
 * One stateless ValidationError object, the same instance wherever it is used.
 */
package com.raltalor.android.length

object Required : ValidationError()
