/*
 * Carries one book's odds for a selection, with ids tying it to its market and to the book's
 * event, plus an optional handicap and a home name used for draw handicaps. On construction,
 * whether direct or from a parcel, it also maps its book to a BookPresentation held in
 * raltalorBook. writeToParcel and the parcel constructor must keep the same eight-field order.
 */
package com.raltalor.android.comparator.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.bookies.presentation.model.BookPresentation
import com.raltalor.android.comparator.home.mapToRaltalorBook as toRaltalorBook
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readTypedObjectCompat
import com.raltalor.android.common.presentation.extensions.writeTypedObjectCompat
import com.raltalor.android.common.presentation.model.OddsPresentation
import com.raltalor.android.competitions.presentation.extensions.formatNumberWithLabel

/**
 * Class that represents the odds for a specific selection
 */
class CSelectionOddPresentation(
    val id: String,
    val odds: OddsPresentation,
    val book: CBookPresentation,
    val title: String,
    val marketId: String,
    val bookEventId: String,
    val handicap: Double? = null,
    val drawHandicapHomeName: String? = null
) : KParcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readTypedObjectCompat(OddsPresentation.CREATOR)!!,
        parcel.readTypedObjectCompat(CBookPresentation.CREATOR)!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) {
            parcel.readDouble()
        } else {
            null
        },
        parcel.readString(),
    )

    /**
     * Property initializers run after the parcel constructor delegates to this(...), so parcelled
     * instances get this mapping too. The mapped value itself is never written to the parcel.
     */
    val raltalorBook: BookPresentation = book.toRaltalorBook()

    fun getFullTitle(title: String): String {
        // Appends the handicap label to the caller's title argument, not to the stored title
        // property.
        return title + handicap.formatNumberWithLabel(drawHandicapHomeName)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeTypedObjectCompat(odds, flags)
        dest.writeTypedObjectCompat(book, flags)
        dest.writeString(title)
        dest.writeString(marketId)
        dest.writeString(bookEventId)
        // For example, a handicap of -1.5 writes 1 and then -1.5, while null writes only 0, which
        // tells the reader to skip the double.
        if (handicap != null) {
            dest.writeInt(1)
            dest.writeDouble(handicap)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(drawHandicapHomeName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CSelectionOddPresentation> =
            object : Parcelable.Creator<CSelectionOddPresentation> {
                override fun createFromParcel(source: Parcel): CSelectionOddPresentation {
                    return CSelectionOddPresentation(source)
                }

                override fun newArray(size: Int): Array<CSelectionOddPresentation?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
