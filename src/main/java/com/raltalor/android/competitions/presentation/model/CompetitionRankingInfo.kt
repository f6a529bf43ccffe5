/*
 * Bundles what a ranking view needs: the competition id, its rounds, tip limits, rank order, rank
 * type and optional team details, parcelled by hand. writeToParcel and the private Parcel
 * constructor must walk the fields in exactly the same order, and CREATOR connects the reading
 * side. Enums travel as their ordinals, and the nullable Boolean and Long are each preceded by an
 * int presence flag.
 */
package com.raltalor.android.competitions.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readTypedObject
import com.raltalor.android.common.presentation.extensions.writeTypedObject

data class CompetitionRankingInfo(
    val id: Long,
    val rounds: List<CompetitionRoundPresentation>,
    val currentRound: CompetitionRoundPresentation?,
    val minTipCount: Int,
    val maxTipCount: Int,
    val rankOrder: CompetitionPresentation.RankOrderType,
    val onlyRankingIsClosed: Boolean?,
    val rankType: RankType,
    val teamId: Long?,
    val teamName: String?,
    val competitionName: String?
) : KParcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CompetitionRankingInfo> =
            object : Parcelable.Creator<CompetitionRankingInfo> {
                override fun createFromParcel(source: Parcel): CompetitionRankingInfo =
                    CompetitionRankingInfo(source)

                override fun newArray(size: Int): Array<CompetitionRankingInfo?> = arrayOfNulls(size)
            }
    }

    /**
     * Only the ordinal is parcelled, so reordering or inserting constants changes which constant a
     * stored number maps back to.
     */
    enum class RankType {
        RANKING,
        TEAMS,
        TEAM
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeTypedList(rounds)
        parcel.writeTypedObject(currentRound, flags)
        parcel.writeInt(minTipCount)
        parcel.writeInt(maxTipCount)
        // Read back by indexing values() with this ordinal.
        parcel.writeInt(rankOrder.ordinal)
        // The flag comes first: null writes 0 alone, true writes 1 then 1, and false writes 1 then
        // 0.
        if (onlyRankingIsClosed != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (onlyRankingIsClosed) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(rankType.ordinal)
        // Same flag scheme: a teamId of 42 writes 1 then 42L, while null writes only 0.
        if (teamId != null) {
            parcel.writeInt(1)
            parcel.writeLong(teamId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(teamName)
        parcel.writeString(competitionName)
    }

    /**
     * Reads the fields in writeToParcel's order; the !! calls throw if the rounds list comes back
     * null or an ordinal is negative, and an ordinal past the end of values() throws
     * ArrayIndexOutOfBoundsException.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        rounds = parcel.createTypedArrayList(CompetitionRoundPresentation.CREATOR)!!,
        currentRound = parcel.readTypedObject(CompetitionRoundPresentation.CREATOR),
        minTipCount = parcel.readInt(),
        maxTipCount = parcel.readInt(),
        // a negative ordinal marks a missing value
        rankOrder = parcel.readInt().let { if (it >= 0) CompetitionPresentation.RankOrderType.values()[it] else null }!!,
        onlyRankingIsClosed = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        rankType = parcel.readInt().let { if (it >= 0) CompetitionRankingInfo.RankType.values()[it] else null }!!,
        teamId = if (parcel.readInt() != 0) parcel.readLong() else null,
        teamName = parcel.readString(),
        competitionName = parcel.readString()
    )
}
