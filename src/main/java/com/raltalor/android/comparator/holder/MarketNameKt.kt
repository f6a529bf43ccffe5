/*
 * Turns each CMarketNamePresentation value into the localized market title read through the given
 * Context. Each branch reads one string resource, so the text follows the device locale chosen by
 * Android resource lookup. The when is an expression without an else, so any value added to
 * CMarketNamePresentation stops compilation until it gets a branch here.
 */
package com.raltalor.android.comparator.holder

import android.content.Context
import com.raltalor.android.R
import com.raltalor.android.comparator.presentation.model.CMarketNamePresentation
import com.raltalor.android.comparator.presentation.model.CMarketNamePresentation.*

fun CMarketNamePresentation.getMarketNameTitle(context: Context): String {
    // Every call reads the resource again, and nothing is cached. The Context must be able to
    // resolve these app strings.
    return when (this) {
        MATCH_ODDS -> context.getString(R.string.match_odds)
        // The two-way variant has its own title, separate from MATCH_ODDS, so a three-way and a
        // two-way market never share a label.
        MATCH_ODDS_2WAY -> context.getString(R.string.match_odds_two_way)
        HALF_TIME_ODDS -> context.getString(R.string.half_time_odds)
        DOUBLE_CHANCE -> context.getString(R.string.double_chance)
        BOTH_TEAMS_TO_SCORE -> context.getString(R.string.both_teams_to_score)
        TOTAL_GOALS_OVER_UNDER -> context.getString(R.string.total_goals_over_under)
        // The resource names spell numbers differently from the values, as with set_one_winner for
        // SET_1_WINNER, so match them by branch, not by name.
        SET_1_WINNER -> context.getString(R.string.set_one_winner)
        CORRECT_SCORE -> context.getString(R.string.correct_score)
        QUARTER_1_TOTAL_POINTS_OVER_UNDER -> context.getString(R.string.quarter_1_total_points_over_under)
        QUARTER_2_TOTAL_POINTS_OVER_UNDER -> context.getString(R.string.quarter_2_total_points_over_under)
        QUARTER_3_TOTAL_POINTS_OVER_UNDER -> context.getString(R.string.quarter_3_total_points_over_under)
        QUARTER_4_TOTAL_POINTS_OVER_UNDER -> context.getString(R.string.quarter_4_total_points_over_under)
        QUARTER_1_WINNER -> context.getString(R.string.quarter_1_winner)
        QUARTER_2_WINNER -> context.getString(R.string.quarter_2_winner)
        QUARTER_3_WINNER -> context.getString(R.string.quarter_3_winner)
        QUARTER_4_WINNER -> context.getString(R.string.quarter_4_winner)
        MONEY_LINE -> context.getString(R.string.money_line)
        TOTAL_POINTS_OVER_UNDER -> context.getString(R.string.total_points_over_under)
        BOTH_TEAMS_TO_SCORE_2ND_HALF -> context.getString(R.string.both_teams_to_score_2nd_half)
        BOTH_TEAMS_TO_SCORE_FIRST_HALF -> context.getString(R.string.both_teams_to_score_first_half)
        CORNERS_OVER_UNDER -> context.getString(R.string.corners_over_under)
        DRAW_NO_BET -> context.getString(R.string.draw_no_bet)
        FIRST_HALF_CORNERS_OVER_UNDER -> context.getString(R.string.first_half_corners_over_under)
        RED_CARD_IN_FIRST_HALF -> context.getString(R.string.red_card_in_first_half)
        RED_CARD_IN_MATCH -> context.getString(R.string.red_card_in_match)
        RED_CARD_IN_SECOND_HALF -> context.getString(R.string.red_card_in_second_half)
        ASIAN_HANDICAP_FIRST_HALF -> context.getString(R.string.asian_handicap_first_half)
        HANDICAP -> context.getString(R.string.handicap)
        HANDICAP_FIRST_HALF -> context.getString(R.string.handicap_first_half)
        HANDICAP_FIRST_HALF_2WAY -> context.getString(R.string.handicap_first_half_2way)
        ASIAN_HANDICAP -> context.getString(R.string.asian_handicap)
        HANDICAP_2WAY -> context.getString(R.string.handicap_2way)
        TOTAL_RUNS_OVER_UNDER -> context.getString(R.string.total_runs_over_under)
        // UNKNOWN gives an empty title rather than a resource, so callers get an empty label for
        // it.
        UNKNOWN -> ""
    }
}
