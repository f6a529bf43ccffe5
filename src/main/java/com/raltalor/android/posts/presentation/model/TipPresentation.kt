/*
 * Holds a tip with its sport, fixture, pick, stake, status, odds and optional book identifiers,
 * and passes it between components as a Parcelable. The secondary constructor rebuilds an instance
 * by reading the Parcel in exactly the order writeToParcel writes it. Any added, removed or
 * reordered field must therefore change both sides together. Booleans travel as 0/1 ints, status
 * as its enum ordinal, and the nullable bookId as a presence flag followed by the value.
 */
package com.raltalor.android.posts.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readDate
import com.raltalor.android.common.presentation.extensions.readTypedParcelable
import com.raltalor.android.common.presentation.extensions.writeDate
import com.raltalor.android.common.presentation.extensions.writeTypedParcelable
import com.raltalor.android.common.presentation.model.OddsPresentation
import com.raltalor.android.common.presentation.model.SportPresentation
import com.raltalor.android.competitions.presentation.model.SimpleCompetitionPresentation
import java.util.Date

class TipPresentation(
    val id: Long,
    val verified: Boolean,
    val startTime: Date,
    val sport: SportPresentation,
    val tournament: String?,
    val fixture: String,
    val pick: String,
    val stake: Double,
    var status: Status,
    val multiple: Boolean,
    val selections: List<TipSelectionPresentation>?,
    val bookId: Int?,
    val bookEventId: String?,
    val bookMarketId: String?,
    val bookSelectionId: String?,
    val competition: SimpleCompetitionPresentation?,
    var odds: OddsPresentation
) : KParcelable {

    /**
     * Status is written by ordinal, so reordering or inserting constants changes how parcels that
     * were already written decode.
     */
    enum class Status {
        LOST, VOID, PENDING, WON, DELETED
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TipPresentation> {
            override fun createFromParcel(source: Parcel): TipPresentation = TipPresentation(source)

            override fun newArray(size: Int): Array<TipPresentation?> = arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        verified = parcel.readInt() != 0,
        startTime = parcel.readDate()!!,
        sport = parcel.readTypedParcelable(SportPresentation.CREATOR)!!,
        tournament = parcel.readString(), fixture = parcel.readString()!!,
        pick = parcel.readString()!!,
        stake = parcel.readDouble(),
        // A negative ordinal marks a missing status
        status = parcel.readInt().let { if (it >= 0) Status.values()[it] else null }!!,
        multiple = parcel.readInt() != 0,
        selections = parcel.createTypedArrayList(TipSelectionPresentation.CREATOR),
        bookId = if (parcel.readInt() != 0) parcel.readInt() else null,
        bookEventId = parcel.readString(),
        bookMarketId = parcel.readString(),
        bookSelectionId = parcel.readString(),
        competition = parcel.readTypedParcelable(SimpleCompetitionPresentation.CREATOR),
        odds = parcel.readTypedParcelable(OddsPresentation.CREATOR)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            // Any non-zero int reads back as true, matching the parcel constructor's != 0 check.
            writeInt(if (verified) 1 else 0)
            writeDate(startTime)
            writeTypedParcelable(sport, flags)
            writeString(tournament)
            writeString(fixture)
            writeString(pick)
            writeDouble(stake)
            // Paired with the Status.values() lookup in the parcel constructor.
            writeInt(status.ordinal)
            writeInt(if (multiple) 1 else 0)
            writeTypedList(selections)
            // Presence flag, followed by the value when set
            if (bookId != null) {
                writeInt(1)
                writeInt(bookId)
            } else {
                writeInt(0)
            }
            writeString(bookEventId)
            writeString(bookMarketId)
            writeString(bookSelectionId)
            writeTypedParcelable(competition, flags)
            writeTypedParcelable(odds, flags)
        }
    }
}
