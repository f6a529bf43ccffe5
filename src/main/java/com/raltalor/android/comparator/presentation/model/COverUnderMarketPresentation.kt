/*
 * Presents an over/under market: a two-selection market with a numeric line, plus a market name
 * and both teams passed to the generic market base. marketType is always OVER_UNDER, and the title
 * shows the line. The parcel layout is name ordinal, line, feature, home team, then away team, and
 * the parcel constructor reads them back in that order.
 */
package com.raltalor.android.comparator.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.readTypedObjectCompat
import com.raltalor.android.common.presentation.extensions.writeTypedObjectCompat

class COverUnderMarketPresentation(
    marketName: CMarketNamePresentation,
    private val line: Double,
    feature: CMarketTwoSelectionsPresentation,
    homeTeam: CTeamPresentation,
    awayTeam: CTeamPresentation
) : CGenericMarketPresentation(
    marketName = marketName,
    feature = feature,
    homeTeam = homeTeam,
    awayTeam = awayTeam
) {

    override val marketType: CMarketTypePresentation
        get() = CMarketTypePresentation.OVER_UNDER

    /**
     * The name is stored as its enum ordinal, so reordering CMarketNamePresentation changes which
     * name a stored int decodes to. A negative value becomes null and is then rejected by !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it >= 0 }?.let { CMarketNamePresentation.values()[it] }!!,
        parcel.readDouble(),
        parcel.readTypedObjectCompat(CMarketTwoSelectionsPresentation.CREATOR)!!,
        parcel.readTypedObjectCompat(CTeamPresentation.CREATOR)!!,
        parcel.readTypedObjectCompat(CTeamPresentation.CREATOR)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(marketName?.ordinal ?: -1)
        dest.writeDouble(line)
        // The cast relies on feature holding the two-selection object that this class was built
        // with.
        dest.writeTypedObjectCompat(feature as CMarketTwoSelectionsPresentation, flags)
        dest.writeTypedObjectCompat(homeTeam, flags)
        dest.writeTypedObjectCompat(awayTeam, flags)
    }

    /**
     * Appends the line in Double's string form. For example, "Goals" with 2.5 gives "Goals 2.5",
     * and a line of 3.0 prints as "3.0".
     */
    override fun getFullTitle(marketTitle: String): String {
        return "$marketTitle $line"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<COverUnderMarketPresentation> =
            object : Parcelable.Creator<COverUnderMarketPresentation> {
                override fun createFromParcel(source: Parcel): COverUnderMarketPresentation {
                    return COverUnderMarketPresentation(source)
                }

                override fun newArray(size: Int): Array<COverUnderMarketPresentation?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
