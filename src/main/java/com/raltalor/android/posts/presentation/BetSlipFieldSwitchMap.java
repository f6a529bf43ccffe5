package com.raltalor.android.posts.presentation;

import com.raltalor.android.posts.presentation.options.SlipField;

// Ordinal-to-case tables for switches over SlipField.
public final class BetSlipFieldSwitchMap {
    /**
     * The first table numbers all eight fields from BOOKMAKER to SPORT as cases 1 to 8. TOURNAMENT
     * is left at 0 here.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[SlipField.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[SlipField.BOOKMAKER.ordinal()] = 1;
        SlipField betSlipField = SlipField.EVENT;
        $EnumSwitchMapping$0[betSlipField.ordinal()] = 2;
        $EnumSwitchMapping$0[SlipField.MARKET.ordinal()] = 3;
        SlipField betSlipField2 = SlipField.PICK;
        $EnumSwitchMapping$0[betSlipField2.ordinal()] = 4;
        SlipField betSlipField3 = SlipField.ODDS;
        $EnumSwitchMapping$0[betSlipField3.ordinal()] = 5;
        SlipField betSlipField4 = SlipField.STAKE;
        $EnumSwitchMapping$0[betSlipField4.ordinal()] = 6;
        SlipField betSlipField5 = SlipField.START_TIME;
        $EnumSwitchMapping$0[betSlipField5.ordinal()] = 7;
        SlipField betSlipField6 = SlipField.SPORT;
        $EnumSwitchMapping$0[betSlipField6.ordinal()] = 8;
        // This table reuses the locals above. It skips BOOKMAKER and MARKET, which stay 0, and
        // adds TOURNAMENT as case 7.
        $EnumSwitchMapping$1 = new int[SlipField.values().length];
        $EnumSwitchMapping$1[betSlipField.ordinal()] = 1;
        $EnumSwitchMapping$1[betSlipField2.ordinal()] = 2;
        $EnumSwitchMapping$1[betSlipField3.ordinal()] = 3;
        $EnumSwitchMapping$1[betSlipField4.ordinal()] = 4;
        $EnumSwitchMapping$1[betSlipField5.ordinal()] = 5;
        $EnumSwitchMapping$1[betSlipField6.ordinal()] = 6;
        $EnumSwitchMapping$1[SlipField.TOURNAMENT.ordinal()] = 7;
    }
}
