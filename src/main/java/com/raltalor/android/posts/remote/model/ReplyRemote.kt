/*
 * Holds one reply to a comment, linked by commentId, with owner, text and creation time.
 */
package com.raltalor.android.posts.remote.model

import com.raltalor.android.user.remote.model.UserSimpleRemote
import java.util.Date

class ReplyRemote(
    val id: Long,
    val commentId: Long,
    val owner: UserSimpleRemote,
    val message: String,
    val creationTime: Date
)
