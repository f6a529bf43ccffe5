/*
 * Models a handicap market with a handicap line and a two-selection feature, and reports its type
 * as TWO_WAY. Besides the type, it only adds Parcel support on top of
 * CGenericHandicapMarketPresentation. The write order is the market-name ordinal, the feature, the
 * line as a double, the home team and then the away team. The Parcel constructor reads the values
 * in that same order.
 */
package com.raltalor.android.comparator.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.readTypedObject
import com.raltalor.android.common.presentation.extensions.writeTypedObject

class CTwoWayHandicapMarketPresentation(
    marketName: CMarketNamePresentation,
    feature: CMarketTwoSelectionsPresentation,
    line: Double,
    homeTeam: CTeamPresentation,
    awayTeam: CTeamPresentation
) : CGenericHandicapMarketPresentation(marketName, feature, line, homeTeam, awayTeam) {
    override val marketType: CMarketTypePresentation
        get() = CMarketTypePresentation.TWO_WAY

    /**
     * An ordinal of -1 becomes null and then fails the !!, so only a parcel with a valid market
     * name can be restored. A valid ordinal indexes values() directly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it >= 0) CMarketNamePresentation.values()[it] else null }!!,
        parcel.readTypedObject(CMarketTwoSelectionsPresentation.CREATOR)!!,
        parcel.readDouble(),
        parcel.readTypedObject(CTeamPresentation.CREATOR)!!,
        parcel.readTypedObject(CTeamPresentation.CREATOR)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(marketName?.ordinal ?: -1)
        // The cast is sound because the constructor types the feature as
        // CMarketTwoSelectionsPresentation.
        dest.writeTypedObject(feature as CMarketTwoSelectionsPresentation, flags)
        // The line sits as a raw double between the feature and the teams. readDouble must stay in
        // that same slot, or the team reads would start from the wrong bytes.
        dest.writeDouble(line)
        dest.writeTypedObject(homeTeam, flags)
        dest.writeTypedObject(awayTeam, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CTwoWayHandicapMarketPresentation> =
            object : Parcelable.Creator<CTwoWayHandicapMarketPresentation> {
                override fun createFromParcel(source: Parcel): CTwoWayHandicapMarketPresentation =
                    CTwoWayHandicapMarketPresentation(source)

                override fun newArray(size: Int): Array<CTwoWayHandicapMarketPresentation?> = arrayOfNulls(size)
            }
    }
}
