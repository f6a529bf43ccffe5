package com.raltalor.android.posts.presentation.options;

/**
 * Identify type of display cell to be used on recycle view
 */
public enum FeedSection {
    POST,
    RECOMMENDED,
    VERIFIED,
    BEST_SCORED_TIPSTERS,
    SCORED_FOOTBALL_TIPSTERS,
    SCORED_BASKET_TIPSTERS,
    POPULAR,
    ADS_BANNER,
    ADS_MEDIUM,
    LIVES,
    /**
     * Appending here leaves the ordinal() of every earlier constant unchanged.
     */
    SCORED_TENNIS_TIPSTERS,
}
