/*
 * Book entry that can be stored in a Parcel: writeToParcel flattens its three fields and CREATOR
 * rebuilds the object through the Parcel constructor.
 */
package com.raltalor.android.comparator.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable

class CBookPresentation(
    val id: Int,
    val name: String,
    val raltalorId: Int,
) : KParcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CBookPresentation> = object : Parcelable.Creator<CBookPresentation> {
            override fun createFromParcel(source: Parcel): CBookPresentation = CBookPresentation(source)
            override fun newArray(size: Int): Array<CBookPresentation?> = arrayOfNulls(size)
        }
    }

    /**
     * Fields are read in the order writeToParcel writes them: id, name, raltalorId. Both must change
     * together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // name is non-null here, so a null string is never written, which lets the reading side
        // use !! on readString.
        dest.writeString(name)
        dest.writeInt(raltalorId)
    }
}
