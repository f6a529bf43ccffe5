/*
 * Sealed base for remote chat items, so a when over its subtypes can be exhaustive; each subtype
 * passes creationTime to this constructor.
 */
package com.raltalor.android.channels.remote.model

import java.util.Date

sealed class ChatBaseRemotes(val creationTime: Date)
