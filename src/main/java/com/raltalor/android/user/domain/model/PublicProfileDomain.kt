/*
 * Holds one user's public profile as an immutable value. Sports, stats and stream privacy use
 * remote-model types rather than domain ones. Because it is a plain class, not a data class, two
 * instances are equal only when they are the same object.
 */
package com.raltalor.android.user.domain.model

import com.raltalor.android.common.data.model.ImageData
import com.raltalor.android.common.remote.model.SportRemote
import com.raltalor.android.user.remote.model.PublicProfileRemote
import com.raltalor.android.user.remote.model.UserPublicStatsRemote
import java.util.Date

/**
 * isMe is the only parameter with a default, false, so callers must pass every other value
 * explicitly.
 */
class PublicProfileDomain(
    val isMe: Boolean = false,
    val id: Int,
    val username: String,
    val firstName: String?,
    val lastName: String?,
    val verified: Boolean,
    val avatar: ImageData?,
    val header: ImageData?,
    val followers: Long?,
    val isFollower: Boolean,
    val isSubscriber: Boolean,
    val endOfSubscription: Date?,
    val sports: List<SportRemote>,
    val fullStake: Double?,
    val bioResume: String?,
    val blocked: Boolean,
    val managed: Boolean?,
    val linkToShare: String?,
    val stats: UserPublicStatsRemote?,
    val statsReset: Date?,
    val hasStats: Boolean,
    val streamPrivacy: PublicProfileRemote.StreamPrivacy,
    val notifications: Boolean,
    val advanced: Boolean,
    val hasPremium: Boolean,
    val hasPublicTrackers: Boolean,
    val hasChannel: Boolean,
    val fixedPostId: Long?,
)
