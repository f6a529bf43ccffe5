/*
 * Flat, immutable data class describing one user's recent stream activity; being a data class,
 * instances compare by field values and support copy for single-field changes.
 */
package com.raltalor.android.posts.presentation.model

import com.raltalor.android.common.presentation.model.ImagePresentation
import java.util.Date

data class UserStreamActivityPresentation(
    val userId: Int,
    val avatar: ImagePresentation?,
    val verified: Boolean,
    val name: String,
    val username: String,
    val isSubscriber: Boolean,
    val lastPostDate: Date,
    val recentStats: StreamStatsPresentation,
    val textPreview: String,
    val hasTip: Boolean,
    val hasImage: Boolean,
    val hasVideo: Boolean,
    val hasAudio: Boolean,
    val isFollower: Boolean,
)
