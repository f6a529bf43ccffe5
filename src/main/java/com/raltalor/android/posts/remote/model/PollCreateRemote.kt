/*
 * Holds the option captions and end date needed to create a poll.
 */
package com.raltalor.android.posts.remote.model

import java.util.Date

class PollCreateRemote(
    val options: List<String>,
    val endDate: Date
)
