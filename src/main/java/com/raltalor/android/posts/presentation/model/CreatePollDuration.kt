package com.raltalor.android.posts.presentation.model

/**
 * The poll duration the duration dialog opens on.
 */
data class CreatePollDuration(
    val days: Int,
    val hours: Int,
    val minutes: Int
)
