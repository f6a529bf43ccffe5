/*
 * Holds a lookup table that turns each CMarketTypePresentation constant's ordinal into a fixed
 * branch number from 1 to 4, filled once when the class is initialized.
 */
package com.raltalor.android.comparator.holders;

import com.raltalor.android.comparator.presentation.model.CMarketTypePresentation;

// Branch index of each market type for switches over CMarketTypePresentation
public final class MarketTypeMapping {
  /**
   * Sized from values().length so every ordinal is a valid index; any slot not assigned below
   * keeps the default 0, which no mapped constant uses.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[CMarketTypePresentation.values().length];

  static {
    $EnumSwitchMapping$0[CMarketTypePresentation.THREE_WAY.ordinal()] = 1;
    $EnumSwitchMapping$0[CMarketTypePresentation.TWO_WAY.ordinal()] = 2;
    $EnumSwitchMapping$0[CMarketTypePresentation.YES_NO.ordinal()] = 3;
    $EnumSwitchMapping$0[CMarketTypePresentation.OVER_UNDER.ordinal()] = 4;
  }
}
