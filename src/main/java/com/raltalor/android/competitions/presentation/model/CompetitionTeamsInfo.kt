/*
 * Bundles a competition's team-view state so it can travel through a Parcel. That state is whether
 * it is active, the participation flag, an optional team id and the rank ordering. A Parcel stores
 * no field names, so writeToParcel and CREATOR.createFromParcel must handle the fields in exactly
 * the same sequence.
 */
package com.raltalor.android.competitions.presentation.model

import android.os.Parcel
import android.os.Parcelable

import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.competitions.presentation.model.CompetitionPresentation.RankOrderType

data class CompetitionTeamsInfo(
    val id: Long,
    val isActive: Boolean,
    val participation: Boolean,
    val myTeamId: Long?,
    val rankOrder: RankOrderType
) : KParcelable {

    /**
     * Booleans go out as 1 or 0 ints. rankOrder goes out as its enum ordinal, so reordering the
     * RankOrderType constants changes how earlier parcels decode.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(if (participation) 1 else 0)
        // Nullable value: presence flag first, then the value itself
        if (myTeamId != null) {
            parcel.writeInt(1)
            parcel.writeLong(myTeamId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(rankOrder.ordinal)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<CompetitionTeamsInfo> = object : Parcelable.Creator<CompetitionTeamsInfo> {
            // Reads fields in write order. A negative ordinal makes takeIf return null, and the !!
            // then throws a NullPointerException. An ordinal at or above
            // RankOrderType.values().size throws an index exception.
            override fun createFromParcel(source: Parcel): CompetitionTeamsInfo =
                CompetitionTeamsInfo(
                    id = source.readLong(),
                    isActive = source.readInt() != 0,
                    participation = source.readInt() != 0,
                    myTeamId = if (source.readInt() != 0) source.readLong() else null,
                    rankOrder = source.readInt().takeIf { it >= 0 }!!.let { RankOrderType.values()[it] }
                )

            override fun newArray(size: Int): Array<CompetitionTeamsInfo?> = arrayOfNulls(size)
        }
    }
}
