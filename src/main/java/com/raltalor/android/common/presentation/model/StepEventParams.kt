/*
 * Parcels the options for an event step, pairing each nullable number with a leading presence flag
 * and writing the fixture selection through the typed-object helpers. The constructor and
 * writeToParcel must keep the same field order: bookId, fixtureSelection, isFirst, competitionId,
 * then the event list.
 */
package com.raltalor.android.common.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readTypedObjectCompat
import com.raltalor.android.common.presentation.extensions.writeTypedObjectCompat

class StepEventParams(
    val bookId: Int? = null,
    val fixtureSelection: FixtureSelectionPresentation? = null,
    val isFirst: Boolean,
    val competitionId: Long?,
    val currentEvents: List<String>
) : KParcelable {

    /**
     * Unlike fixtureSelection, the event list is required, so a null from createStringArrayList
     * fails at the !!.
     */
    constructor(parcel: Parcel) : this(
        bookId = if (parcel.readInt() != 0) parcel.readInt() else null,
        fixtureSelection = parcel.readTypedObjectCompat(FixtureSelectionPresentation.CREATOR),
        isFirst = parcel.readInt() != 0,
        competitionId = if (parcel.readInt() != 0) parcel.readLong() else null,
        currentEvents = parcel.createStringArrayList()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        bookId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeTypedObjectCompat(fixtureSelection, flags)
        parcel.writeInt(if (isFirst) 1 else 0)

        // A competitionId is written as the flag 1 followed by the long, or as a lone 0 when null,
        // matching the read in the constructor.
        competitionId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)

        parcel.writeStringList(currentEvents)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StepEventParams> = object : Parcelable.Creator<StepEventParams> {
            override fun createFromParcel(parcel: Parcel) = StepEventParams(parcel)
            override fun newArray(size: Int): Array<StepEventParams?> = arrayOfNulls(size)
        }
    }
}
