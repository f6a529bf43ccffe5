/*
 * Single stateless ValidationError; in this package, the bare name Any resolves here, not to
 * kotlin.Any.
 */
package com.raltalor.android.length

object Any : ValidationError()
