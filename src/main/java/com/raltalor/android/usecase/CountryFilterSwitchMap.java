/*
 * Maps each country filter constant by ordinal to a branch number: ALL 1, TRACKERS_ENABLED 2,
 * TRACKERS_ALLOWED 3. Any other constant reads 0.
 */
package com.raltalor.android.usecase;

/**
 * Ordinal lookup table for switches over the country filter enum.
 */
public final class CountryFilterSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[CountriesUseCase.CountryFilter.values().length];

    static {
        $EnumSwitchMapping$0[CountriesUseCase.CountryFilter.ALL.ordinal()] = 1;
        $EnumSwitchMapping$0[CountriesUseCase.CountryFilter.TRACKERS_ENABLED.ordinal()] = 2;
        $EnumSwitchMapping$0[CountriesUseCase.CountryFilter.TRACKERS_ALLOWED.ordinal()] = 3;
    }
}
