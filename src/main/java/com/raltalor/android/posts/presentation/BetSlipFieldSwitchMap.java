/*
 * Two tables map SlipField ordinals to case numbers for two different switches. The first covers
 * BOOKMAKER through SPORT as cases 1 to 8. The second leaves out BOOKMAKER and MARKET, numbers
 * EVENT through SPORT as 1 to 6 and adds TOURNAMENT as 7. Any constant a table does not list keeps
 * 0.
 */
package com.raltalor.android.posts.presentation;

import com.raltalor.android.posts.presentation.options.SlipField;

// Ordinal-to-case tables for switches over SlipField.
public final class BetSlipFieldSwitchMap {
    /**
     * The length comes from SlipField.values(), so TOURNAMENT, which this table never assigns,
     * reads 0 here.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[SlipField.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[SlipField.BOOKMAKER.ordinal()] = 1;
        SlipField event = SlipField.EVENT;
        $EnumSwitchMapping$0[event.ordinal()] = 2;
        $EnumSwitchMapping$0[SlipField.MARKET.ordinal()] = 3;
        SlipField pick = SlipField.PICK;
        $EnumSwitchMapping$0[pick.ordinal()] = 4;
        SlipField odds = SlipField.ODDS;
        $EnumSwitchMapping$0[odds.ordinal()] = 5;
        SlipField stake = SlipField.STAKE;
        $EnumSwitchMapping$0[stake.ordinal()] = 6;
        SlipField startTime = SlipField.START_TIME;
        $EnumSwitchMapping$0[startTime.ordinal()] = 7;
        SlipField sport = SlipField.SPORT;
        $EnumSwitchMapping$0[sport.ordinal()] = 8;
        // EVENT is case 2 in the first table but case 1 here, so a case number means something
        // only against the table it came from.
        $EnumSwitchMapping$1 = new int[SlipField.values().length];
        $EnumSwitchMapping$1[event.ordinal()] = 1;
        $EnumSwitchMapping$1[pick.ordinal()] = 2;
        $EnumSwitchMapping$1[odds.ordinal()] = 3;
        $EnumSwitchMapping$1[stake.ordinal()] = 4;
        $EnumSwitchMapping$1[startTime.ordinal()] = 5;
        $EnumSwitchMapping$1[sport.ordinal()] = 6;
        $EnumSwitchMapping$1[SlipField.TOURNAMENT.ordinal()] = 7;
    }
}
