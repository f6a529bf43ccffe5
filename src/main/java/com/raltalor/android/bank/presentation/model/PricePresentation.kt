/*
 * Lets a price travel in an Android Parcel as an amount plus the currency's ordinal; the Parcel
 * constructor, called by CREATOR, must read fields in the same order writeToParcel writes them.
 */
package com.raltalor.android.bank.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable

class PricePresentation(
        val amount: Double,
        val currency: CurrencyPresentation
): KParcelable
{
    // Reads amount then ordinal, e.g. 1 maps to USD; a negative ordinal makes the !! throw, and an
    // ordinal past the last entry throws from the array lookup.
    constructor(parcel: Parcel) : this(
            parcel.readDouble(),
            // A negative ordinal marks a missing currency
            parcel.readInt().let { if (it >= 0) CurrencyPresentation.values()[it] else null }!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeDouble(amount)
        // Stores the position rather than the name, so reordering CurrencyPresentation changes
        // what a stored ordinal decodes to.
        parcel.writeInt(currency.ordinal)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PricePresentation>
        {
            override fun createFromParcel(source: Parcel): PricePresentation =
                    PricePresentation(source)

            override fun newArray(size: Int): Array<PricePresentation?> =
                    arrayOfNulls(size)
        }
    }
}
