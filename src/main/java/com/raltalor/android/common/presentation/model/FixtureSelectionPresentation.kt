/*
 * Carries a chosen fixture between Android components as a Parcelable. writeToParcel writes the
 * six properties in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order, so both must change together. Only fixture is required; the nested
 * sport and book go through their own CREATOR objects.
 */
package com.raltalor.android.common.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.bookies.presentation.model.BookPresentation
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readDate
import com.raltalor.android.common.presentation.extensions.writeDate
import java.util.Date

class FixtureSelectionPresentation(
        val fixture: String,
        val eventId: String? = null,
        var sport: SportPresentation? = null,
        var startDateTime: Date? = null,
        var tournament: String? = null,
        var book: BookPresentation? = null
) : KParcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(fixture)
            writeString(eventId)
            // writeTypedObject writes a presence marker before the object, so a null sport comes
            // back as null from readTypedObject.
            writeTypedObject(sport, flags)
            writeDate(startDateTime)
            writeString(tournament)
            writeTypedObject(book, flags)
        }
    }

    /**
     * A missing fixture string makes the !! throw, so the parcel must come from writeToParcel.
     */
    constructor(parcel: Parcel): this(
            fixture = parcel.readString()!!,
            eventId = parcel.readString(),
            sport = parcel.readTypedObject(SportPresentation.CREATOR),
            startDateTime = parcel.readDate(),
            tournament = parcel.readString(),
            book = parcel.readTypedObject(BookPresentation.CREATOR)
    )

    // A fixture with an event id comes from the suggestions
    val isSuggestion = eventId != null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FixtureSelectionPresentation> = object : Parcelable.Creator<FixtureSelectionPresentation> {
            override fun createFromParcel(source: Parcel) = FixtureSelectionPresentation(source)

            override fun newArray(size: Int) = arrayOfNulls<FixtureSelectionPresentation>(size)
        }
    }
}
