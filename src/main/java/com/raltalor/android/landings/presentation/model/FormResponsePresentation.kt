/*
 * Carries a form response, meaning its id, update time and element list, across Android Parcels.
 * The Parcel constructor reads the fields in the same order that writeToParcel writes them, and
 * CREATOR hands that constructor to the framework.
 */
package com.raltalor.android.landings.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readDate
import com.raltalor.android.common.presentation.extensions.writeDate
import java.util.Date

class FormResponsePresentation(
    val id: Long,
    val updateAt: Date,
    val elements: List<FormElementPresentation>
) : KParcelable {

    /**
     * Reads a long, then a date, then a typed list, mirroring writeToParcel. A null date or list
     * stops here with a NullPointerException from !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readDate()!!,
        parcel.createTypedArrayList(FormElementPresentation.CREATOR)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(id)
        writeDate(updateAt)
        // Each element is written by its own writeToParcel and read back through
        // FormElementPresentation.CREATOR.
        writeTypedList(elements)
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<FormResponsePresentation> =
            object : Parcelable.Creator<FormResponsePresentation> {
                override fun createFromParcel(source: Parcel): FormResponsePresentation =
                    FormResponsePresentation(source)

                override fun newArray(size: Int): Array<FormResponsePresentation?> =
                    arrayOfNulls(size)
            }
    }
}
