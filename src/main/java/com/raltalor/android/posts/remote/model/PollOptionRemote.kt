/*
 * Describes one poll option; its count and selected flag are nullable.
 */
package com.raltalor.android.posts.remote.model

class PollOptionRemote(
    val optionId: Long,
    val caption: String,
    val count: Int?,
    val selected: Boolean?
)
