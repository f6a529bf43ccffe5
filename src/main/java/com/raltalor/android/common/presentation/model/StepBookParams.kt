/*
 * Parcels the options for a book step. Booleans travel as the ints 1 or 0, and each nullable
 * number is preceded by a presence int so the reader knows whether a value follows.
 */
package com.raltalor.android.common.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable

class StepBookParams(
    val isChannel: Boolean,
    val bookId: Int? = null,
    val competitionId: Long? = null,
    val hasCreateUnverifiedTips: Boolean
) : KParcelable {

    /**
     * Reads must mirror writeToParcel's order. With bookId null and competitionId 7, the stream is
     * the channel flag, 0, 1, 7L, then the tips flag.
     */
    constructor(parcel: Parcel) : this(
        isChannel = parcel.readInt() != 0,
        bookId = if (parcel.readInt() != 0) parcel.readInt() else null,
        competitionId = if (parcel.readInt() != 0) parcel.readLong() else null,
        hasCreateUnverifiedTips = parcel.readInt() != 0

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isChannel) 1 else 0)
        // writeInt returns Unit, which is non-null, so the elvis branch runs only when bookId
        // itself is null.
        bookId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        competitionId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)

        parcel.writeInt(if (hasCreateUnverifiedTips) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StepBookParams> = object : Parcelable.Creator<StepBookParams> {
            override fun createFromParcel(parcel: Parcel) = StepBookParams(parcel)
            override fun newArray(size: Int): Array<StepBookParams?> = arrayOfNulls(size)
        }
    }
}
