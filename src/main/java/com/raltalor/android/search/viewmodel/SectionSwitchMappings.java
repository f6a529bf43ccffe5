/*
 * Builds two ordinal tables for SportsOrTipstersViewModel.SportsTab with the same contents, SPORTS
 * to 1 and TIPSTERS to 2. Any other constant maps to 0 in both.
 */
package com.raltalor.android.search.viewmodel;

/** Ordinal lookup tables for switches over {@link SportsOrTipstersViewModel.SportsTab}. */
public final class SectionSwitchMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[SportsOrTipstersViewModel.SportsTab.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        SportsOrTipstersViewModel.SportsTab sports = SportsOrTipstersViewModel.SportsTab.SPORTS;
        $EnumSwitchMapping$0[sports.ordinal()] = 1;
        SportsOrTipstersViewModel.SportsTab tipsters = SportsOrTipstersViewModel.SportsTab.TIPSTERS;
        $EnumSwitchMapping$0[tipsters.ordinal()] = 2;
        // The second array is created here rather than at its declaration and reuses the locals
        // fetched above. Because it is final, this single assignment in the static block is
        // required.
        $EnumSwitchMapping$1 = new int[SportsOrTipstersViewModel.SportsTab.values().length];
        $EnumSwitchMapping$1[sports.ordinal()] = 1;
        $EnumSwitchMapping$1[tipsters.ordinal()] = 2;
    }
}
