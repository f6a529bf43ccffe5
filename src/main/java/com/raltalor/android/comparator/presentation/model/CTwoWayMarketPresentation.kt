/*
 * Models a two-way market and lets Android pass it between components as a Parcelable. The primary
 * constructor hands the market name, selections and both teams to CGenericMarketPresentation.
 * writeToParcel flattens them, and the Parcel constructor, reached through CREATOR, rebuilds them
 * in the same order. marketType is always TWO_WAY.
 */
package com.raltalor.android.comparator.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.readTypedObject
import com.raltalor.android.common.presentation.extensions.writeTypedObject

class CTwoWayMarketPresentation(
    marketName: CMarketNamePresentation,
    feature: CMarketTwoSelectionsPresentation,
    homeTeam: CTeamPresentation,
    awayTeam: CTeamPresentation
) : CGenericMarketPresentation(marketName, feature, homeTeam, awayTeam) {

    override val marketType: CMarketTypePresentation
        get() = CMarketTypePresentation.TWO_WAY

    /**
     * Reads in write order: name ordinal, selections, home team, away team; a stored -1 becomes
     * null, which !! turns into a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it >= 0 }?.run { CMarketNamePresentation.values()[this] }!!,
        parcel.readTypedObject(CMarketTwoSelectionsPresentation.CREATOR)!!,
        parcel.readTypedObject(CTeamPresentation.CREATOR)!!,
        parcel.readTypedObject(CTeamPresentation.CREATOR)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(marketName?.ordinal ?: -1)
        // The cast relies on the primary constructor accepting only
        // CMarketTwoSelectionsPresentation.
        dest.writeTypedObject(feature as CMarketTwoSelectionsPresentation, flags)
        dest.writeTypedObject(homeTeam, flags)
        dest.writeTypedObject(awayTeam, flags)
    }

    override fun getFullTitle(marketTitle: String): String {
        return marketTitle
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CTwoWayMarketPresentation> {
            override fun createFromParcel(source: Parcel) = CTwoWayMarketPresentation(source)
            override fun newArray(size: Int) = arrayOfNulls<CTwoWayMarketPresentation?>(size)
        }
    }
}
