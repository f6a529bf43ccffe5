/*
 * Holds a tip selection that is still being filled in for a new post, so most fields are nullable
 * and several are mutable, and moves it through an Android Parcel. writeToParcel and the parcel
 * constructor have to walk the fields in exactly the same order. The order is the date, sportId,
 * four strings, stake, three book strings, bookId, bookName, competitionConfig and odds. A field
 * added to one of them must go in at the same position in the other, or every later read lands on
 * the wrong bytes. CREATOR hands incoming parcels to that constructor.
 */
package com.raltalor.android.posts.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readDate
import com.raltalor.android.common.presentation.extensions.readNullableParcelable
import com.raltalor.android.common.presentation.extensions.writeDate
import com.raltalor.android.common.presentation.extensions.writeNullableParcelable
import com.raltalor.android.common.presentation.model.OddsPresentation
import com.raltalor.android.competitions.presentation.model.CreatePostForCompetitionConfig
import java.util.Date

class TipSelectionCreatePresentation(
    var startTime: Date? = null,
    var sportId: Int? = null,
    var sportName: String? = null,
    var tournament: String? = null,
    var fixture: String? = null,
    var pick: String? = null,
    var stake: Double? = null,
    val bookEventId: String? = null,
    val bookMarketId: String? = null,
    val bookSelectionId: String? = null,
    val bookId: Int? = null,
    val bookName: String? = null,
    val competitionConfig: CreatePostForCompetitionConfig? = null,
    val odds: OddsPresentation? = null
) : KParcelable {

    // Nullable numbers are written with a leading presence flag (1 = present, 0 = null)
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeDate(startTime)
        // A var property cannot be smart-cast after a null check, so it is copied into a local
        // first; stake and bookId below use the same pattern.
        val sportId = this.sportId
        if (sportId != null) {
            parcel.writeInt(1)
            parcel.writeInt(sportId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(sportName)
        parcel.writeString(tournament)
        parcel.writeString(fixture)
        parcel.writeString(pick)
        val stake = this.stake
        if (stake != null) {
            parcel.writeInt(1)
            parcel.writeDouble(stake)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(bookEventId)
        parcel.writeString(bookMarketId)
        parcel.writeString(bookSelectionId)
        val bookId = this.bookId
        if (bookId != null) {
            parcel.writeInt(1)
            parcel.writeInt(bookId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(bookName)
        // The two nested objects go through the nullable helpers with the caller's flags, and the
        // constructor reads them back with each type's own CREATOR.
        parcel.writeNullableParcelable(competitionConfig, flags)
        parcel.writeNullableParcelable(odds, flags)
    }

    /**
     * Kotlin evaluates these arguments left to right, so the reads follow the write order. Each
     * conditional consumes the presence flag before deciding whether to read a value. For example,
     * a null stake was written as a single 0, so readDouble is skipped and the next read is
     * bookEventId. Unlike the other fields, the nested objects and the strings come back null when
     * they were written as null.
     */
    constructor(parcel: android.os.Parcel) : this(
        parcel.readDate(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readNullableParcelable(CreatePostForCompetitionConfig.CREATOR),
        parcel.readNullableParcelable(OddsPresentation.CREATOR)
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TipSelectionCreatePresentation> = object : Parcelable.Creator<TipSelectionCreatePresentation> {
            override fun createFromParcel(source: Parcel): TipSelectionCreatePresentation = TipSelectionCreatePresentation(source)

            // Holds no elements; every slot starts as null, as the Parcelable.Creator contract
            // expects.
            override fun newArray(size: Int): Array<TipSelectionCreatePresentation?> = arrayOfNulls(size)
        }
    }
}
