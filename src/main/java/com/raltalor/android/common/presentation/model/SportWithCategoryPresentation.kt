/*
 * Carries a sport's id, name and category and moves them through an Android Parcel. The secondary
 * constructor reads the fields back in exactly the order writeToParcel writes them, and CREATOR
 * hands that constructor to the platform when an instance is unparcelled.
 */
package com.raltalor.android.common.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readTypedObjectCompat
import com.raltalor.android.common.presentation.extensions.writeTypedObjectCompat

class SportWithCategoryPresentation(val id: Int, val name: String, val category: SportCategoryPresentation) :
    KParcelable {

    /**
     * A null name or category read from the parcel fails at the !! with a NullPointerException
     * instead of producing a partial object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readTypedObjectCompat(SportCategoryPresentation.CREATOR)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeTypedObjectCompat(category, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SportWithCategoryPresentation> =
            object : Parcelable.Creator<SportWithCategoryPresentation> {
                override fun createFromParcel(parcel: Parcel) = SportWithCategoryPresentation(parcel)
                override fun newArray(size: Int): Array<SportWithCategoryPresentation?> = arrayOfNulls(size)
            }
    }
}
