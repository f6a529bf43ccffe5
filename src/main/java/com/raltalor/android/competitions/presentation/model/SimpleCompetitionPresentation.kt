/*
 * Summarizes a competition with its title, logo and optional odds bounds, and decides from tip
 * counts whether another tip can be made. It is Parcelable, so it can be passed between Android
 * components. The tip counts stay private and surface only through canMakeTip. They are still
 * written to and restored from the Parcel, in matching order, so the decision survives a round
 * trip.
 */
package com.raltalor.android.competitions.presentation.model

import android.os.Parcel
import android.os.Parcelable

import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readTypedObjectCompat
import com.raltalor.android.common.presentation.extensions.writeTypedObjectCompat
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.presentation.model.OddsPresentation

class SimpleCompetitionPresentation(
    val id: Long,
    val title: String,
    val logo: ImagePresentation,
    val minOdds: OddsPresentation?,
    val maxOdds: OddsPresentation?,
    private val maxTipCount: Int,
    private val tipCount: Int?
) : KParcelable {

    /**
     * Evaluated once at construction. A null tipCount always allows a tip. Otherwise tipCount must
     * be below maxTipCount: 2 of 3 gives true, and 3 of 3 gives false.
     */
    val canMakeTip = tipCount == null || tipCount < maxTipCount

    /**
     * The private tip counts are parcelled as well, so the restored object recomputes the same
     * canMakeTip value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeTypedObjectCompat(logo, flags)
        parcel.writeTypedObjectCompat(minOdds, flags)
        parcel.writeTypedObjectCompat(maxOdds, flags)
        parcel.writeInt(maxTipCount)
        // Nullable value: presence flag first, then the value itself
        if (tipCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(tipCount)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<SimpleCompetitionPresentation> =
            object : Parcelable.Creator<SimpleCompetitionPresentation> {
                // Reads fields in write order. title and logo are asserted non-null, and tipCount
                // is read only when its presence flag is nonzero, otherwise it becomes null.
                override fun createFromParcel(source: Parcel): SimpleCompetitionPresentation =
                    SimpleCompetitionPresentation(
                        id = source.readLong(),
                        title = source.readString()!!,
                        logo = source.readTypedObjectCompat(ImagePresentation.CREATOR)!!,
                        minOdds = source.readTypedObjectCompat(OddsPresentation.CREATOR),
                        maxOdds = source.readTypedObjectCompat(OddsPresentation.CREATOR),
                        maxTipCount = source.readInt(),
                        tipCount = if (source.readInt() != 0) source.readInt() else null
                    )

                override fun newArray(size: Int): Array<SimpleCompetitionPresentation?> = arrayOfNulls(size)
            }
    }
}
