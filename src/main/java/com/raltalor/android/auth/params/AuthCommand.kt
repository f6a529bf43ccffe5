/*
 * Sealed root for auth commands, so a when over its subclasses can be exhaustive.
 */
package com.raltalor.android.auth.params

sealed class AuthCommand
