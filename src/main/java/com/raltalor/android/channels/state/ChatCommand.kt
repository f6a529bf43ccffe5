/*
 * Sealed base for chat commands: every subclass must sit in this package and module, so a when
 * over them can be exhaustive.
 */
package com.raltalor.android.channels.state

sealed class ChatCommand
