/*
 * Describes a promotion with its texts, images, link and optional target page, and flattens it to
 * a Parcel and back. The constructor that takes a Parcel must read fields in the exact order
 * writeToParcel writes them, and CREATOR exposes that constructor to the framework. Unlike the
 * page models it is a plain class, so it has no generated equals or copy.
 */
package com.raltalor.android.landings.presentation.model

import android.os.Parcel
import android.os.Parcelable

import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readTypedObjectCompat
import com.raltalor.android.common.presentation.extensions.writeTypedObjectCompat
import com.raltalor.android.common.presentation.model.ImagePresentation

class PromotionPresentation(
        val promoId: Long,
        val language: String,
        val description: String,
        val title: String?,
        val image: ImagePresentation?,
        val backgroundImage: ImagePresentation?,
        val link: String?,
        val buttonText: String?,
        val fixed: Boolean,
        val pageId: Long?,
) : KParcelable {
    /**
     * language and description are non-null properties, so their reads use !!, while title, link
     * and buttonText may come back null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readTypedObjectCompat(ImagePresentation.CREATOR),
            parcel.readTypedObjectCompat(ImagePresentation.CREATOR),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            if (parcel.readInt() != 0) parcel.readLong() else null,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(promoId)
        parcel.writeString(language)
        parcel.writeString(description)
        parcel.writeString(title)
        parcel.writeTypedObjectCompat(image, flags)
        parcel.writeTypedObjectCompat(backgroundImage, flags)
        parcel.writeString(link)
        parcel.writeString(buttonText)
        // fixed always takes one int, 1 or 0, because it is not nullable.
        parcel.writeInt(if (fixed) 1 else 0)
        // pageId is a Long, so a set value costs an int flag plus a long: 42 writes 1 then 42L.
        if (pageId != null) {
            parcel.writeInt(1)
            parcel.writeLong(pageId)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PromotionPresentation> {
            override fun createFromParcel(source: Parcel): PromotionPresentation = PromotionPresentation(source)

            override fun newArray(size: Int) = arrayOfNulls<PromotionPresentation>(size)
        }
    }
}
