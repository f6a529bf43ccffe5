/*
 * Parcels a button with a title, a url and a style. The style enum is stored as its ordinal and
 * rebuilt by index when read.
 */
package com.raltalor.android.landings.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable

class PageBlockButtonPresentation(
    val title: String,
    val url: String,
    val style: PageBlockButtonTypePresentation
) : KParcelable {

    /**
     * The style comes from its position in PageBlockButtonTypePresentation.values(), so 0 gives
     * CTA and 2 gives TINY. A negative value becomes null and then throws at !!. Reordering the
     * enum changes what the stored numbers mean.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { if (it >= 0) PageBlockButtonTypePresentation.values()[it] else null }!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        writeString(url)
        writeInt(style.ordinal)
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<PageBlockButtonPresentation> =
            object : Parcelable.Creator<PageBlockButtonPresentation> {
                override fun createFromParcel(source: Parcel): PageBlockButtonPresentation =
                    PageBlockButtonPresentation(source)

                override fun newArray(size: Int): Array<PageBlockButtonPresentation?> =
                    arrayOfNulls(size)
            }
    }
}
