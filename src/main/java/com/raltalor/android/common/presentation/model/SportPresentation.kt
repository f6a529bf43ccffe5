/*
 * Parcelable sport holding an id and a name. writeToParcel writes the id, then the name, and the
 * parcel constructor reads them back in that order.
 */
package com.raltalor.android.common.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable

class SportPresentation(
    val id: Int,
    val name: String
) : KParcelable {
    /**
     * A null name in the parcel makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SportPresentation> = object : Parcelable.Creator<SportPresentation> {
            override fun createFromParcel(source: Parcel): SportPresentation = SportPresentation(source)
            override fun newArray(size: Int): Array<SportPresentation?> = arrayOfNulls(size)
        }
    }
}
