/*
 * Lookup tables that turn odds format constants into branch numbers, read as
 * table[constant.ordinal()], for the remote, cache and data layers.
 */
package com.raltalor.android.mapping;

import com.raltalor.android.common.cache.model.OddsFormatCache;
import com.raltalor.android.common.data.model.OddsFormatData;
import com.raltalor.android.common.remote.model.OddsFormatRemote;

/**
 * Ordinal lookup tables for switches over the odds format enums.
 */
public final class OddsFormatSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[OddsFormatRemote.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        // The remote table lists only AMERICAN and FRACTIONAL, so any other remote constant reads
        // 0.
        $EnumSwitchMapping$0[OddsFormatRemote.AMERICAN.ordinal()] = 1;
        $EnumSwitchMapping$0[OddsFormatRemote.FRACTIONAL.ordinal()] = 2;
        $EnumSwitchMapping$1 = new int[OddsFormatCache.values().length];
        // Numbers are local to each table: AMERICAN is 1 above but 2 here, because DECIMAL comes
        // first.
        $EnumSwitchMapping$1[OddsFormatCache.DECIMAL.ordinal()] = 1;
        $EnumSwitchMapping$1[OddsFormatCache.AMERICAN.ordinal()] = 2;
        $EnumSwitchMapping$1[OddsFormatCache.FRACTIONAL.ordinal()] = 3;
        $EnumSwitchMapping$2 = new int[OddsFormatData.values().length];
        $EnumSwitchMapping$2[OddsFormatData.DECIMAL.ordinal()] = 1;
        $EnumSwitchMapping$2[OddsFormatData.AMERICAN.ordinal()] = 2;
        $EnumSwitchMapping$2[OddsFormatData.FRACTIONAL.ordinal()] = 3;
    }
}
