/*
 * Carries a book's id and name and flattens them into a Parcel as an int, then a string. The
 * Parcel constructor reads them back in that same order, which CREATOR relies on to rebuild
 * instances.
 */
package com.raltalor.android.bookies.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable

class BookPresentation(
    val id: Int = -1,
    val name: String = ""
) : KParcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookPresentation> = object : Parcelable.Creator<BookPresentation> {
            override fun createFromParcel(source: Parcel): BookPresentation = BookPresentation(source)

            // Array slots start null, as Parcelable.Creator arrays expect.
            override fun newArray(size: Int): Array<BookPresentation?> = arrayOfNulls(size)
        }
    }
}
