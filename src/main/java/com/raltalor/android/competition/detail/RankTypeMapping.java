/*
 * Maps RankType constants to small case numbers through arrays indexed by ordinal. A constant that
 * is not listed keeps the array default of 0, so a switch reading these tables takes its default
 * branch for it.
 */
package com.raltalor.android.competition.detail;

import com.raltalor.android.competitions.presentation.model.CompetitionRankingInfo;

// Ordinal lookup tables used by switches over RankType.
public final class RankTypeMapping {
  /**
   * The array is sized to the enum's constant count, so every ordinal is a valid index. In this
   * table TEAM reads 1 and TEAMS reads 2.
   */
  public static final int[] $EnumSwitchMapping$0 =
      new int[CompetitionRankingInfo.RankType.values().length];
  public static final int[] $EnumSwitchMapping$1;

  static {
    $EnumSwitchMapping$0[CompetitionRankingInfo.RankType.TEAM.ordinal()] = 1;
    $EnumSwitchMapping$0[CompetitionRankingInfo.RankType.TEAMS.ordinal()] = 2;

    // The second table numbers three constants: RANKING is 1, TEAMS is 2 and TEAM is 3.
    $EnumSwitchMapping$1 = new int[CompetitionRankingInfo.RankType.values().length];
    $EnumSwitchMapping$1[CompetitionRankingInfo.RankType.RANKING.ordinal()] = 1;
    $EnumSwitchMapping$1[CompetitionRankingInfo.RankType.TEAMS.ordinal()] = 2;
    $EnumSwitchMapping$1[CompetitionRankingInfo.RankType.TEAM.ordinal()] = 3;
  }
}
