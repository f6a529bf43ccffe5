/*
 * Message to a user; subject may be null, while message, extra and number are required.
 */
package com.raltalor.android.user.remote.model

class MessageCreateToUserParameter(
        val subject: String?,
        val message: String,
        val extra: MessageCreateToUserExtraParameter,
        val number: String
)
