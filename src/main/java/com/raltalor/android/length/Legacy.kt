/*
 * One stateless ValidationError; deprecated, so each use draws a compiler warning.
 */
package com.raltalor.android.length

@Deprecated(message = "Use LengthWithValues instead")
object Legacy : ValidationError()
