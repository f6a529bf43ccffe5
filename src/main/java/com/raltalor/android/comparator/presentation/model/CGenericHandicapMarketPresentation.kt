/*
 * Base for markets tied to a handicap line, whose full title adds the line as a signed number
 * after the market title.
 */
package com.raltalor.android.comparator.presentation.model

import android.os.Parcel
import com.raltalor.android.competitions.presentation.extensions.formatSignedNumber

abstract class CGenericHandicapMarketPresentation(
    marketName: CMarketNamePresentation,
    feature: CMarketNSelectionsPresentation,
    protected val line: Double,
    homeTeam: CTeamPresentation,
    awayTeam: CTeamPresentation,
) : CGenericMarketPresentation(marketName, feature, homeTeam, awayTeam) {

    override fun getFullTitle(marketTitle: String): String = marketTitle + " " + line.formatSignedNumber()

    /**
     * This base writes nothing to the Parcel, so each subclass must write line together with its
     * other fields.
     */
    abstract override fun writeToParcel(dest: Parcel, flags: Int)
}
