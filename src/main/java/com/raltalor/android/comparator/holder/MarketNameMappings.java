/*
 * Builds a lookup that turns each listed CMarketNamePresentation constant into a small case
 * number, 1 to 34 in listing order. It does this by writing into an int array sized to the enum's
 * constant count, at each constant's ordinal. The table is filled once, when the class is
 * initialised, and is then read by indexing with a constant's ordinal().
 */
package com.raltalor.android.comparator.holder;

import com.raltalor.android.comparator.presentation.model.CMarketNamePresentation;

/** Switch table for CMarketNamePresentation, indexed by ordinal. */
public final class MarketNameMappings {
	/**
	 * Sized from values().length so every ordinal of the enum is a valid index. Java zero-fills
	 * int arrays, so any constant not assigned below reads 0, a value no listed entry uses because
	 * numbering starts at 1.
	 */
	public static final int[] $EnumSwitchMapping$0 = new int[CMarketNamePresentation.values().length];

	static {
		// Slots are found by ordinal() at run time rather than by fixed positions, so reordering
		// the enum's constants still lines each number up with its constant; only the numbers
		// themselves fix the result, e.g. MATCH_ODDS always reads 1.
		$EnumSwitchMapping$0[CMarketNamePresentation.MATCH_ODDS.ordinal()] = 1;
		$EnumSwitchMapping$0[CMarketNamePresentation.MATCH_ODDS_2WAY.ordinal()] = 2;
		$EnumSwitchMapping$0[CMarketNamePresentation.HALF_TIME_ODDS.ordinal()] = 3;
		$EnumSwitchMapping$0[CMarketNamePresentation.DOUBLE_CHANCE.ordinal()] = 4;
		$EnumSwitchMapping$0[CMarketNamePresentation.BOTH_TEAMS_TO_SCORE.ordinal()] = 5;
		$EnumSwitchMapping$0[CMarketNamePresentation.TOTAL_GOALS_OVER_UNDER.ordinal()] = 6;
		$EnumSwitchMapping$0[CMarketNamePresentation.SET_1_WINNER.ordinal()] = 7;
		$EnumSwitchMapping$0[CMarketNamePresentation.CORRECT_SCORE.ordinal()] = 8;
		$EnumSwitchMapping$0[CMarketNamePresentation.QUARTER_1_TOTAL_POINTS_OVER_UNDER.ordinal()] = 9;
		$EnumSwitchMapping$0[CMarketNamePresentation.QUARTER_2_TOTAL_POINTS_OVER_UNDER.ordinal()] = 10;
		$EnumSwitchMapping$0[CMarketNamePresentation.QUARTER_3_TOTAL_POINTS_OVER_UNDER.ordinal()] = 11;
		$EnumSwitchMapping$0[CMarketNamePresentation.QUARTER_4_TOTAL_POINTS_OVER_UNDER.ordinal()] = 12;
		$EnumSwitchMapping$0[CMarketNamePresentation.QUARTER_1_WINNER.ordinal()] = 13;
		$EnumSwitchMapping$0[CMarketNamePresentation.QUARTER_2_WINNER.ordinal()] = 14;
		$EnumSwitchMapping$0[CMarketNamePresentation.QUARTER_3_WINNER.ordinal()] = 15;
		$EnumSwitchMapping$0[CMarketNamePresentation.QUARTER_4_WINNER.ordinal()] = 16;
		$EnumSwitchMapping$0[CMarketNamePresentation.MONEY_LINE.ordinal()] = 17;
		$EnumSwitchMapping$0[CMarketNamePresentation.TOTAL_POINTS_OVER_UNDER.ordinal()] = 18;
		$EnumSwitchMapping$0[CMarketNamePresentation.BOTH_TEAMS_TO_SCORE_2ND_HALF.ordinal()] = 19;
		$EnumSwitchMapping$0[CMarketNamePresentation.BOTH_TEAMS_TO_SCORE_FIRST_HALF.ordinal()] = 20;
		$EnumSwitchMapping$0[CMarketNamePresentation.CORNERS_OVER_UNDER.ordinal()] = 21;
		$EnumSwitchMapping$0[CMarketNamePresentation.DRAW_NO_BET.ordinal()] = 22;
		$EnumSwitchMapping$0[CMarketNamePresentation.FIRST_HALF_CORNERS_OVER_UNDER.ordinal()] = 23;
		$EnumSwitchMapping$0[CMarketNamePresentation.RED_CARD_IN_FIRST_HALF.ordinal()] = 24;
		$EnumSwitchMapping$0[CMarketNamePresentation.RED_CARD_IN_MATCH.ordinal()] = 25;
		$EnumSwitchMapping$0[CMarketNamePresentation.RED_CARD_IN_SECOND_HALF.ordinal()] = 26;
		$EnumSwitchMapping$0[CMarketNamePresentation.ASIAN_HANDICAP_FIRST_HALF.ordinal()] = 27;
		$EnumSwitchMapping$0[CMarketNamePresentation.HANDICAP.ordinal()] = 28;
		$EnumSwitchMapping$0[CMarketNamePresentation.HANDICAP_FIRST_HALF.ordinal()] = 29;
		$EnumSwitchMapping$0[CMarketNamePresentation.HANDICAP_FIRST_HALF_2WAY.ordinal()] = 30;
		$EnumSwitchMapping$0[CMarketNamePresentation.ASIAN_HANDICAP.ordinal()] = 31;
		$EnumSwitchMapping$0[CMarketNamePresentation.HANDICAP_2WAY.ordinal()] = 32;
		$EnumSwitchMapping$0[CMarketNamePresentation.TOTAL_RUNS_OVER_UNDER.ordinal()] = 33;
		// UNKNOWN gets its own number, 34, so it is told apart from an unlisted constant, which
		// reads 0.
		$EnumSwitchMapping$0[CMarketNamePresentation.UNKNOWN.ordinal()] = 34;
	}
}
