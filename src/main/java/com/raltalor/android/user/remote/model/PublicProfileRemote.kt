/*
 * Public profile of one user as read from the remote side, combining identity, images, follower
 * and subscription state, sports and optional public stats in UserPublicStatsRemote. fullName
 * joins both name parts with a space. With both parts null it yields a single space, which fails
 * the length check, so username is returned. With only firstName "Ana" it yields "Ana " including
 * the trailing space.
 */
package com.raltalor.android.user.remote.model

import com.raltalor.android.common.remote.model.ImageRemote
import com.raltalor.android.common.remote.model.SportRemote
import java.util.Date

class PublicProfileRemote(
        val id: Int,
        val username: String,
        val firstName: String?,
        val lastName: String?,
        val verified: Boolean,
        val avatar: ImageRemote?,
        val header: ImageRemote?,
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
        val streamPrivacy: StreamPrivacy,
        val notifications: Boolean,
        val advanced: Boolean,
        val hasPremium: Boolean,
        val hasChannel: Boolean,
        val fixedPostId: Long?
) {

    // Falls back to the username when both name parts are missing
    val fullName: String
        get() = "${firstName ?: ""} ${lastName ?: ""}".takeIf { it.length > 1 } ?: username

    /**
     * streamPrivacy is non-nullable, so NONE is sent as an explicit value rather than a missing
     * field.
     */
    enum class StreamPrivacy {
        NONE,
        PUBLIC,
        PRIVATE
    }
}
