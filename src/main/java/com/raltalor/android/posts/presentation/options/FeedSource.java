/*
 * Seven constants, each naming one feed that posts can come from.
 */
package com.raltalor.android.posts.presentation.options;

/**
 * Identify a feed
 */
public enum FeedSource {
    TIMELINE,
    PROFILE,
    SAVED,
    SUBSCRIBED,
    COMPETITION_TIPS,
    SPORT_EVENT,
    COMPETITION_VIDEOS
}
