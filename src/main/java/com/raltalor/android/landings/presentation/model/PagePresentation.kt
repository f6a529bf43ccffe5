/*
 * Holds one landing page, with its optional header image, ordered blocks and optional background
 * color, as a Parcelable. Blocks are written as a typed list and rebuilt through
 * PageBlockPresentation.CREATOR, so each block's own parcel layout nests inside this one.
 */
package com.raltalor.android.landings.presentation.model

import android.os.Parcel
import android.os.Parcelable

import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readTypedObjectCompat
import com.raltalor.android.common.presentation.extensions.writeTypedObjectCompat
import com.raltalor.android.common.presentation.model.ImagePresentation

data class PagePresentation(
        val id: Long,
        val header: ImagePresentation?,
        val blocks: List<PageBlockPresentation>,
        val backgroundColor: Int?
) : KParcelable {

    /**
     * Reads in the same order as writeToParcel. createTypedArrayList returns null only for a list
     * written as null, and the non-null blocks property never is.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readTypedObjectCompat(ImagePresentation.CREATOR),
            parcel.createTypedArrayList(PageBlockPresentation.CREATOR)!!,
            if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeTypedObjectCompat(header, flags)
        parcel.writeTypedList(blocks)
        // Writes a presence flag and then the color value; a null color writes just 0.
        if (backgroundColor != null) {
            parcel.writeInt(1)
            parcel.writeInt(backgroundColor)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PagePresentation> {
            override fun createFromParcel(source: Parcel): PagePresentation = PagePresentation(source)

            override fun newArray(size: Int) = arrayOfNulls<PagePresentation>(size)
        }
    }
}
