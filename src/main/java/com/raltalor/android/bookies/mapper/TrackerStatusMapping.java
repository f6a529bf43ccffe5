/*
 * Holds a table indexed by UserTrackerRemote.Status ordinal, giving the small integer that a
 * switch over that status uses.
 */
package com.raltalor.android.bookies.mapper;

import com.raltalor.android.bookies.remote.model.UserTrackerRemote;

public final class TrackerStatusMapping {

    // Maps each remote tracker status to its switch case index.
    public static final int[] $EnumSwitchMapping$0 = new int[UserTrackerRemote.Status.values().length];

    static {
        // Any status not assigned below keeps the default 0; for example PENDING's slot holds 1
        // and DISABLED's holds 3.
        $EnumSwitchMapping$0[UserTrackerRemote.Status.PENDING.ordinal()] = 1;
        $EnumSwitchMapping$0[UserTrackerRemote.Status.ENABLED.ordinal()] = 2;
        $EnumSwitchMapping$0[UserTrackerRemote.Status.DISABLED.ordinal()] = 3;
    }
}
