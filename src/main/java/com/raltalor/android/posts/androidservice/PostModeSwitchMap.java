package com.raltalor.android.posts.androidservice;

import com.raltalor.android.posts.presentation.options.EditMode;

// Ordinal-to-case tables for switches over EditMode.
public final class PostModeSwitchMap {
    /**
     * Each table maps an ordinal to a case number starting at 1. Any constant other than NEW or
     * EDIT keeps the default 0 and takes the switch's default branch.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[EditMode.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        EditMode postMode = EditMode.NEW;
        $EnumSwitchMapping$0[postMode.ordinal()] = 1;
        EditMode postMode2 = EditMode.EDIT;
        $EnumSwitchMapping$0[postMode2.ordinal()] = 2;
        $EnumSwitchMapping$1 = new int[EditMode.values().length];
        $EnumSwitchMapping$1[postMode.ordinal()] = 1;
        $EnumSwitchMapping$1[postMode2.ordinal()] = 2;
        $EnumSwitchMapping$2 = new int[EditMode.values().length];
        $EnumSwitchMapping$2[postMode.ordinal()] = 1;
        $EnumSwitchMapping$2[postMode2.ordinal()] = 2;
    }
}
