/*
 * Three separate tables hold the same mapping for EditMode: NEW is case 1 and EDIT is case 2 in
 * each, and any other constant keeps the int default of 0.
 */
package com.raltalor.android.posts.androidservice;

import com.raltalor.android.posts.presentation.options.EditMode;

// Ordinal-to-case tables for switches over EditMode.
public final class PostModeSwitchMap {
    /**
     * The length comes from EditMode.values(), so every ordinal is a valid index, and a constant
     * added later reads 0 until it is assigned here.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[EditMode.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        EditMode newMode = EditMode.NEW;
        $EnumSwitchMapping$0[newMode.ordinal()] = 1;
        EditMode editMode = EditMode.EDIT;
        $EnumSwitchMapping$0[editMode.ordinal()] = 2;
        $EnumSwitchMapping$1 = new int[EditMode.values().length];
        $EnumSwitchMapping$1[newMode.ordinal()] = 1;
        $EnumSwitchMapping$1[editMode.ordinal()] = 2;
        $EnumSwitchMapping$2 = new int[EditMode.values().length];
        $EnumSwitchMapping$2[newMode.ordinal()] = 1;
        $EnumSwitchMapping$2[editMode.ordinal()] = 2;
    }
}
