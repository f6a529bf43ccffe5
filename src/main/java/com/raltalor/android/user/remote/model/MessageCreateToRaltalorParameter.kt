package com.raltalor.android.user.remote.model

/**
 * Message sent to Raltalor itself; unlike the message to a user, subject is required here.
 */
class MessageCreateToRaltalorParameter(
        val subject: String,
        val message: String
)
