/*
 * Bundles a user's public statistics so they can travel through an Android Parcel. writeToParcel
 * writes the six properties in declaration order. The Parcel constructor, reached through CREATOR,
 * reads them back in that same order. Single stats objects go through the compat typed-object
 * helpers, and lists go through the platform typed-list calls.
 */
package com.raltalor.android.user.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readTypedObjectCompat as readTypedObject
import com.raltalor.android.common.presentation.extensions.writeTypedObjectCompat as writeTypedObject

class UserPublicStatsPresentation(
    val statsSummary: StatsPresentation?,
    val statsBySport: List<StatsPresentation>?,
    val statsFree: StatsPresentation?,
    val statsPremium: StatsPresentation?,
    val history: List<TipResultPresentation>?,
    val profitChart: List<ProfitStatsPresentation>?
) : KParcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPublicStatsPresentation> =
            object : Parcelable.Creator<UserPublicStatsPresentation> {
                override fun createFromParcel(source: Parcel): UserPublicStatsPresentation =
                    UserPublicStatsPresentation(source)

                override fun newArray(size: Int): Array<UserPublicStatsPresentation?> =
                    arrayOfNulls(size)
            }
    }

    /**
     * The order of these writes is the parcel layout. Reordering any write without changing the
     * Parcel constructor to match makes every later read land on the wrong data. writeTypedList
     * records a null list as a marker that createTypedArrayList turns back into null, so absent
     * lists stay null rather than becoming empty.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeTypedObject(statsSummary, flags)
        writeTypedList(statsBySport)
        writeTypedObject(statsFree, flags)
        writeTypedObject(statsPremium, flags)
        writeTypedList(history)
        writeTypedList(profitChart)
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Each list is rebuilt with its element
     * CREATOR, so each element class needs a matching CREATOR.
     */
    constructor(parcel: Parcel) : this(
        parcel.readTypedObject(StatsPresentation.CREATOR),
        parcel.createTypedArrayList(StatsPresentation.CREATOR),
        parcel.readTypedObject(StatsPresentation.CREATOR),
        parcel.readTypedObject(StatsPresentation.CREATOR),
        parcel.createTypedArrayList(TipResultPresentation.CREATOR),
        parcel.createTypedArrayList(ProfitStatsPresentation.CREATOR)
    )
}
