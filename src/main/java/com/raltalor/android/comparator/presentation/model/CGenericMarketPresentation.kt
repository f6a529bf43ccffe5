/*
 * Common base for parcelable markets holding name, selections and both teams; subclasses supply
 * the market type, the full title and the Parcel writing.
 */
package com.raltalor.android.comparator.presentation.model

import android.os.Parcel
import com.raltalor.android.common.presentation.extensions.KParcelable

abstract class CGenericMarketPresentation(
    val marketName: CMarketNamePresentation,
    val feature: CMarketNSelectionsPresentation,
    val homeTeam: CTeamPresentation,
    val awayTeam: CTeamPresentation,
) : KParcelable {
    /**
     * Built once from the team names at construction, e.g. home "A" and away "B" give "A vs B".
     */
    val teamsVs = "${homeTeam.name} vs ${awayTeam.name}"

    abstract fun getFullTitle(marketTitle: String): String

    abstract override fun writeToParcel(dest: Parcel, flags: Int)

    abstract val marketType: CMarketTypePresentation
}
