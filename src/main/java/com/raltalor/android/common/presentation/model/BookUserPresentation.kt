/*
 * Parcelable pairing of a book with an optional username and verified flag. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, so any change to one must be
 * mirrored in the other.
 */
package com.raltalor.android.common.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.bookies.presentation.model.BookPresentation
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readTypedObjectCompat
import com.raltalor.android.common.presentation.extensions.writeTypedObjectCompat

data class BookUserPresentation(
    val book: BookPresentation,
    val username: String?,
    val verified: Boolean?
): KParcelable {
    constructor(parcel: Parcel) : this(
        book = parcel.readTypedObjectCompat(BookPresentation.CREATOR)!!,
        username = parcel.readString(),
        verified = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeTypedObjectCompat(book, flags)
            writeString(username)
            verified?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookUserPresentation> = object : Parcelable.Creator<BookUserPresentation> {
            override fun createFromParcel(source: Parcel): BookUserPresentation = BookUserPresentation(source)

            override fun newArray(size: Int): Array<BookUserPresentation?> = arrayOfNulls(size)
        }
    }
}
