/*
 * Describes a tracker with its bookmaker book, optional description, summary and legal base, and a
 * required country, and round-trips it through a Parcel. writeToParcel writes the id, then the
 * nested book through the typed-object helpers, then four strings. The Parcel constructor reads
 * them in exactly that order, so reordering either side shifts every later field.
 */
package com.raltalor.android.bookies.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readTypedObjectCompat
import com.raltalor.android.common.presentation.extensions.writeTypedObjectCompat

class TrackerPresentation(
    val id: Int,
    val bookmaker: BookPresentation,
    val description: String?,
    val summary: String?,
    val legalBase: String?,
    val country: String
) : KParcelable {

    /**
     * The non-null assertions fail if the typed read or the country read yields null, so the
     * bookmaker and country must always be written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readTypedObjectCompat(BookPresentation.CREATOR)!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            // The nested book uses the same typed-object helper that the constructor reads with.
            writeTypedObjectCompat(bookmaker, flags)
            writeString(description)
            writeString(summary)
            writeString(legalBase)
            writeString(country)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackerPresentation> = object : Parcelable.Creator<TrackerPresentation> {
            override fun createFromParcel(source: Parcel): TrackerPresentation = TrackerPresentation(source)

            override fun newArray(size: Int): Array<TrackerPresentation?> = arrayOfNulls(size)
        }
    }
}
