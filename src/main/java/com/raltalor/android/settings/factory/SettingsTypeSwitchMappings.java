/*
 * Maps SettingsType ordinals to switch case numbers: COMMENTS gives 1, NOTIFICATIONS 2 and PROFILE
 * 3. Any other constant keeps the array default 0 and matches no case.
 */
package com.raltalor.android.settings.factory;

import com.raltalor.android.user.domain.model.SettingsType;

/** Ordinal lookup table for switches over {@link SettingsType}. */
public final class SettingsTypeSwitchMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[SettingsType.values().length];

    static {
        $EnumSwitchMapping$0[SettingsType.COMMENTS.ordinal()] = 1;
        $EnumSwitchMapping$0[SettingsType.NOTIFICATIONS.ordinal()] = 2;
        $EnumSwitchMapping$0[SettingsType.PROFILE.ordinal()] = 3;
    }
}
