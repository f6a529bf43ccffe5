/*
 * Parcelable sport category with an id, a name and a checked flag. The parcel constructor reads
 * the fields in the order writeToParcel writes them.
 */
package com.raltalor.android.common.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable

class SportCategoryPresentation(
    val id: Int,
    val name: String,
    val checked: Boolean
) : KParcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeString(name)
        // checked is written as an Int, 1 or 0, and read back as true for any nonzero value.
        writeInt((if (checked) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SportCategoryPresentation> = object : Parcelable.Creator<SportCategoryPresentation> {
            override fun createFromParcel(source: Parcel): SportCategoryPresentation = SportCategoryPresentation(source)
            override fun newArray(size: Int): Array<SportCategoryPresentation?> = arrayOfNulls(size)
        }
    }
}
