package com.raltalor.android.posts.remote.model

/**
 * Body of a new comment or reply: its message only, the field that CommentRemote and ReplyRemote carry.
 */
class CommentCreateParameter(
    val message: String
)
