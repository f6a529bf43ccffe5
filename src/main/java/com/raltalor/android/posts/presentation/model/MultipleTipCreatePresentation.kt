/*
 * Parcelable form state for creating a tip: one or more selections with a stake and odds,
 * optionally tied to a book or a competition. writeToParcel writes the fields in a fixed order,
 * and the Parcel constructor reads them back in exactly that order. Nullable primitives are stored
 * as a presence int followed by the value. Nullable objects go through the typed-object compat
 * helpers.
 */
package com.raltalor.android.posts.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readTypedObjectCompat
import com.raltalor.android.common.presentation.extensions.writeTypedObjectCompat
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.presentation.model.OddsPresentation

class MultipleTipCreatePresentation(
    var multiple: Boolean,
    var stake: Double,
    var selections: MutableList<TipSelectionPresentation>,
    val bookId: Int?,
    val competitionId: Long?,
    val competitionLogo: ImagePresentation?,
    val competitionTitle: String?,
    val competitionMinOdds: OddsPresentation?,
    val competitionMaxOdds: OddsPresentation?,
    var odds: OddsPresentation?,
    val bookName: String?
) : KParcelable {

    /**
     * Evaluated once at construction. For example, bookId = null with competitionId = 5 gives
     * true, and only both null gives false.
     */
    val isVerified: Boolean = bookId != null || competitionId != null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (multiple) 1 else 0)

        parcel.writeDouble(stake)
        parcel.writeTypedList(selections)

        // Presence flag first: 1 followed by the Int, or a lone 0 for null. The constructor reads
        // the flag to decide whether to read a value.
        if (bookId != null) {
            parcel.writeInt(1)
            parcel.writeInt(bookId)
        } else {
            parcel.writeInt(0)
        }

        if (competitionId != null) {
            parcel.writeInt(1)
            parcel.writeLong(competitionId)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeTypedObjectCompat(competitionLogo, flags)
        parcel.writeString(competitionTitle)
        parcel.writeTypedObjectCompat(competitionMinOdds, flags)
        parcel.writeTypedObjectCompat(competitionMaxOdds, flags)
        parcel.writeTypedObjectCompat(odds, flags)
        parcel.writeString(bookName)
    }

    /**
     * Must read in the same order as writeToParcel. The typed list is required to be present, and
     * it is converted to a mutable list so the selections can be edited after restoring.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.createTypedArrayList(TipSelectionPresentation.CREATOR)!!.toMutableList(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readTypedObjectCompat(ImagePresentation.CREATOR),
        parcel.readString(),
        parcel.readTypedObjectCompat(OddsPresentation.CREATOR),
        parcel.readTypedObjectCompat(OddsPresentation.CREATOR),
        parcel.readTypedObjectCompat(OddsPresentation.CREATOR),
        parcel.readString()
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultipleTipCreatePresentation> =
            object : Parcelable.Creator<MultipleTipCreatePresentation> {
                override fun createFromParcel(parcel: Parcel): MultipleTipCreatePresentation {
                    return MultipleTipCreatePresentation(parcel)
                }

                override fun newArray(size: Int): Array<MultipleTipCreatePresentation?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
