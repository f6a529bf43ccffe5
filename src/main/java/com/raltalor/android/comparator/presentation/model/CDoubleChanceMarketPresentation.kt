/*
 * Double-chance market that fixes its name to DOUBLE_CHANCE and its type to THREE_WAY, and uses
 * the market title as its full title without a line. It parcels the feature and both teams as
 * typed objects, and the Parcel constructor reads them back in the same order, restoring the
 * feature as a three-selections market.
 */
package com.raltalor.android.comparator.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.readTypedObject
import com.raltalor.android.common.presentation.extensions.writeTypedObject

class CDoubleChanceMarketPresentation(
    feature: CMarketThreeSelectionsPresentation,
    homeTeam: CTeamPresentation,
    awayTeam: CTeamPresentation,
) : CGenericMarketPresentation(
    marketName = CMarketNamePresentation.DOUBLE_CHANCE,
    feature = feature,
    homeTeam = homeTeam,
    awayTeam = awayTeam,
) {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CDoubleChanceMarketPresentation> =
            object : Parcelable.Creator<CDoubleChanceMarketPresentation> {
                override fun createFromParcel(source: Parcel): CDoubleChanceMarketPresentation =
                    CDoubleChanceMarketPresentation(source)

                override fun newArray(size: Int): Array<CDoubleChanceMarketPresentation?> = arrayOfNulls(size)
            }
    }

    /**
     * The reads must follow writeToParcel: feature, home team, away team; both teams share one
     * CREATOR, so swapping the two writes would swap the sides on reading.
     */
    constructor(parcel: Parcel) : this(
        readTypedObject(parcel, CMarketThreeSelectionsPresentation.CREATOR)!!,
        readTypedObject(parcel, CTeamPresentation.CREATOR)!!,
        readTypedObject(parcel, CTeamPresentation.CREATOR)!!,
    )

    override val marketType: CMarketTypePresentation
        get() = CMarketTypePresentation.THREE_WAY

    /**
     * marketName is not written because the constructor always sets it to DOUBLE_CHANCE.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The primary constructor only accepts a CMarketThreeSelectionsPresentation, so this cast
        // matches what was passed in and the CREATOR used when reading.
        writeTypedObject(dest, feature as CMarketThreeSelectionsPresentation, flags)
        writeTypedObject(dest, homeTeam, flags)
        writeTypedObject(dest, awayTeam, flags)
    }

    override fun getFullTitle(marketTitle: String): String = marketTitle
}
