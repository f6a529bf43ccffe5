/*
 * ViewCommand carrying the details of a bet, with bookie and stake as strings.
 */
package com.raltalor.android.common.presentation

class BetDetails(
        val competition: Any,
        val sport: Any,
        val market: Any,
        val bookie: String,
        val stake: String) : ViewCommand()
