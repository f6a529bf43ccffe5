/*
 * Indexed by the ContactMeByPresentation ordinal, this table maps only EMAIL, to 1; every other
 * constant reads 0.
 */
package com.raltalor.android.contact;

import com.raltalor.android.user.presentation.model.ContactMeByPresentation;

public final class ContactMeByMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[ContactMeByPresentation.values().length];

    static {
        $EnumSwitchMapping$0[ContactMeByPresentation.EMAIL.ordinal()] = 1;
    }
}
