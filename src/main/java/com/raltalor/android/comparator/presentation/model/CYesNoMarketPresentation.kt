/*
 * Models a yes/no market with the same fields and parcel layout as the two-way market, but with
 * marketType fixed to YES_NO. writeToParcel stores the name ordinal, selections, home team and
 * away team, and the Parcel constructor, called by CREATOR, reads them back in that order.
 */
package com.raltalor.android.comparator.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.readTypedObject
import com.raltalor.android.common.presentation.extensions.writeTypedObject

class CYesNoMarketPresentation(
    marketName: CMarketNamePresentation,
    feature: CMarketTwoSelectionsPresentation,
    homeTeam: CTeamPresentation,
    awayTeam: CTeamPresentation
) : CGenericMarketPresentation(marketName, feature, homeTeam, awayTeam) {

    override val marketType: CMarketTypePresentation
        get() = CMarketTypePresentation.YES_NO

    /**
     * A stored ordinal of 2 maps to CMarketNamePresentation.values()[2]; a stored -1 yields null,
     * which !! rejects with a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it >= 0 }?.run { CMarketNamePresentation.values()[this] }!!,
        parcel.readTypedObject(CMarketTwoSelectionsPresentation.CREATOR)!!,
        parcel.readTypedObject(CTeamPresentation.CREATOR)!!,
        parcel.readTypedObject(CTeamPresentation.CREATOR)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(marketName?.ordinal ?: -1)
        dest.writeTypedObject(feature as CMarketTwoSelectionsPresentation, flags)
        dest.writeTypedObject(homeTeam, flags)
        dest.writeTypedObject(awayTeam, flags)
    }

    /**
     * Returns the given title as is, with nothing added.
     */
    override fun getFullTitle(marketTitle: String): String {
        return marketTitle
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CYesNoMarketPresentation> {
            override fun createFromParcel(source: Parcel) = CYesNoMarketPresentation(source)
            override fun newArray(size: Int) = arrayOfNulls<CYesNoMarketPresentation?>(size)
        }
    }
}
