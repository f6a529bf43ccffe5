/*
 * Holds one comment on a post with its owner, text, creation time and reply count.
 */
package com.raltalor.android.posts.remote.model

import com.raltalor.android.user.remote.model.UserSimpleRemote
import java.util.Date

class CommentRemote(
    val id: Long,
    val postId: Long,
    val owner: UserSimpleRemote,
    val message: String,
    val creationTime: Date,
    val replyCount: Long
)
