package com.raltalor.android.channels.remote.model

/**
 * The body of a new chat message; the text may be null.
 */
class CreateChatMessageParams(val message: String?)
