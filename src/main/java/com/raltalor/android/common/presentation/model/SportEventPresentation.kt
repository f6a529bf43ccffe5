/*
 * Parcelable sporting event that ties a book and a sport to an event id, a tournament, a fixture
 * and a start time. The nested book and sport go through their own CREATORs using the typed-object
 * helpers, and the date goes through the date helpers. The parcel constructor must read every
 * field in exactly the order writeToParcel writes it, or values would be read into the wrong
 * fields.
 */
package com.raltalor.android.common.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.bookies.presentation.model.BookPresentation
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readDate
import com.raltalor.android.common.presentation.extensions.readTypedObjectCompat
import com.raltalor.android.common.presentation.extensions.writeDate
import com.raltalor.android.common.presentation.extensions.writeTypedObjectCompat
import java.util.Date

class SportEventPresentation(
    val book: BookPresentation,
    val sport: SportPresentation,
    val eventId: String,
    val tournament: String,
    val fixture: String,
    val startDateTime: Date
) : KParcelable {
    /**
     * Each !! turns a null read, such as a missing nested object or date, into a
     * NullPointerException rather than an object with null fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readTypedObjectCompat(BookPresentation.CREATOR)!!,
        parcel.readTypedObjectCompat(SportPresentation.CREATOR)!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDate()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeTypedObjectCompat(book, flags)
        writeTypedObjectCompat(sport, flags)
        writeString(eventId)
        writeString(tournament)
        writeString(fixture)
        writeDate(startDateTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SportEventPresentation> = object : Parcelable.Creator<SportEventPresentation> {
            override fun createFromParcel(source: Parcel): SportEventPresentation = SportEventPresentation(source)
            override fun newArray(size: Int): Array<SportEventPresentation?> = arrayOfNulls(size)
        }
    }
}
