/*
 * Models a handicap market with a handicap line and a three-selection feature, and reports its
 * type as THREE_WAY. It passes every value up to CGenericHandicapMarketPresentation and adds only
 * the type and Parcel support. The parcel layout is the market-name ordinal, the feature, the
 * line, the home team and then the away team. The Parcel constructor reads them back in that
 * order.
 */
package com.raltalor.android.comparator.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.readTypedObject
import com.raltalor.android.common.presentation.extensions.writeTypedObject

class CThreeWayHandicapMarketPresentation(
    marketName: CMarketNamePresentation,
    feature: CMarketThreeSelectionsPresentation,
    line: Double,
    homeTeam: CTeamPresentation,
    awayTeam: CTeamPresentation
) : CGenericHandicapMarketPresentation(marketName, feature, line, homeTeam, awayTeam) {
    override val marketType: CMarketTypePresentation
        get() = CMarketTypePresentation.THREE_WAY

    /**
     * The market name travels as its enum ordinal. A negative value maps to null and then throws
     * at !!, while ordinal 2 would restore values()[2]. Reordering the enum constants between
     * write and read therefore restores a different name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it >= 0) CMarketNamePresentation.values()[it] else null }!!,
        parcel.readTypedObject(CMarketThreeSelectionsPresentation.CREATOR)!!,
        parcel.readDouble(),
        parcel.readTypedObject(CTeamPresentation.CREATOR)!!,
        parcel.readTypedObject(CTeamPresentation.CREATOR)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // marketName is nullable on the base class, so a missing name is written as -1. The
        // constructor below rejects that value.
        dest.writeInt(marketName?.ordinal ?: -1)
        // The cast gets back the concrete feature type from the base property. It holds because
        // the constructor accepts only a CMarketThreeSelectionsPresentation.
        dest.writeTypedObject(feature as CMarketThreeSelectionsPresentation, flags)
        dest.writeDouble(line)
        dest.writeTypedObject(homeTeam, flags)
        dest.writeTypedObject(awayTeam, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CThreeWayHandicapMarketPresentation> =
            object : Parcelable.Creator<CThreeWayHandicapMarketPresentation> {
                override fun createFromParcel(source: Parcel): CThreeWayHandicapMarketPresentation =
                    CThreeWayHandicapMarketPresentation(source)

                override fun newArray(size: Int): Array<CThreeWayHandicapMarketPresentation?> = arrayOfNulls(size)
            }
    }
}
