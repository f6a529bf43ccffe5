/*
 * Maps SearchTypeEnum ordinals to switch case numbers. GENERAL gives 1, SCORED gives 2, and any
 * other constant keeps the array default 0.
 */
package com.raltalor.android.search.viewmodel;

import com.raltalor.android.search.presentation.utils.SearchTypeEnum;

/** Ordinal lookup table for switches over {@link SearchTypeEnum}. */
public final class SearchTypeSwitchMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[SearchTypeEnum.values().length];

    static {
        $EnumSwitchMapping$0[SearchTypeEnum.GENERAL.ordinal()] = 1;
        $EnumSwitchMapping$0[SearchTypeEnum.SCORED.ordinal()] = 2;
    }
}
