package com.raltalor.android.channels.state

/**
 * Chat command holding one immutable int (Kotlin: a Java class can't extend the sealed ChatCommand).
 */
class IntState(val value: Int) : ChatCommand()
