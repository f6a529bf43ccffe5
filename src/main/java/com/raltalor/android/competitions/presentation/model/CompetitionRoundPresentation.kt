/*
 * Carries a competition round's id, date range and optional closed flag across a Parcel.
 * writeToParcel and the private Parcel constructor handle the fields in the same order, and
 * CREATOR is what the platform calls to rebuild an instance.
 */
package com.raltalor.android.competitions.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readDate
import com.raltalor.android.common.presentation.extensions.writeDate
import java.util.Date

class CompetitionRoundPresentation(
    val id: Long,
    val startDate: Date,
    val endDate: Date,
    val closed: Boolean?
) : KParcelable {

    /**
     * A marker int comes before closed. Null writes only 0, while true writes 1 then 1, so the
     * value int is read only when the marker is non-zero. The !! on each date throws if readDate
     * yields null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readDate()!!,
        parcel.readDate()!!,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompetitionRoundPresentation> =
            object : Parcelable.Creator<CompetitionRoundPresentation> {
                override fun createFromParcel(source: Parcel): CompetitionRoundPresentation =
                    CompetitionRoundPresentation(source)

                override fun newArray(size: Int): Array<CompetitionRoundPresentation?> = arrayOfNulls(size)
            }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeDate(startDate)
        parcel.writeDate(endDate)
        parcel.writeInt(if (closed != null) 1 else 0)
        if (closed != null) {
            parcel.writeInt(if (closed) 1 else 0)
        }
    }
}
