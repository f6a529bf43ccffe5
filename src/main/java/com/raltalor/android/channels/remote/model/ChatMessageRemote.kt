/*
 * A remote chat message with its owner and a cursor string. creationTime is only a constructor
 * parameter forwarded to ChatBaseRemotes, not a property of this class.
 */
package com.raltalor.android.channels.remote.model

import com.raltalor.android.user.remote.model.UserSimpleRemote
import java.util.Date

class ChatMessageRemote(val id: Long,
                        val cursor: String,
                        val owner: UserSimpleRemote,
                        val message: String,
                        creationTime: Date) : ChatBaseRemotes(creationTime)
