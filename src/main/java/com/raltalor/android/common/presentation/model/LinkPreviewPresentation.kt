/*
 * Carries a link preview between Android components as a Parcelable, writing url, title,
 * description and image in order and reading them back in the same order through CREATOR. Only url
 * is required; a missing one makes the reading constructor throw.
 */
package com.raltalor.android.common.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable

class LinkPreviewPresentation(
        val url: String,
        val title: String?,
        val description: String?,
        val image: ImagePresentation?
) : KParcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(url)
            writeString(title)
            writeString(description)
            // The optional image is nested in ImagePresentation's own parcel format, with a
            // presence marker so that null survives.
            writeTypedObject(image, flags)
        }
    }

    constructor(parcel: Parcel): this(
            url = parcel.readString()!!,
            title = parcel.readString(),
            description = parcel.readString(),
            image = parcel.readTypedObject(ImagePresentation.CREATOR)
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkPreviewPresentation> = object : Parcelable.Creator<LinkPreviewPresentation> {
            override fun createFromParcel(source: Parcel) = LinkPreviewPresentation(source)

            override fun newArray(size: Int) = arrayOfNulls<LinkPreviewPresentation>(size)
        }
    }
}
