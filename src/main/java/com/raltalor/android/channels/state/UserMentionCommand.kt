/*
 * A chat command that carries the user id and username of a mentioned user.
 */
package com.raltalor.android.channels.state

class UserMentionCommand(val userId: Int, val username: String) : ChatCommand()
