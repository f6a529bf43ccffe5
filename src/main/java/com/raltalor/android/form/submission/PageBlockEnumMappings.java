/*
 * Fills four lookup tables, one per remote enum (block type, block alignment, button type and form
 * element type), so a switch can read table[constant.ordinal()] and branch on a fixed case number
 * instead of on the raw ordinal. The tables are filled once, in the static initializer, when the
 * class is first loaded. Each case number is tied to a named constant, so reordering an enum's
 * constants changes only which slot holds the number. Constants not listed keep the default 0,
 * which matches no numbered case.
 */
package com.raltalor.android.form.submission;

import com.raltalor.android.landings.remote.model.FormElementRemote;
import com.raltalor.android.landings.remote.model.PageBlockAlignRemote;
import com.raltalor.android.landings.remote.model.PageBlockButtonTypeRemote;
import com.raltalor.android.landings.remote.model.PageBlockTypeRemote;

// Ordinal-to-case tables for switches over the remote landing enums.
public final class PageBlockEnumMappings {
    /**
     * Sized from values().length, so every ordinal of PageBlockTypeRemote is a valid index, and a
     * constant added to the enum lands in a zero slot rather than out of range.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[PageBlockTypeRemote.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;

    static {
        // Case numbers run 1 to 10 in listing order: whatever ordinal TEXT has, its slot holds 7,
        // so a switch reading that slot takes case 7.
        $EnumSwitchMapping$0[PageBlockTypeRemote.BANNER.ordinal()] = 1;
        $EnumSwitchMapping$0[PageBlockTypeRemote.BUTTON.ordinal()] = 2;
        $EnumSwitchMapping$0[PageBlockTypeRemote.FORM.ordinal()] = 3;
        $EnumSwitchMapping$0[PageBlockTypeRemote.IMAGE.ordinal()] = 4;
        $EnumSwitchMapping$0[PageBlockTypeRemote.IMAGE_BUTTON.ordinal()] = 5;
        $EnumSwitchMapping$0[PageBlockTypeRemote.LINK.ordinal()] = 6;
        $EnumSwitchMapping$0[PageBlockTypeRemote.TEXT.ordinal()] = 7;
        $EnumSwitchMapping$0[PageBlockTypeRemote.TITLE.ordinal()] = 8;
        $EnumSwitchMapping$0[PageBlockTypeRemote.USER.ordinal()] = 9;
        $EnumSwitchMapping$0[PageBlockTypeRemote.VIDEO.ordinal()] = 10;
        $EnumSwitchMapping$1 = new int[PageBlockAlignRemote.values().length];
        $EnumSwitchMapping$1[PageBlockAlignRemote.LEFT.ordinal()] = 1;
        $EnumSwitchMapping$1[PageBlockAlignRemote.RIGHT.ordinal()] = 2;
        $EnumSwitchMapping$1[PageBlockAlignRemote.CENTER.ordinal()] = 3;
        $EnumSwitchMapping$2 = new int[PageBlockButtonTypeRemote.values().length];
        $EnumSwitchMapping$2[PageBlockButtonTypeRemote.TINY.ordinal()] = 1;
        $EnumSwitchMapping$2[PageBlockButtonTypeRemote.CTA.ordinal()] = 2;
        // ElementType is nested in FormElementRemote, and its fifteen listed constants get cases 1
        // to 15.
        $EnumSwitchMapping$3 = new int[FormElementRemote.ElementType.values().length];
        $EnumSwitchMapping$3[FormElementRemote.ElementType.USER.ordinal()] = 1;
        $EnumSwitchMapping$3[FormElementRemote.ElementType.TEXT.ordinal()] = 2;
        $EnumSwitchMapping$3[FormElementRemote.ElementType.EMAIL.ordinal()] = 3;
        $EnumSwitchMapping$3[FormElementRemote.ElementType.DATE.ordinal()] = 4;
        $EnumSwitchMapping$3[FormElementRemote.ElementType.LONG_TEXT.ordinal()] = 5;
        $EnumSwitchMapping$3[FormElementRemote.ElementType.SELECT.ordinal()] = 6;
        $EnumSwitchMapping$3[FormElementRemote.ElementType.NUMBER.ordinal()] = 7;
        $EnumSwitchMapping$3[FormElementRemote.ElementType.CHECKBOX.ordinal()] = 8;
        $EnumSwitchMapping$3[FormElementRemote.ElementType.HIDDEN.ordinal()] = 9;
        $EnumSwitchMapping$3[FormElementRemote.ElementType.IMAGE.ordinal()] = 10;
        $EnumSwitchMapping$3[FormElementRemote.ElementType.MULTISELECT.ordinal()] = 11;
        $EnumSwitchMapping$3[FormElementRemote.ElementType.SELECT_USER.ordinal()] = 12;
        $EnumSwitchMapping$3[FormElementRemote.ElementType.SELECT_BOOK.ordinal()] = 13;
        $EnumSwitchMapping$3[FormElementRemote.ElementType.MULTISELECT_USER.ordinal()] = 14;
        $EnumSwitchMapping$3[FormElementRemote.ElementType.MULTISELECT_BOOK.ordinal()] = 15;
    }
}
