/*
 * Carries a chosen market selection for an event as a Parcelable. Fields are written in
 * declaration order and read back in the same order by the Parcel constructor via CREATOR. Every
 * field is required, so each read is forced with !!, and the nested selection uses
 * MarketSelectionSuggestionPresentation's own format.
 */
package com.raltalor.android.common.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable

class MarketSelectionPresentation(
        val eventId: String,
        val marketId: String,
        val description: String,
        val selection: MarketSelectionSuggestionPresentation
) : KParcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(eventId)
            writeString(marketId)
            writeString(description)
            // The presence marker from writeTypedObject is always set here, since selection is
            // non-null.
            writeTypedObject(selection, flags)
        }
    }

    constructor(parcel: Parcel) : this(
            eventId = parcel.readString()!!,
            marketId = parcel.readString()!!,
            description = parcel.readString()!!,
            selection = parcel.readTypedObject(MarketSelectionSuggestionPresentation.CREATOR)!!

    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketSelectionPresentation> = object : Parcelable.Creator<MarketSelectionPresentation> {
            override fun createFromParcel(source: Parcel) = MarketSelectionPresentation(source)

            override fun newArray(size: Int) = arrayOfNulls<MarketSelectionPresentation>(size)
        }
    }
}
