/*
 * Models a three-way market with no handicap line, and reports its type as THREE_WAY. It passes
 * its values up to CGenericMarketPresentation. Its parcel layout is the market-name ordinal, the
 * feature, the home team and then the away team, which matches the reads in the Parcel
 * constructor. getFullTitle hands back the title it is given.
 */
package com.raltalor.android.comparator.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.readTypedObject
import com.raltalor.android.common.presentation.extensions.writeTypedObject

class CThreeWayMarketPresentation (
    marketName: CMarketNamePresentation,
    feature: CMarketThreeSelectionsPresentation,
    homeTeam: CTeamPresentation,
    awayTeam: CTeamPresentation
) : CGenericMarketPresentation(marketName, feature, homeTeam, awayTeam) {
    override val marketType: CMarketTypePresentation
        get() = CMarketTypePresentation.THREE_WAY

    /**
     * A negative ordinal turns into null and throws at !!. A valid one indexes values(), so
     * ordinal 0 restores the first declared name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it >= 0) CMarketNamePresentation.values()[it] else null }!!,
        parcel.readTypedObject(CMarketThreeSelectionsPresentation.CREATOR)!!,
        parcel.readTypedObject(CTeamPresentation.CREATOR)!!,
        parcel.readTypedObject(CTeamPresentation.CREATOR)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(marketName?.ordinal ?: -1)
        // The cast relies on the constructor accepting only a CMarketThreeSelectionsPresentation
        // as the feature.
        dest.writeTypedObject(feature as CMarketThreeSelectionsPresentation, flags)
        dest.writeTypedObject(homeTeam, flags)
        dest.writeTypedObject(awayTeam, flags)
    }

    /**
     * Returns the given title unchanged, adding nothing from the teams or the market name.
     */
    override fun getFullTitle(marketTitle: String): String = marketTitle

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CThreeWayMarketPresentation> =
            object : Parcelable.Creator<CThreeWayMarketPresentation> {
                override fun createFromParcel(source: Parcel): CThreeWayMarketPresentation =
                    CThreeWayMarketPresentation(source)

                override fun newArray(size: Int): Array<CThreeWayMarketPresentation?> = arrayOfNulls(size)
            }
    }
}
