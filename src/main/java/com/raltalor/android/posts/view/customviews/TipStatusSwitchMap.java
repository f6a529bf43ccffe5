package com.raltalor.android.posts.view.customviews;

import com.raltalor.android.posts.presentation.model.TipPresentation;

/**
 * Branch indexes start at 1 and follow the listing order below; a status not listed keeps the
 * array default 0.
 */
public final class TipStatusSwitchMap {
   // Maps each tip status ordinal to the branch index of a when expression.
   public static final int[] $EnumSwitchMapping$0 = new int[TipPresentation.Status.values().length];

   static {
      // Rows are indexed by ordinal, so reordering the enum changes the indexes but not the
      // mapping.
      $EnumSwitchMapping$0[TipPresentation.Status.LOST.ordinal()] = 1;
      $EnumSwitchMapping$0[TipPresentation.Status.VOID.ordinal()] = 2;
      $EnumSwitchMapping$0[TipPresentation.Status.PENDING.ordinal()] = 3;
      $EnumSwitchMapping$0[TipPresentation.Status.WON.ordinal()] = 4;
   }
}
