/*
 * Assigns case numbers to remote enum constants through arrays indexed by ordinal. A constant that
 * is not listed keeps 0, so it reaches the switch default.
 */
package com.raltalor.android.competitions.mapper;

import com.raltalor.android.competitions.remote.model.CompetitionRemote;
import com.raltalor.android.competitions.remote.model.CompetitionTypeRemote;

// Ordinal lookup tables used by switches over the remote competition enums.
public final class CompetitionTypeMapping {
  /**
   * This table maps RANKING to 1, TEAMS to 2 and CUSTOM to 3.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[CompetitionTypeRemote.values().length];
  public static final int[] $EnumSwitchMapping$1;

  static {
    $EnumSwitchMapping$0[CompetitionTypeRemote.RANKING.ordinal()] = 1;
    $EnumSwitchMapping$0[CompetitionTypeRemote.TEAMS.ordinal()] = 2;
    $EnumSwitchMapping$0[CompetitionTypeRemote.CUSTOM.ordinal()] = 3;

    // This table is sized by RankOrderType, a different enum from the first table. Only
    // YIELD_ORDER gets a case number, which is 1.
    $EnumSwitchMapping$1 = new int[CompetitionRemote.RankOrderType.values().length];
    $EnumSwitchMapping$1[CompetitionRemote.RankOrderType.YIELD_ORDER.ordinal()] = 1;
  }
}
