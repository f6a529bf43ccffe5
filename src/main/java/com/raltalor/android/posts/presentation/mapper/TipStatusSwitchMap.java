/*
 * Two tables map tip statuses to case numbers, one for TipRemote.Status and one for
 * TipPresentation.Status. Both use the same numbering: LOST 1, VOID 2, PENDING 3, WON 4, DELETED
 * 5. A status therefore keeps its case number across the two types, and any other constant reads
 * 0.
 */
package com.raltalor.android.posts.presentation.mapper;

import com.raltalor.android.posts.presentation.model.TipPresentation;
import com.raltalor.android.posts.remote.model.TipRemote;

// Ordinal-to-case tables for switches over remote and presentation tip statuses.
public final class TipStatusSwitchMap {
    /**
     * Indexed only by TipRemote.Status ordinals; a presentation status must go through
     * $EnumSwitchMapping$1, because nothing ties the ordinals of the two enums to each other.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[TipRemote.Status.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[TipRemote.Status.LOST.ordinal()] = 1;
        $EnumSwitchMapping$0[TipRemote.Status.VOID.ordinal()] = 2;
        $EnumSwitchMapping$0[TipRemote.Status.PENDING.ordinal()] = 3;
        $EnumSwitchMapping$0[TipRemote.Status.WON.ordinal()] = 4;
        $EnumSwitchMapping$0[TipRemote.Status.DELETED.ordinal()] = 5;
        $EnumSwitchMapping$1 = new int[TipPresentation.Status.values().length];
        $EnumSwitchMapping$1[TipPresentation.Status.LOST.ordinal()] = 1;
        $EnumSwitchMapping$1[TipPresentation.Status.VOID.ordinal()] = 2;
        $EnumSwitchMapping$1[TipPresentation.Status.PENDING.ordinal()] = 3;
        $EnumSwitchMapping$1[TipPresentation.Status.WON.ordinal()] = 4;
        $EnumSwitchMapping$1[TipPresentation.Status.DELETED.ordinal()] = 5;
    }
}
