/*
 * Command carrying the competition, sport, market and bookie of a selected bet.
 */
package com.raltalor.android.common.presentation

class BetSelectedAction(val competition: String, val sport: String, val market: String, val bookie: String) : ViewCommand()
