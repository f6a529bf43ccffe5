package com.raltalor.android.search.viewmodel;

/** Ordinal lookup tables for switches over {@link SelectionViewModel.Section}. */
public final class SectionSwitchMappings {
    /**
     * Indexed by ordinal. Constants not listed keep 0, so case numbers start at 1 and 0 falls to
     * the default branch.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[SelectionViewModel.Section.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        SelectionViewModel.Section sports = SelectionViewModel.Section.SPORTS;
        $EnumSwitchMapping$0[sports.ordinal()] = 1;
        SelectionViewModel.Section tipsters = SelectionViewModel.Section.TIPSTERS;
        $EnumSwitchMapping$0[tipsters.ordinal()] = 2;
        // Filled on its own with the same case numbers as the first table.
        $EnumSwitchMapping$1 = new int[SelectionViewModel.Section.values().length];
        $EnumSwitchMapping$1[sports.ordinal()] = 1;
        $EnumSwitchMapping$1[tipsters.ordinal()] = 2;
    }
}
