/*
 * Holds six lookups that turn remote comparator enum constants into small case numbers. Three are
 * over CmptMarketNameRemote: a three-name subset, a four-name handicap subset and a 33-name list.
 * One each is over CmptMarketTypeRemote, CmptMarketSelectionTypeRemote and CmptCategoryTypeRemote.
 * Each is an int array sized to its enum's constant count and indexed by ordinal(). All six are
 * filled in one static initializer when the class is first initialised, and each table numbers its
 * entries on its own rather than sharing numbers.
 */
package com.raltalor.android.comparator.home;

import com.raltalor.android.comparator.remote.model.CmptCategoryTypeRemote;
import com.raltalor.android.comparator.remote.model.CmptMarketNameRemote;
import com.raltalor.android.comparator.remote.model.CmptMarketSelectionTypeRemote;
import com.raltalor.android.comparator.remote.model.CmptMarketTypeRemote;

/** Switch tables for the remote comparator enums, indexed by ordinal. */
public final class RemoteMarketSwitchMappings {
	/**
	 * Created at its declaration, which runs before the static block because it comes first in the
	 * text, so the block can write into it straight away; the other five arrays are created inside
	 * the block.
	 */
	public static final int[] $EnumSwitchMapping$0 = new int[CmptMarketNameRemote.values().length];
	/**
	 * Blank finals: Java requires the static block to assign each of these exactly once, so
	 * dropping or repeating one of the new int[...] lines there fails to compile.
	 */
	public static final int[] $EnumSwitchMapping$1;
	public static final int[] $EnumSwitchMapping$2;
	public static final int[] $EnumSwitchMapping$3;
	public static final int[] $EnumSwitchMapping$4;
	public static final int[] $EnumSwitchMapping$5;

