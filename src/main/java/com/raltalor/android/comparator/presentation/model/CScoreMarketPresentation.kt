/*
 * Presents a score market whose feature is a score-selections object, with the market name and
 * both teams handed to the generic market base. marketType is always SCORE, and getFullTitle
 * returns the given title unchanged, with no line or handicap added. The parcel layout is name
 * ordinal, feature, home team, then away team, read back in that order.
 */
package com.raltalor.android.comparator.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readTypedObjectCompat
import com.raltalor.android.common.presentation.extensions.writeTypedObjectCompat

class CScoreMarketPresentation(
    marketName: CMarketNamePresentation,
    feature: CMarketScoreSelectionsPresentation,
    homeTeam: CTeamPresentation,
    awayTeam: CTeamPresentation
) : CGenericMarketPresentation(
    marketName = marketName,
    feature = feature,
    homeTeam = homeTeam,
    awayTeam
), KParcelable {

    override val marketType: CMarketTypePresentation
        get() = CMarketTypePresentation.SCORE

    /**
     * A negative stored ordinal becomes null and the !! throws. Otherwise the int indexes
     * CMarketNamePresentation.values(), so the enum order must be the same when writing and
     * reading.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it >= 0 }?.let { CMarketNamePresentation.values()[it] }!!,
        parcel.readTypedObjectCompat(CMarketScoreSelectionsPresentation.CREATOR)!!,
        parcel.readTypedObjectCompat(CTeamPresentation.CREATOR)!!,
        parcel.readTypedObjectCompat(CTeamPresentation.CREATOR)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(marketName?.ordinal ?: -1)
        // The cast matches the score-selections type that this class's constructor requires for
        // feature.
        dest.writeTypedObjectCompat(feature as CMarketScoreSelectionsPresentation, flags)
        dest.writeTypedObjectCompat(homeTeam, flags)
        dest.writeTypedObjectCompat(awayTeam, flags)
    }

    override fun getFullTitle(marketTitle: String): String {
        return marketTitle
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CScoreMarketPresentation> =
            object : Parcelable.Creator<CScoreMarketPresentation> {
                override fun createFromParcel(source: Parcel): CScoreMarketPresentation {
                    return CScoreMarketPresentation(source)
                }

                override fun newArray(size: Int): Array<CScoreMarketPresentation?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
