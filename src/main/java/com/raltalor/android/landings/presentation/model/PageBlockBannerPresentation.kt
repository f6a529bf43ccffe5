/*
 * Parcels a banner block in which every field is optional. Strings are written directly. Each
 * nullable Int or Long is written as an int flag, followed by the value only when one is present.
 * The constructor reads back that same sequence.
 */
package com.raltalor.android.landings.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable

class PageBlockBannerPresentation(
    val id: String?,
    val name: String?,
    val zoneId: String?,
    val width: Int?,
    val height: Int?,
    val n: String?,
    val pageId: Long?,
    val formatId: Long?
) : KParcelable {

    // Nullable numbers are preceded by a presence flag (1 = present, 0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) parcel.readLong() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(name)
        writeString(zoneId)

        // For example, width 320 writes 1 and then 320, while a null width writes a single 0. On
        // reading, any nonzero flag counts as present.
        if (width != null) {
            writeInt(1)
            writeInt(width)
        } else {
            writeInt(0)
        }

        if (height != null) {
            writeInt(1)
            writeInt(height)
        } else {
            writeInt(0)
        }

        // n sits between height and pageId on both the write and the read side. Moving it on one
        // side only would shift every later read.
        writeString(n)

        // pageId and formatId are written with writeLong after their int flag, which matches the
        // constructor's readLong calls.
        if (pageId != null) {
            writeInt(1)
            writeLong(pageId)
        } else {
            writeInt(0)
        }

        if (formatId != null) {
            writeInt(1)
            writeLong(formatId)
        } else {
            writeInt(0)
        }
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<PageBlockBannerPresentation> =
            object : Parcelable.Creator<PageBlockBannerPresentation> {
                override fun createFromParcel(source: Parcel): PageBlockBannerPresentation =
                    PageBlockBannerPresentation(source)

                override fun newArray(size: Int): Array<PageBlockBannerPresentation?> =
                    arrayOfNulls(size)
            }
    }
}
