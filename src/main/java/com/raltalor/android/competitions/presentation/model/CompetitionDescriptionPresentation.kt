/*
 * Holds a competition's display texts and makes them Parcelable through KParcelable. writeToParcel
 * writes the six strings in a fixed order, and CREATOR rebuilds an instance through the private
 * Parcel constructor, which reads them back in that same order. finalShareString is not written to
 * the parcel; it is worked out again whenever an instance is built.
 */
package com.raltalor.android.competitions.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable

class CompetitionDescriptionPresentation(
        val title: String,
        val subtitle: String?,
        val shortDescription: String?,
        val shareTitle: String?,
        val shareDescription: String?,
        val templateDescription: String?
) : KParcelable {
    /**
     * Falls back in order: shareDescription, then templateDescription, then title; if the first
     * two are null, the title is shared.
     */
    val finalShareString = shareDescription ?: templateDescription ?: title

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CompetitionDescriptionPresentation> =
                object : Parcelable.Creator<CompetitionDescriptionPresentation> {
                    override fun createFromParcel(source: Parcel): CompetitionDescriptionPresentation =
                            CompetitionDescriptionPresentation(source)

                    override fun newArray(size: Int): Array<CompetitionDescriptionPresentation?> =
                            arrayOfNulls(size)
                }
    }

    /**
     * The write order must match the reads in the private constructor, or every later field gets
     * the wrong string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(shortDescription)
        parcel.writeString(shareTitle)
        parcel.writeString(shareDescription)
        parcel.writeString(templateDescription)
    }

    /**
     * Title is read with !!, so a parcel whose first string is null throws NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )
}
