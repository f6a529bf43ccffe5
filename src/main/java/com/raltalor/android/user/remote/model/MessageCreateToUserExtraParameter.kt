/*
 * Extra message data: optional book and username, plus a required contact choice.
 */
package com.raltalor.android.user.remote.model

class MessageCreateToUserExtraParameter(
        val book: String?,
        val username: String?,
        val contact: ContactMeByRemote
)
