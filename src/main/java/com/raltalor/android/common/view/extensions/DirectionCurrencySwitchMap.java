/*
 * Fills two ordinal-indexed case tables: Direction IN and OUT become cases 1 and 2, and
 * CurrencyPresentation EUR, USD and GBP become cases 1 to 3. Each array is sized to its enum's
 * values(), so any unlisted constant reads 0 and takes the default branch.
 */
package com.raltalor.android.common.view.extensions;

import com.raltalor.android.bank.presentation.model.CurrencyPresentation;
import com.raltalor.android.posts.presentation.options.Direction;

// Ordinal lookup tables for switches over Direction and CurrencyPresentation.
public final class DirectionCurrencySwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[Direction.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[Direction.IN.ordinal()] = 1;
        $EnumSwitchMapping$0[Direction.OUT.ordinal()] = 2;
        $EnumSwitchMapping$1 = new int[CurrencyPresentation.values().length];
        $EnumSwitchMapping$1[CurrencyPresentation.EUR.ordinal()] = 1;
        $EnumSwitchMapping$1[CurrencyPresentation.USD.ordinal()] = 2;
        $EnumSwitchMapping$1[CurrencyPresentation.GBP.ordinal()] = 3;
    }
}
