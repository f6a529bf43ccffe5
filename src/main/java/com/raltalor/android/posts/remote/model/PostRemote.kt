/*
 * Describes one post: its owner, visibility and comment flags, message, optional media, tip, poll,
 * price, promotion and mentions, plus like and comment counters and liked, saved and hidden flags.
 */
package com.raltalor.android.posts.remote.model

import com.raltalor.android.bank.remote.model.PriceRemote
import com.raltalor.android.bookies.remote.model.UserTrackerRemote
import com.raltalor.android.common.remote.model.ImageRemote
import com.raltalor.android.common.remote.model.LinkPreviewRemote
import com.raltalor.android.common.remote.model.VideoRemote
import com.raltalor.android.landings.remote.model.PromotionRemote
import com.raltalor.android.user.remote.model.UserSimpleRemote
import java.util.Date

/**
 * Declared open so subclasses can extend it; only liked, saved and hidden have defaults, all
 * false, so every other parameter must be passed explicitly, even the nullable ones.
 */
open class PostRemote(
    val id: Long,
    val owner: UserSimpleRemote,
    val public: Boolean,
    val commentsDisabled: Boolean,
    val message: String,
    val image: ImageRemote?,
    val video: VideoRemote?,
    val tracker: UserTrackerRemote?,
    val creationTime: Date,
    val likeCount: Long,
    val commentCount: Long,
    val liked: Boolean = false,
    val linkToShare: String?,
    val saved: Boolean = false,
    val hidden: Boolean = false,
    val tip: TipRemote?,
    val preview: LinkPreviewRemote?,
    val unhideMessage: Boolean,
    val price: PriceRemote?,
    val tipPreview: TipPreviewRemote?,
    val poll: PollRemote?,
    val privateCompetition: Boolean?,
    val guaranteed: Boolean,
    val mustBePurchased: Boolean,
    val promo: PromotionRemote?,
    val mentions: List<MentionRemote>?
)
