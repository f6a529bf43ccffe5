package com.raltalor.android.common.view.extensions;

import com.raltalor.android.posts.presentation.options.FeedSource;

// Ordinal lookup table for switches over FeedSource.
public final class FeedTypeSwitchMap {
    /**
     * Cases are numbered 1 to 7 by ordinal. Any other FeedSource stays 0 and takes the default
     * branch.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[FeedSource.values().length];

    static {
        $EnumSwitchMapping$0[FeedSource.TIMELINE.ordinal()] = 1;
        $EnumSwitchMapping$0[FeedSource.PROFILE.ordinal()] = 2;
        $EnumSwitchMapping$0[FeedSource.SAVED.ordinal()] = 3;
        $EnumSwitchMapping$0[FeedSource.SUBSCRIBED.ordinal()] = 4;
        $EnumSwitchMapping$0[FeedSource.COMPETITION_TIPS.ordinal()] = 5;
        $EnumSwitchMapping$0[FeedSource.SPORT_EVENT.ordinal()] = 6;
        $EnumSwitchMapping$0[FeedSource.COMPETITION_VIDEOS.ordinal()] = 7;
    }
}
