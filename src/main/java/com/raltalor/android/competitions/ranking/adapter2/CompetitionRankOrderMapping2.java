/*
 * Holds an int table indexed by RankOrderType ordinal, filled once when the class is first loaded
 * and read through the public static array.
 */
package com.raltalor.android.competitions.ranking.adapter2;

import com.raltalor.android.competitions.presentation.model.CompetitionPresentation;

// Maps each rank order type to its switch case index.
public final class CompetitionRankOrderMapping2 {
    /**
     * The length follows the enum's constant count. Any constant other than YIELD_ORDER and
     * PROFIT_ORDER keeps the default 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[CompetitionPresentation.RankOrderType.values().length];

    static {
        // YIELD_ORDER's slot gets 1 and PROFIT_ORDER's gets 2, so a lookup for YIELD_ORDER yields
        // 1.
        $EnumSwitchMapping$0[CompetitionPresentation.RankOrderType.YIELD_ORDER.ordinal()] = 1;
        $EnumSwitchMapping$0[CompetitionPresentation.RankOrderType.PROFIT_ORDER.ordinal()] = 2;
    }
}