	static {
		// Three names only; every other market name reads 0 from the zero-filled array.
		// DOUBLE_CHANCE is 1 here but 4 in $EnumSwitchMapping$3, since each table numbers its
		// entries independently.
		$EnumSwitchMapping$0[CmptMarketNameRemote.DOUBLE_CHANCE.ordinal()] = 1;
		$EnumSwitchMapping$0[CmptMarketNameRemote.HANDICAP.ordinal()] = 2;
		$EnumSwitchMapping$0[CmptMarketNameRemote.HANDICAP_FIRST_HALF.ordinal()] = 3;

		$EnumSwitchMapping$1 = new int[CmptMarketNameRemote.values().length];
		// Separate handicap subset holding the 2-way, Asian and first-half variants numbered 1 to
		// 4, while HANDICAP and HANDICAP_FIRST_HALF sit in $EnumSwitchMapping$0 instead and read 0
		// here.
		$EnumSwitchMapping$1[CmptMarketNameRemote.HANDICAP_2WAY.ordinal()] = 1;
		$EnumSwitchMapping$1[CmptMarketNameRemote.ASIAN_HANDICAP.ordinal()] = 2;
		$EnumSwitchMapping$1[CmptMarketNameRemote.HANDICAP_FIRST_HALF_2WAY.ordinal()] = 3;
		$EnumSwitchMapping$1[CmptMarketNameRemote.ASIAN_HANDICAP_FIRST_HALF.ordinal()] = 4;

		$EnumSwitchMapping$2 = new int[CmptMarketTypeRemote.values().length];
		// Five market types get 1 to 5; any other CmptMarketTypeRemote constant reads 0.
		$EnumSwitchMapping$2[CmptMarketTypeRemote.THREE_WAY.ordinal()] = 1;
		$EnumSwitchMapping$2[CmptMarketTypeRemote.TWO_WAY.ordinal()] = 2;
		$EnumSwitchMapping$2[CmptMarketTypeRemote.YES_NO.ordinal()] = 3;
		$EnumSwitchMapping$2[CmptMarketTypeRemote.OVER_UNDER.ordinal()] = 4;
		$EnumSwitchMapping$2[CmptMarketTypeRemote.SCORE.ordinal()] = 5;

		$EnumSwitchMapping$3 = new int[CmptMarketNameRemote.values().length];
		// Numbers 1 to 33 follow this listing order, which differs from the presentation table in
		// the holder package. For example, QUARTER_1_TOTAL_POINTS_OVER_UNDER reads 15 here while
		// its presentation namesake reads 9, so the two tables' numbers do not line up.
		$EnumSwitchMapping$3[CmptMarketNameRemote.MATCH_ODDS.ordinal()] = 1;
		$EnumSwitchMapping$3[CmptMarketNameRemote.MATCH_ODDS_2WAY.ordinal()] = 2;
		$EnumSwitchMapping$3[CmptMarketNameRemote.HALF_TIME_ODDS.ordinal()] = 3;
		$EnumSwitchMapping$3[CmptMarketNameRemote.DOUBLE_CHANCE.ordinal()] = 4;
		$EnumSwitchMapping$3[CmptMarketNameRemote.BOTH_TEAMS_TO_SCORE.ordinal()] = 5;
		$EnumSwitchMapping$3[CmptMarketNameRemote.TOTAL_GOALS_OVER_UNDER.ordinal()] = 6;
		$EnumSwitchMapping$3[CmptMarketNameRemote.SET_1_WINNER.ordinal()] = 7;
		$EnumSwitchMapping$3[CmptMarketNameRemote.CORRECT_SCORE.ordinal()] = 8;
		$EnumSwitchMapping$3[CmptMarketNameRemote.QUARTER_3_TOTAL_POINTS_OVER_UNDER.ordinal()] = 9;
		$EnumSwitchMapping$3[CmptMarketNameRemote.QUARTER_4_TOTAL_POINTS_OVER_UNDER.ordinal()] = 10;
		$EnumSwitchMapping$3[CmptMarketNameRemote.QUARTER_3_WINNER.ordinal()] = 11;
		$EnumSwitchMapping$3[CmptMarketNameRemote.QUARTER_2_WINNER.ordinal()] = 12;
		$EnumSwitchMapping$3[CmptMarketNameRemote.MONEY_LINE.ordinal()] = 13;
		$EnumSwitchMapping$3[CmptMarketNameRemote.QUARTER_2_TOTAL_POINTS_OVER_UNDER.ordinal()] = 14;
		$EnumSwitchMapping$3[CmptMarketNameRemote.QUARTER_1_TOTAL_POINTS_OVER_UNDER.ordinal()] = 15;
		$EnumSwitchMapping$3[CmptMarketNameRemote.QUARTER_4_WINNER.ordinal()] = 16;
		$EnumSwitchMapping$3[CmptMarketNameRemote.TOTAL_POINTS_OVER_UNDER.ordinal()] = 17;
		$EnumSwitchMapping$3[CmptMarketNameRemote.QUARTER_1_WINNER.ordinal()] = 18;
		$EnumSwitchMapping$3[CmptMarketNameRemote.FIRST_HALF_CORNERS_OVER_UNDER.ordinal()] = 19;
		$EnumSwitchMapping$3[CmptMarketNameRemote.BOTH_TEAMS_TO_SCORE_2ND_HALF.ordinal()] = 20;
		$EnumSwitchMapping$3[CmptMarketNameRemote.CORNERS_OVER_UNDER.ordinal()] = 21;
		$EnumSwitchMapping$3[CmptMarketNameRemote.RED_CARD_IN_SECOND_HALF.ordinal()] = 22;
		$EnumSwitchMapping$3[CmptMarketNameRemote.RED_CARD_IN_FIRST_HALF.ordinal()] = 23;
		$EnumSwitchMapping$3[CmptMarketNameRemote.DRAW_NO_BET.ordinal()] = 24;
		$EnumSwitchMapping$3[CmptMarketNameRemote.RED_CARD_IN_MATCH.ordinal()] = 25;
		$EnumSwitchMapping$3[CmptMarketNameRemote.BOTH_TEAMS_TO_SCORE_FIRST_HALF.ordinal()] = 26;
		$EnumSwitchMapping$3[CmptMarketNameRemote.HANDICAP.ordinal()] = 27;
		$EnumSwitchMapping$3[CmptMarketNameRemote.ASIAN_HANDICAP_FIRST_HALF.ordinal()] = 28;
		$EnumSwitchMapping$3[CmptMarketNameRemote.HANDICAP_FIRST_HALF.ordinal()] = 29;
		$EnumSwitchMapping$3[CmptMarketNameRemote.HANDICAP_FIRST_HALF_2WAY.ordinal()] = 30;
		$EnumSwitchMapping$3[CmptMarketNameRemote.ASIAN_HANDICAP.ordinal()] = 31;
		$EnumSwitchMapping$3[CmptMarketNameRemote.HANDICAP_2WAY.ordinal()] = 32;
		$EnumSwitchMapping$3[CmptMarketNameRemote.TOTAL_RUNS_OVER_UNDER.ordinal()] = 33;

		$EnumSwitchMapping$4 = new int[CmptMarketSelectionTypeRemote.values().length];
		// Eleven selection kinds numbered 1 to 11, ending with the combined HOME_OR_DRAW,
		// AWAY_OR_DRAW and HOME_OR_AWAY at 9 to 11; any other constant reads 0.
		$EnumSwitchMapping$4[CmptMarketSelectionTypeRemote.HOME.ordinal()] = 1;
		$EnumSwitchMapping$4[CmptMarketSelectionTypeRemote.DRAW.ordinal()] = 2;
		$EnumSwitchMapping$4[CmptMarketSelectionTypeRemote.AWAY.ordinal()] = 3;
		$EnumSwitchMapping$4[CmptMarketSelectionTypeRemote.YES.ordinal()] = 4;
		$EnumSwitchMapping$4[CmptMarketSelectionTypeRemote.NO.ordinal()] = 5;
		$EnumSwitchMapping$4[CmptMarketSelectionTypeRemote.OVER.ordinal()] = 6;
		$EnumSwitchMapping$4[CmptMarketSelectionTypeRemote.UNDER.ordinal()] = 7;
		$EnumSwitchMapping$4[CmptMarketSelectionTypeRemote.SCORE.ordinal()] = 8;
		$EnumSwitchMapping$4[CmptMarketSelectionTypeRemote.HOME_OR_DRAW.ordinal()] = 9;
		$EnumSwitchMapping$4[CmptMarketSelectionTypeRemote.AWAY_OR_DRAW.ordinal()] = 10;
		$EnumSwitchMapping$4[CmptMarketSelectionTypeRemote.HOME_OR_AWAY.ordinal()] = 11;

		$EnumSwitchMapping$5 = new int[CmptCategoryTypeRemote.values().length];
		// Six category types numbered 1 to 6; an unlisted CmptCategoryTypeRemote constant reads 0.
		$EnumSwitchMapping$5[CmptCategoryTypeRemote.EVENT.ordinal()] = 1;
		$EnumSwitchMapping$5[CmptCategoryTypeRemote.BOOK.ordinal()] = 2;
		$EnumSwitchMapping$5[CmptCategoryTypeRemote.SPORT.ordinal()] = 3;
		$EnumSwitchMapping$5[CmptCategoryTypeRemote.COMPETITION.ordinal()] = 4;
		$EnumSwitchMapping$5[CmptCategoryTypeRemote.MARKET.ordinal()] = 5;
		$EnumSwitchMapping$5[CmptCategoryTypeRemote.TEAM.ordinal()] = 6;
	}
}
