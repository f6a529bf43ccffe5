/*
 * Holds a table indexed by UserTrackerPresentation.Status ordinal, giving switch indexes in an
 * order that differs from the remote mapping, with ENABLED at 1 and PENDING at 2.
 */
package com.raltalor.android.bookies.viewholders;

import com.raltalor.android.bookies.presentation.model.UserTrackerPresentation;

public final class TrackerPresentationStatusMapping {

    // Maps each presentation tracker status to its switch case index.
    public static final int[] $EnumSwitchMapping$0 = new int[UserTrackerPresentation.Status.values().length];

    static {
        // Statuses not set here keep the default 0.
        $EnumSwitchMapping$0[UserTrackerPresentation.Status.ENABLED.ordinal()] = 1;
        $EnumSwitchMapping$0[UserTrackerPresentation.Status.PENDING.ordinal()] = 2;
        $EnumSwitchMapping$0[UserTrackerPresentation.Status.DISABLED.ordinal()] = 3;
    }
}
