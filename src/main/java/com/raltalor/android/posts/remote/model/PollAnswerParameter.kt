/*
 * Wraps the id of one chosen poll option in a parameter object.
 */
package com.raltalor.android.posts.remote.model

class PollAnswerParameter(
    val pollOptionId: Long
)
