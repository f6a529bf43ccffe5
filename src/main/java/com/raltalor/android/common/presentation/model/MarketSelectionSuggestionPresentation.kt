/*
 * Carries one selectable outcome of a market, with its odds, as a Parcelable. writeToParcel and
 * the Parcel constructor use the same field order, and every value is required, so a null read
 * from the parcel throws at the !!. Odds are nested through OddsPresentation.CREATOR.
 */
package com.raltalor.android.common.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable

class MarketSelectionSuggestionPresentation(
        val marketId: String,
        val selectionId: String,
        val description: String,
        val odds: OddsPresentation
) : KParcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(marketId)
            writeString(selectionId)
            writeString(description)
            // Field order here must match the constructor below; adding a field in only one place
            // shifts every later read.
            writeTypedObject(odds, flags)
        }
    }

    constructor(parcel: Parcel): this(
            marketId = parcel.readString()!!,
            selectionId = parcel.readString()!!,
            description = parcel.readString()!!,
            odds = parcel.readTypedObject(OddsPresentation.CREATOR)!!
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketSelectionSuggestionPresentation> = object : Parcelable.Creator<MarketSelectionSuggestionPresentation> {
            override fun createFromParcel(source: Parcel) = MarketSelectionSuggestionPresentation(source)

            override fun newArray(size: Int) = arrayOfNulls<MarketSelectionSuggestionPresentation>(size)
        }
    }
}
