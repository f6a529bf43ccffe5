/*
 * Six tables serve switches over two enums: four over FeedSource and two over FeedSection. All
 * four FeedSource tables map only PROFILE to case 1, so any other source reads 0. Of the
 * FeedSection tables, one maps only ADS_MEDIUM to case 1, and the other gives eight sections
 * distinct cases.
 */
package com.raltalor.android.posts.presentation;

import com.raltalor.android.posts.presentation.options.FeedSource;
import com.raltalor.android.posts.presentation.options.FeedSection;

// Ordinal-to-case tables for switches over FeedSource and FeedSection.
public final class PostCategorySwitchMap {
    /**
     * Each table is sized from its own enum, so it must be indexed with an ordinal of that enum; a
     * FeedSource ordinal used on a FeedSection table addresses an unrelated entry.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[FeedSource.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;
    public static final int[] $EnumSwitchMapping$4;
    public static final int[] $EnumSwitchMapping$5;

    static {
        FeedSource feedSource = FeedSource.PROFILE;
        $EnumSwitchMapping$0[feedSource.ordinal()] = 1;
        $EnumSwitchMapping$1 = new int[FeedSource.values().length];
        $EnumSwitchMapping$1[feedSource.ordinal()] = 1;
        $EnumSwitchMapping$2 = new int[FeedSection.values().length];
        FeedSection postCategory = FeedSection.ADS_MEDIUM;
        $EnumSwitchMapping$2[postCategory.ordinal()] = 1;
        $EnumSwitchMapping$3 = new int[FeedSource.values().length];
        $EnumSwitchMapping$3[feedSource.ordinal()] = 1;
        $EnumSwitchMapping$4 = new int[FeedSource.values().length];
        $EnumSwitchMapping$4[feedSource.ordinal()] = 1;
        // The order of assignment sets the case numbers: VERIFIED is 1 through ADS_BANNER as 7,
        // and ADS_MEDIUM, reused through postCategory, is 8; any section not listed reads 0.
        $EnumSwitchMapping$5 = new int[FeedSection.values().length];
        $EnumSwitchMapping$5[FeedSection.VERIFIED.ordinal()] = 1;
        $EnumSwitchMapping$5[FeedSection.BEST_SCORED_TIPSTERS.ordinal()] = 2;
        $EnumSwitchMapping$5[FeedSection.SCORED_FOOTBALL_TIPSTERS.ordinal()] = 3;
        $EnumSwitchMapping$5[FeedSection.SCORED_BASKET_TIPSTERS.ordinal()] = 4;
        $EnumSwitchMapping$5[FeedSection.SCORED_TENNIS_TIPSTERS.ordinal()] = 5;
        $EnumSwitchMapping$5[FeedSection.POPULAR.ordinal()] = 6;
        $EnumSwitchMapping$5[FeedSection.ADS_BANNER.ordinal()] = 7;
        $EnumSwitchMapping$5[postCategory.ordinal()] = 8;
    }
}
