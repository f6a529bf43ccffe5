package com.raltalor.android.posts.view.fragment;

import com.raltalor.android.posts.presentation.options.FeedSource;

/**
 * Branch indexes run 1 to 7 in listing order; a feed type not listed keeps 0.
 */
public final class FeedTypeSwitchMap {
   // Maps each feed type ordinal to the branch index of a when expression.
   public static final int[] $EnumSwitchMapping$0 = new int[FeedSource.values().length];

   static {
      // Rows are indexed by ordinal, so adding a FeedSource constant grows the array and leaves that
      // row at 0.
      $EnumSwitchMapping$0[FeedSource.TIMELINE.ordinal()] = 1;
      $EnumSwitchMapping$0[FeedSource.PROFILE.ordinal()] = 2;
      $EnumSwitchMapping$0[FeedSource.SAVED.ordinal()] = 3;
      $EnumSwitchMapping$0[FeedSource.SUBSCRIBED.ordinal()] = 4;
      $EnumSwitchMapping$0[FeedSource.COMPETITION_TIPS.ordinal()] = 5;
      $EnumSwitchMapping$0[FeedSource.SPORT_EVENT.ordinal()] = 6;
      $EnumSwitchMapping$0[FeedSource.COMPETITION_VIDEOS.ordinal()] = 7;
   }
}
