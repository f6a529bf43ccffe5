/*
 * Makes a sport's id, name and weight Parcelable. writeToParcel writes id, name and weight, and
 * the Parcel constructor reads them in that same sequence, so the two must change together.
 * CREATOR is what Android uses to rebuild instances.
 */
package com.raltalor.android.comparator.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable

class CSportPresentation(val id: Int, val name: String, val weight: Int) : KParcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(weight)
    }

    /**
     * readString is forced non-null with !!, so a parcel that carries a null name throws a
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString()!!, parcel.readInt())

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CSportPresentation> = object : Parcelable.Creator<CSportPresentation> {
            override fun createFromParcel(source: Parcel): CSportPresentation = CSportPresentation(source)

            override fun newArray(size: Int): Array<CSportPresentation?> = arrayOfNulls(size)
        }
    }
}
