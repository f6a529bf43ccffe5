/*
 * Pairs a mention label with its user, which may be null.
 */
package com.raltalor.android.posts.remote.model

import com.raltalor.android.user.remote.model.UserSimpleRemote

class MentionRemote(
    val label: String,
    val user: UserSimpleRemote?
)
