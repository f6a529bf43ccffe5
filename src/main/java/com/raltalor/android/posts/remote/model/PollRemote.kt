/*
 * Groups a poll's id, its option list and the date it ends.
 */
package com.raltalor.android.posts.remote.model

import java.util.Date

class PollRemote(
    val id: Long,
    val options: List<PollOptionRemote>,
    val endDate: Date
)
