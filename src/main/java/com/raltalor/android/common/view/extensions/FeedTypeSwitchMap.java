package com.raltalor.android.common.view.extensions;

import com.raltalor.android.posts.presentation.types.FeedType;

// Ordinal lookup table for switches over FeedType.
public final class FeedTypeSwitchMap {
    /**
     * Cases are numbered 1 to 7 by ordinal. Any other FeedType stays 0 and takes the default
     * branch.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[FeedType.values().length];

    static {
        $EnumSwitchMapping$0[FeedType.TIMELINE.ordinal()] = 1;
        $EnumSwitchMapping$0[FeedType.PROFILE.ordinal()] = 2;
        $EnumSwitchMapping$0[FeedType.SAVED.ordinal()] = 3;
        $EnumSwitchMapping$0[FeedType.SUBSCRIBED.ordinal()] = 4;
        $EnumSwitchMapping$0[FeedType.COMPETITION_TIPS.ordinal()] = 5;
        $EnumSwitchMapping$0[FeedType.SPORT_EVENT.ordinal()] = 6;
        $EnumSwitchMapping$0[FeedType.COMPETITION_VIDEOS.ordinal()] = 7;
    }
}
