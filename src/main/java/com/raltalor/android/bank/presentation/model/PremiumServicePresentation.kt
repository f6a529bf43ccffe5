/*
 * Lets a premium service's id and name travel in an Android Parcel: writeToParcel writes both
 * fields, and CREATOR rebuilds the object through the private constructor, which reads them back.
 */
package com.raltalor.android.bank.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable

class PremiumServicePresentation(
        val id: Int,
        val name: String
): KParcelable
{
    // Reads fields in the order writeToParcel writes them; the !! throws if the parcel yields a
    // null string.
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PremiumServicePresentation>
        {
            override fun createFromParcel(source: Parcel): PremiumServicePresentation =
                    PremiumServicePresentation(source)

            override fun newArray(size: Int): Array<PremiumServicePresentation?> =
                    arrayOfNulls(size)
        }
    }
}
