/*
 * Builds a table from RankType ordinal to switch case number, once, when the class is initialized.
 */
package com.raltalor.android.competitions.view.fragment;

import com.raltalor.android.competitions.presentation.model.CompetitionRankingInfo;

// Maps each rank type to its switch case index.
public final class CompetitionRankingTypeMapping {
    /**
     * Slots not set below stay 0, so case numbers start at 1.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[CompetitionRankingInfo.RankType.values().length];

    static {
        $EnumSwitchMapping$0[CompetitionRankingInfo.RankType.TEAM.ordinal()] = 1;
        $EnumSwitchMapping$0[CompetitionRankingInfo.RankType.TEAMS.ordinal()] = 2;
    }
}
