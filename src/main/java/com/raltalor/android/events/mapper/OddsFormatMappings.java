/*
 * Two tables, indexed by ordinal, number the odds formats of the data enum and of the presentation
 * enum in the same order (DECIMAL 1, AMERICAN 2, FRACTIONAL 3). Because the case numbers match, a
 * switch over either type can use the same numbering.
 */
package com.raltalor.android.events.mapper;

import com.raltalor.android.common.data.model.OddsFormatData;
import com.raltalor.android.common.presentation.model.OddsFormatPresentation;

public final class OddsFormatMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[OddsFormatData.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[OddsFormatData.DECIMAL.ordinal()] = 1;
        $EnumSwitchMapping$0[OddsFormatData.AMERICAN.ordinal()] = 2;
        $EnumSwitchMapping$0[OddsFormatData.FRACTIONAL.ordinal()] = 3;
        // Built after table 0 in the same static block; any presentation constant other than these
        // three reads 0.
        $EnumSwitchMapping$1 = new int[OddsFormatPresentation.values().length];
        $EnumSwitchMapping$1[OddsFormatPresentation.DECIMAL.ordinal()] = 1;
        $EnumSwitchMapping$1[OddsFormatPresentation.AMERICAN.ordinal()] = 2;
        $EnumSwitchMapping$1[OddsFormatPresentation.FRACTIONAL.ordinal()] = 3;
    }
}
