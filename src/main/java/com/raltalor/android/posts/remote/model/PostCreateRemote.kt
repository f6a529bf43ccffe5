/*
 * Holds the fields for creating a post: visibility and comment flags, the message, optional image,
 * video and tracker ids, and optional tip, price and poll payloads.
 */
package com.raltalor.android.posts.remote.model

import com.raltalor.android.bank.remote.model.PriceRemote

class PostCreateRemote(
    val public: Boolean,
    val commentsDisabled: Boolean,
    val unhideMessage: Boolean,
    val message: String,
    val imageId: Long?,
    val videoId: Long?,
    val trackerId: Int?,
    val multipleTip: MultipleTipCreateRemote?,
    val price: PriceRemote?,
    val verifiedTip: VerifiedTipCreateRemote?,
    val poll: PollCreateRemote?,
    val guaranteed: Boolean
)
