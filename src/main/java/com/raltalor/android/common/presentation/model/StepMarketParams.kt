/*
 * Parcels the options for a market step: an optional book id, the required fixture and event ids,
 * an optional market selection and an optional competition id. They are written and read back in
 * that same order.
 */
package com.raltalor.android.common.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.common.presentation.extensions.readTypedObjectCompat
import com.raltalor.android.common.presentation.extensions.writeTypedObjectCompat

class StepMarketParams(
    val bookId: Int?,
    val fixture: String,
    val eventId: String,
    val market: MarketSelectionPresentation? = null,
    val competitionId: Long?
) : KParcelable {

    /**
     * fixture and eventId are non-null, so a null string in the parcel throws at the !!, while
     * market may come back null.
     */
    constructor(parcel: Parcel) : this(
        bookId = if (parcel.readInt() != 0) parcel.readInt() else null,
        fixture = parcel.readString()!!,
        eventId = parcel.readString()!!,
        market = parcel.readTypedObjectCompat(MarketSelectionPresentation.CREATOR),
        competitionId = if (parcel.readInt() != 0) parcel.readLong() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        bookId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        // Both ids use writeString, so the constructor's two readString calls must stay in this
        // position, between the book id and the market.
        parcel.writeString(fixture)
        parcel.writeString(eventId)
        parcel.writeTypedObjectCompat(market, flags)
        competitionId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StepMarketParams> = object : Parcelable.Creator<StepMarketParams> {
            override fun createFromParcel(parcel: Parcel) = StepMarketParams(parcel)
            override fun newArray(size: Int): Array<StepMarketParams?> = arrayOfNulls(size)
        }
    }
}
