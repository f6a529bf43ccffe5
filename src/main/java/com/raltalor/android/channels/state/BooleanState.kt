package com.raltalor.android.channels.state

/**
 * Chat command holding one immutable flag (Kotlin: a Java class can't extend the sealed ChatCommand).
 */
class BooleanState(val enabled: Boolean) : ChatCommand()
