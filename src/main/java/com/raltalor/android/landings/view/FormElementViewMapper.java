/*
 * Builds four int tables that turn a constant's ordinal into a branch number: one for form states,
 * one for edit types and two for form element types. Each table is as long as its enum's value
 * count. The static initializer fills them once from the enums' runtime ordinals, so they stay
 * correct if an enum is reordered. An unset slot reads 0, the default for Java int arrays, which
 * marks a constant with no branch of its own.
 */
package com.raltalor.android.landings.view;

import com.raltalor.android.landings.presentation.model.FormElementPresentation;

/**
 * Ordinal lookup tables used by when-expressions over form states, form edit types
 * and form element types.
 */
public final class FormElementViewMapper {
    /**
     * Sized by FormState.values().length, so every FormState ordinal is a valid index.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[FormView.FormState.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;

    static {
        // Each listed FormState gets its own branch position, 1 to 4.
        $EnumSwitchMapping$0[FormView.FormState.VIEW.ordinal()] = 1;
        $EnumSwitchMapping$0[FormView.FormState.CREATE.ordinal()] = 2;
        $EnumSwitchMapping$0[FormView.FormState.UPDATE.ordinal()] = 3;
        $EnumSwitchMapping$0[FormView.FormState.ADD.ordinal()] = 4;
        $EnumSwitchMapping$1 = new int[FormView.EditType.values().length];
        // Only ADD and UPDATE have branches; any other EditType reads 0.
        $EnumSwitchMapping$1[FormView.EditType.ADD.ordinal()] = 1;
        $EnumSwitchMapping$1[FormView.EditType.UPDATE.ordinal()] = 2;
        // The first element table covers nine types, so NUMBER gives 1 here while TEXT, LONG_TEXT,
        // EMAIL, DATE and SELECT all read 0.
        $EnumSwitchMapping$2 = new int[FormElementPresentation.ElementType.values().length];
        // Each element constant is held in a local so the second element table keys on the very
        // same constants as the first.
        FormElementPresentation.ElementType number = FormElementPresentation.ElementType.NUMBER;
        $EnumSwitchMapping$2[number.ordinal()] = 1;
        FormElementPresentation.ElementType checkbox = FormElementPresentation.ElementType.CHECKBOX;
        $EnumSwitchMapping$2[checkbox.ordinal()] = 2;
        FormElementPresentation.ElementType image = FormElementPresentation.ElementType.IMAGE;
        $EnumSwitchMapping$2[image.ordinal()] = 3;
        FormElementPresentation.ElementType user = FormElementPresentation.ElementType.USER;
        $EnumSwitchMapping$2[user.ordinal()] = 4;
        FormElementPresentation.ElementType selectBook = FormElementPresentation.ElementType.SELECT_BOOK;
        $EnumSwitchMapping$2[selectBook.ordinal()] = 5;
        FormElementPresentation.ElementType selectUser = FormElementPresentation.ElementType.SELECT_USER;
        $EnumSwitchMapping$2[selectUser.ordinal()] = 6;
        FormElementPresentation.ElementType multiselect = FormElementPresentation.ElementType.MULTISELECT;
        $EnumSwitchMapping$2[multiselect.ordinal()] = 7;
        FormElementPresentation.ElementType multiselectBook = FormElementPresentation.ElementType.MULTISELECT_BOOK;
        $EnumSwitchMapping$2[multiselectBook.ordinal()] = 8;
        FormElementPresentation.ElementType multiselectUser = FormElementPresentation.ElementType.MULTISELECT_USER;
        $EnumSwitchMapping$2[multiselectUser.ordinal()] = 9;
        // The second element table covers all fourteen listed types in a different order, so
        // NUMBER gives 3 here rather than 1. A branch number has meaning only against its own
        // table.
        $EnumSwitchMapping$3 = new int[FormElementPresentation.ElementType.values().length];
        $EnumSwitchMapping$3[FormElementPresentation.ElementType.TEXT.ordinal()] = 1;
        $EnumSwitchMapping$3[FormElementPresentation.ElementType.LONG_TEXT.ordinal()] = 2;
        $EnumSwitchMapping$3[number.ordinal()] = 3;
        $EnumSwitchMapping$3[FormElementPresentation.ElementType.EMAIL.ordinal()] = 4;
        $EnumSwitchMapping$3[FormElementPresentation.ElementType.DATE.ordinal()] = 5;
        $EnumSwitchMapping$3[user.ordinal()] = 6;
        $EnumSwitchMapping$3[checkbox.ordinal()] = 7;
        $EnumSwitchMapping$3[image.ordinal()] = 8;
        $EnumSwitchMapping$3[FormElementPresentation.ElementType.SELECT.ordinal()] = 9;
        $EnumSwitchMapping$3[selectUser.ordinal()] = 10;
        $EnumSwitchMapping$3[selectBook.ordinal()] = 11;
        $EnumSwitchMapping$3[multiselect.ordinal()] = 12;
        $EnumSwitchMapping$3[multiselectUser.ordinal()] = 13;
        $EnumSwitchMapping$3[multiselectBook.ordinal()] = 14;
    }
}
