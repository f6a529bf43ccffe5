/*
 * Represents a tip selection that already exists, with an id, start time, sport, fixture, pick and
 * odds, plus optional bookmaker, competition and oddsfy data. Only void and color can change after
 * construction. isCompetition derives competition membership from competitionId alone.
 * writeToParcel and the parcel constructor mirror each other field by field, and CREATOR routes
 * unparcelling through that constructor. Fields typed as non-null are asserted with !! when they
 * are read back.
 */
package com.raltalor.android.posts.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readDate
import com.raltalor.android.common.presentation.extensions.readNullableParcelable
import com.raltalor.android.common.presentation.extensions.writeDate
import com.raltalor.android.common.presentation.extensions.writeNullableParcelable
import com.raltalor.android.common.presentation.model.OddsPresentation
import com.raltalor.android.common.presentation.model.SportPresentation
import java.util.Date

class TipSelectionPresentation(
    val id: Long,
    val startTime: Date,
    val sport: SportPresentation,
    val tournament: String?,
    val fixture: String,
    val pick: String,
    var void: Boolean = false,
    var color: Int? = null,
    val bookId: Int?,
    val bookEventId: String?,
    val bookMarketId: String?,
    val bookSelectionId: String?,
    val competitionId: Long?,
    val oddsfyEventId: Long? = null,
    val oddsfyTitleRes: String? = null,
    val oddsfySelectionHandicap: Double? = null,
    val oddsfySelectionHandicapDrawTeamName: String? = null,
    val odds: OddsPresentation
) : KParcelable {

    /**
     * True exactly when competitionId is set. For example, 42L gives true and null gives false; no
     * other field is consulted.
     */
    fun isCompetition() : Boolean = competitionId != null

    // Nullable numbers are written with a leading presence flag (1 = present, 0 = null)
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeDate(startTime)
        // sport is non-null, but it is written with the nullable helper so the reader can use
        // readNullableParcelable and then assert the result with !!.
        parcel.writeNullableParcelable(sport, flags)
        parcel.writeString(tournament)
        parcel.writeString(fixture)
        parcel.writeString(pick)
        // The Boolean is stored as an int, and the constructor treats any non-zero value as true.
        parcel.writeInt(if (void) 1 else 0)
        // Copied into a local because a var property cannot be smart-cast after the null check.
        val color = this.color
        if (color != null) {
            parcel.writeInt(1)
            parcel.writeInt(color)
        } else {
            parcel.writeInt(0)
        }
        val bookId = this.bookId
        if (bookId != null) {
            parcel.writeInt(1)
            parcel.writeInt(bookId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(bookEventId)
        parcel.writeString(bookMarketId)
        parcel.writeString(bookSelectionId)

        // competitionId is a Long, so the flag is followed by writeLong. The constructor must
        // answer it with readLong, not readInt, to keep every later field aligned.
        val competitionId = this.competitionId
        if (competitionId != null) {
            parcel.writeInt(1)
            parcel.writeLong(competitionId)
        } else {
            parcel.writeInt(0)
        }
        val oddsfyEventId = this.oddsfyEventId
        if (oddsfyEventId != null) {
            parcel.writeInt(1)
            parcel.writeLong(oddsfyEventId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(oddsfyTitleRes)
        // The handicap uses the same flag-then-value layout with a double, so a null handicap
        // takes up only the 0 flag.
        val oddsfySelectionHandicap = this.oddsfySelectionHandicap
        if (oddsfySelectionHandicap != null) {
            parcel.writeInt(1)
            parcel.writeDouble(oddsfySelectionHandicap)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(oddsfySelectionHandicapDrawTeamName)
        // odds is written last and is read back last with a !!, so a null read here throws.
        parcel.writeNullableParcelable(odds, flags)
    }

    /**
     * Reads mirror the write order one to one. For example, a null color with bookId 3 was written
     * as 0, 1, 3, so the first conditional sees 0 and yields null, and the second sees 1 and reads
     * 3. The !! on startTime, sport, fixture, pick and odds throws a NullPointerException if any
     * of them reads back null.
     */
    constructor(parcel: android.os.Parcel) : this(
        parcel.readLong(),
        parcel.readDate()!!,
        parcel.readNullableParcelable(SportPresentation.CREATOR)!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readString(),
        parcel.readNullableParcelable(OddsPresentation.CREATOR)!!
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TipSelectionPresentation> = object : Parcelable.Creator<TipSelectionPresentation> {
            // Delegates to the parcel constructor, so any change to the field layout has to be
            // made there and in writeToParcel together.
            override fun createFromParcel(source: Parcel): TipSelectionPresentation = TipSelectionPresentation(source)

            override fun newArray(size: Int): Array<TipSelectionPresentation?> = arrayOfNulls(size)
        }
    }
}
